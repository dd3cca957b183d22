/*
 * Moshi maps one alert record from JSON onto this data class, using the snake_case keys given in
 * each @Json annotation. Every property is nullable, so a key that is absent or null becomes null
 * instead of failing to parse. Phone numbers are held as Long, and the officer list is nested as
 * AlertOfficerData entries.
 */
package gov.fenrodor.ppms.model.alert

import com.squareup.moshi.Json

/**
 * Because v_officer_data is an Array, the equals and hashCode generated for this data class
 * compare it by identity, not by its contents.
 */
data class AlertData (

    @Json(name = "slno"              ) val slno              : Int?,
    @Json(name = "v_alert_type"      ) val v_alert_type      : String?,
    @Json(name = "name"              ) val name              : String?,
    @Json(name = "desg_name"         ) val desg_name         : String?,
    @Json(name = "mobile1"           ) val mobile1           : Long?,
    @Json(name = "v_alert_type_id"   ) val v_alert_type_id   : Int?,
    @Json(name = "v_alert_time"      ) val v_alert_time      : String?,
    @Json(name = "v_vehicle_no"      ) val v_vehicle_no      : String?,
    @Json(name = "v_route_name"      ) val v_route_name      : String?,
    @Json(name = "v_polling_location") val v_polling_location: String?,
    @Json(name = "v_show_on_map"     ) val v_show_on_map     : String?,
    @Json(name = "v_alert_id"        ) val v_alert_id        : Int?,
    @Json(name = "v_is_resolve"      ) val v_is_resolve      : Boolean?,
    @Json(name = "v_booth_name"      ) val v_booth_name      : String?,
    @Json(name = "v_booth_no"        ) val v_booth_no        : String?,
    @Json(name = "v_driver_mobile"   ) val v_driver_mobile   : Long?,
    @Json(name = "v_driver_name"     ) val v_driver_name     : String?,
    @Json(name = "v_officer_data"    ) val v_officer_data    : Array<AlertOfficerData>?,
    @Json(name = "v_vmm_id"          ) val v_vmm_id          : Int?
)
