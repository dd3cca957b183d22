/*
 * Nests an IncidentData object under the key data beside an image string; both may be null.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

data class SaveIncidentData(
    @Json(name = "data") val data: IncidentData?,
    @Json(name = "image") val image: String?
)
