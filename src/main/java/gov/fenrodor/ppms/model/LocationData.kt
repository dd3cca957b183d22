/*
 * Moshi-mapped nullable result count alongside a nullable list of VehicleInfo entries.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

import gov.fenrodor.ppms.model.vehicleDetails.VehicleInfo

data class LocationData(
    @Json(name = "resCount") val resCount: Int?,
    @Json(name = "vehicleInfo") val vehicleInfo: List<VehicleInfo>?
)
