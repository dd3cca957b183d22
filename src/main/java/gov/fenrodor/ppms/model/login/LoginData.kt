/*
 * Maps one user's login record onto nullable properties, each @Json name matching its Kotlin name,
 * so a missing or null key leaves that property null rather than failing the parse.
 * OTPCheckResponse nests this type under its post key.
 */
package gov.fenrodor.ppms.model.login

import com.squareup.moshi.Json

data class LoginData(
    @Json(name = "user_id")
    val user_id: Int?,
    @Json(name = "user_name")
    val user_name: String?,
    @Json(name = "mobile")
    val mobile: String?,
    @Json(name = "desg_id")
    val desg_id: Int?,
    @Json(name = "role_id")
    val role_id: Int?,
    @Json(name = "is_mobile_track_access")
    val is_mobile_track_access: Boolean?,
    @Json(name = "is_all_track_access")
    val is_all_track_access: Boolean?,
    @Json(name = "is_incident_add_access")
    val is_incident_add_access: Boolean?,
    @Json(name = "is_incident_view_access")
    val is_incident_view_access: Boolean?,
    @Json(name = "is_alert_access")
    val is_alert_access: Boolean?,
    @Json(name = "is_booth_officer")
    val is_booth_officer: String?,
    @Json(name = "booth_id")
    val booth_id: Int?,
    @Json(name = "is_booth_dp_status")
    val is_booth_dp_status: String?

)
