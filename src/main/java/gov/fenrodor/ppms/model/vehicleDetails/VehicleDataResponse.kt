package gov.fenrodor.ppms.model.vehicleDetails

import com.squareup.moshi.Json

/**
 * Response wrapper class for the vehicle data API
 */
data class VehicleDataResponse(
    @Json(name = "status")
    val status: Int?,

    @Json(name = "message")
    val message: String?,
    @Json(name = "data")
    val data: List<VehicleData>?
)
