/*
 * Moshi-mapped reply holding record counts and a nullable list of IncidentListData rows.
 */
package gov.fenrodor.ppms.model.Incident

import com.squareup.moshi.Json

data class IncidentDataResponse(

    @Json(name = "recordsTotal") val recordsTotal: Int?,
    @Json(name = "recordsFiltered") val recordsFiltered: Int?,
    @Json(name = "data") val data: List<IncidentListData>?,
)
