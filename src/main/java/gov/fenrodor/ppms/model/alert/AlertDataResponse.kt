/*
 * Moshi parses a page of alerts here, with total and filtered record counts.
 */
package gov.fenrodor.ppms.model.alert

import com.squareup.moshi.Json

data class AlertDataResponse (

    @Json(name = "recordsTotal"   ) val recordsTotal    : Int?,
    @Json(name = "recordsFiltered") val recordsFiltered : Int?,
    @Json(name = "data"           ) val data            :  List<AlertData>?

)
