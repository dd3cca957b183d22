/*
 * Holds one vehicle entry from an alert's alert_vehicle_details list, as read by Moshi. Every
 * field is a nullable string.
 */
package gov.fenrodor.ppms.model.search

import com.squareup.moshi.Json

data class AlertVehicleDetails(
        @Json(name = "vmmid")
        val vmmid: String?,
        @Json(name = "vehicle_no")
        val vehicle_no: String?,
        @Json(name = "driver_name")
        val driver_name: String?,
        @Json(name = "driver_mobile")
        val driver_mobile: String?
)
