package gov.fenrodor.ppms.model.vehicleDetails

import com.squareup.moshi.Json

/**
 * Represents a single vehicle's data with an ID and a vehicle number.
 *
 * @property id ID of the vehicle (optional)
 * @property vehicle_no Vehicle number (optional)
 */
data class VehicleData(
    @Json(name = "id")
    val id: Int?,
    @Json(name = "vehicle_no")
    val vehicle_no: String?
)
