/*
 * Moshi-mapped row of an incident list, read from the JSON keys named in each @Json annotation and
 * delivered inside IncidentDataResponse.data.
 */
package gov.fenrodor.ppms.model.Incident

import com.squareup.moshi.Json

/**
 * The is_sos property reads the JSON key v_is_sos and falls back to false when that key is absent.
 * Every other field is nullable, so a missing key leaves it null. Coordinates arrive as Double,
 * the officer mobile as Long and v_is_resolve as Boolean.
 */
data class IncidentListData(
   @Json(name = "slno") val slno: Int?,
   @Json(name = "v_incident_type") val v_incident_type: String?,
   @Json(name = "v_incident_time") val v_incident_time: String?,
   @Json(name = "v_remark") val v_remark: String?,
   @Json(name = "v_image") val v_image: String?,
   @Json(name = "v_video") val v_video: String?,
   @Json(name = "v_incident_id") val v_incident_id: Int?,
   @Json(name = "latitude") val latitude: Double?,
   @Json(name = "longitude") val longitude: Double?,
   @Json(name = "v_is_resolve") val v_is_resolve: Boolean?,
   @Json(name = "v_booth_name") val v_booth_name: String?,
   @Json(name = "v_location_name") val v_location_name: String?,
   @Json(name = "v_officer_name") val v_officer_name: String?,
   @Json(name = "v_officer_mobile") val v_officer_mobile: Long?,
   @Json(name = "v_officer_desig") val v_officer_desig: String?,
   @Json(name = "v_ps_name") val v_ps_name: String?,
   @Json(name = "v_show_on_map") val v_show_on_map: String?,
   @Json(name = "v_action") val v_action: String?,
   @Json(name = "v_is_sos") val is_sos: Boolean = false,
   @Json(name = "v_ward_no") val v_ward_no: String?,
   @Json(name = "v_ward_id") val v_ward_id: Int?,
)
