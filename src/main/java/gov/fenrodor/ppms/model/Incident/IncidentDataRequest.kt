/*
 * Moshi-mapped request body for an incident list query, filtered by selWard, selPs and selBooth
 * and paged through limit and offset.
 */
package gov.fenrodor.ppms.model.Incident

import com.squareup.moshi.Json

/**
 * When omitted, is_sos defaults to "f" and incident_type to -1.
 */
data class IncidentDataRequest(

    @Json(name = "selWard") val selWard: Int?,
    @Json(name = "selPs") val selPs: Int?,
    @Json(name = "selBooth") val selBooth: String?,
    @Json(name = "limit") val limit: Int?,
    @Json(name = "offset") val offset: Int?,
    @Json(name = "requestFrom") val requestFrom: String?,
    @Json(name = "is_sos") val is_sos: String = "f",
    @Json(name = "incident_type") val incident_type: Int = -1,
)
