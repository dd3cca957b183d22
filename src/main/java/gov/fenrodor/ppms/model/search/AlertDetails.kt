/*
 * Describes one alert that Moshi reads from JSON, with its vehicles and booths nested as lists of
 * AlertVehicleDetails and AlertBoothDetails. All fields are nullable, so a missing key gives null.
 */
package gov.fenrodor.ppms.model.search

import com.squareup.moshi.Json

/**
 * Id types differ between models: booth_id is a String here but an Int in BoothDetails, and vmm_id
 * is an Int here but vmmid is a String in AlertVehicleDetails.
 */
data class AlertDetails(
        @Json(name = "alert_type")
        val alert_type: String?,
        @Json(name = "alert_id")
        val alert_id: Int?,
        @Json(name = "gps_dtm")
        val gps_dtm: String?,
        @Json(name = "is_resolve")
        val is_resolve: Boolean?,
        @Json(name = "route_id")
        val route_id: Int?,
        @Json(name = "vmm_id")
        val vmm_id: Int?,
        @Json(name = "vehicle_no")
        val vehicle_no: String?,
        @Json(name = "booth_id")
        val booth_id: String?,
        @Json(name = "route_name")
        val route_name: String?,
        @Json(name = "alert_vehicle_details")
        val alert_vehicle_details: List<AlertVehicleDetails>?,
        @Json(name = "alert_booth_details")
        val alert_booth_details: List<AlertBoothDetails>?
)
