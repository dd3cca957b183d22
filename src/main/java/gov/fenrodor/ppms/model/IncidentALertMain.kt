/*
 * Wraps an IncidentAlertData payload under data, alongside integer status and message.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

data class IncidentALertMain(
    @Json(name = "status")
    val status: Int,
    @Json(name = "data")
    val data: IncidentAlertData,
    @Json(name = "message")
    val message: String
)
