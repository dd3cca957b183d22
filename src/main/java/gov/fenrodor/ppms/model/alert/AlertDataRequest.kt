/*
 * Moshi serializes these alert filter and paging values under the annotated key names, and limit
 * and offset set the page to fetch.
 */
package gov.fenrodor.ppms.model.alert

import com.squareup.moshi.Json

/**
 * Unlike the other Int selectors, selBooth is a String.
 */
data class AlertDataRequest(

    @Json(name = "selWard"      ) val selWard      : Int?,
    @Json(name = "selPs"        ) val selPs        : Int?,
    @Json(name = "selRoute"     ) val selRoute     : Int?,
    @Json(name = "selBooth"     ) val selBooth     : String?,
    @Json(name = "selSector"    ) val selSector    : Int?,
    @Json(name = "selVehicleId" ) val selVehicleId : Int?,
    @Json(name = "limit"        ) val limit        : Int?,
    @Json(name = "offset"       ) val offset       : Int?,
    @Json(name = "requestFrom"  ) val requestFrom  : String?,
    @Json(name = "alert_type"   ) val alert_type   : Int?

)
