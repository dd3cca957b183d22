/*
 * Groups incident_list entries of IncidentDataMap with alert_list entries of AlertDataMain.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

data class IncidentAlertData(
    @Json(name = "incident_list")
    val incident_list: List<IncidentDataMap>,
    @Json(name = "alert_list")
    val alert_list: List<AlertDataMain>
)
