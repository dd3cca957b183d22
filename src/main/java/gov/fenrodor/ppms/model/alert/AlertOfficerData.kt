/*
 * Holds one officer's designation, in-charge flag, mobile number and name as read by Moshi; every
 * field may be null.
 */
package gov.fenrodor.ppms.model.alert

import com.squareup.moshi.Json

data class AlertOfficerData(
    @Json(name = "desg_name") val desg_name:String?,
    @Json(name = "is_incharge") val is_incharge:Boolean?,
    @Json(name = "mobile") val mobile:Long?,
    @Json(name = "name") val name:String?
)
