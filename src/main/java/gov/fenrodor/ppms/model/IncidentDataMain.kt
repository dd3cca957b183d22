/*
 * Moshi-mapped pair of non-null integer counts, read from incident_list and alert_list.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

data class IncidentDataMain(
    @Json(name = "incident_list")val incident_list:Int,
    @Json(name = "alert_list")val alert_list:Int,
)
