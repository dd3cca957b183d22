/*
 * Mutable Moshi-mapped model whose vmm_id, is_mobile_party and route_id all default to null.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

data class LocationGetModel(
    @Json(name = "vmm_id") var vmm_id: Int? = null,
    @Json(name = "is_mobile_party") var is_mobile_party: Boolean? = null,
    @Json(name = "route_id") var route_id: Int? = null
)
