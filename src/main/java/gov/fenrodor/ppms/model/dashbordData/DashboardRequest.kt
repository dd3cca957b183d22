/*
 * Request body carrying one non-null user id, sent as user_id.
 */
package gov.fenrodor.ppms.model.dashbordData

import com.squareup.moshi.Json

data class DashboardRequest(
    @Json(name = "user_id") val userId:Int
)
