/*
 * Holds one booth record that Moshi reads from JSON. All eight fields are nullable, so an absent
 * key becomes null.
 */
package gov.fenrodor.ppms.model.search

import com.squareup.moshi.Json

/**
 * booth_id and booth_no are typed as Int, while ward_no and police_station_code stay strings, so
 * the JSON must send each value in its matching form.
 */
data class BoothDetails(
        @Json(name = "booth_name")
        val booth_name: String?,
        @Json(name = "booth_id")
        val booth_id: Int?,
        @Json(name = "booth_no")
        val booth_no: Int?,
        @Json(name = "location_name")
        val location_name: String?,
        @Json(name = "police_station_code")
        val police_station_code: String?,
        @Json(name = "police_station_name")
        val police_station_name: String?,
        @Json(name = "ward_name")
        val ward_name: String?,
        @Json(name = "ward_no")
        val ward_no: String?
)
