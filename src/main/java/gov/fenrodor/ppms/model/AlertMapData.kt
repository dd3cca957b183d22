/*
 * Maps a status, message and integer data value from JSON with Moshi.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

data class AlertMapData(
    @Json(name = "status")
    val status: Int,
    @Json(name = "data")
    val data: Int,
    @Json(name = "message")
    val message: String
)
