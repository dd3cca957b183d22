/*
 * Response envelope pairing DashboardData with a status code and message; any part may be null.
 */
package gov.fenrodor.ppms.model.dashbordData

import com.squareup.moshi.Json

data class DashboardResponseData(
    @Json(name = "status") val status:Int?,
    @Json(name = "data") val data: DashboardData?,
    @Json(name = "message") val message:String?
)
