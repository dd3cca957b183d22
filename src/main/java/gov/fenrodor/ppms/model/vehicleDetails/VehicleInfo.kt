package gov.fenrodor.ppms.model.vehicleDetails

import com.squareup.moshi.Json

// Vehicle Info
data class VehicleInfo(
    @Json(name = "id")
    val id: Int?,

    @Json(name = "vmm_id")
    val vmm_id: Int?,

    @Json(name = "vehicle_no")
    val vehicle_no: String?,

    @Json(name = "driver_name")
    val driver_name: String?,

    @Json(name = "driver_mobile")
    val driver_mobile: String?,

    @Json(name = "route_id")
    val route_id: Int?,

    @Json(name = "longitude")
    val longitude: Double?,

    @Json(name = "latitude")
    val latitude: Double?,

    @Json(name = "altitude")
    val altitude: Double?,

    @Json(name = "accuracy")
    val accuracy: Double?,

    @Json(name = "speed")
    val speed: Double?,

    @Json(name = "gps_dtm")
    val gps_dtm: String?,

    @Json(name = "vehicle_id")
    val vehicle_id: Int?,

    @Json(name = "alert_flag")
    val alert_flag: Boolean = false,
    @Json(name = "polling_centers")
    val polling_centers:List<Int>?,
    @Json(name = "ps_ids")
    val ps_ids: List<Int>?,
    @Json(name = "ward_ids")
    val ward_ids: List<Int>?,
    @Json(name = "is_mobile_party")

    val is_mobile_party:Boolean? = true
)
