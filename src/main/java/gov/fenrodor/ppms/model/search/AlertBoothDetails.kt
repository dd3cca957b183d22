/*
 * Holds one booth entry from an alert's alert_booth_details list, as read by Moshi.
 */
package gov.fenrodor.ppms.model.search

import com.squareup.moshi.Json

data class AlertBoothDetails(
        @Json(name = "booth_name")
        val booth_name: String?,
        @Json(name = "booth_no")
        val booth_no: Int?
)
