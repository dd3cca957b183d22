/*
 * Holds the master lists under one JSON object mapped by Moshi: wards, police stations, routes,
 * booths, sectors and vehicles. Each list is nullable, so a JSON null for any list is accepted and
 * callers must check it before use.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json
import gov.fenrodor.ppms.model.vehicleDetails.VehicleData

data class MasterDataResponse(
    @Json(name = "bmc_ward") val bmc_ward: List<WardMasterData>?,
    @Json(name = "police_station") val police_station: List<PoliceStationMasterData>?,
    @Json(name = "route") val route: List<RouteMasterData>?,
    @Json(name = "booth") val booth: List<BoothMasterData>?,
    @Json(name = "sector") val sector: List<SectorMasterData>?,
    @Json(name = "vehicle") val vehicle: List<VehicleData>?
)
