/*
 * Wraps a single nullable incident id under the JSON key incident_id.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

data class ResolveIncidentRequest(
    @Json(name = "incident_id") val incident_id: Int?
)
