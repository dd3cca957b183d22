package gov.fenrodor.ppms.model.vehicleDetails

import com.squareup.moshi.Json

/**
 * Request model for getting vehicle data
 */
data class VehicleDataRequest(
    @Json(name = "type")
    val type: String? ,

    @Json(name = "typevalue")
    val typevalue: Int?
)
