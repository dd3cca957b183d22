/*
 * Moshi maps a JSON object for one mobile party, with its vehicle, driver, officer and sector
 * details, into this class. Every property is nullable, so any value may be null.
 */
package gov.fenrodor.ppms.model.mobileParty

import com.squareup.moshi.Json

data class MobilePartyData(
    @Json(name = "slno") val slno: Int?,
    @Json(name = "v_driver_mobile") val v_driver_mobile: Long?,
    @Json(name = "v_driver_name") val v_driver_name: String?,
    @Json(name = "v_last_update") val v_last_update: String?,
    @Json(name = "v_officer_mobile") val v_officer_mobile: Long?,
    @Json(name = "v_officer_name") val v_officer_name: String?,
    @Json(name = "v_show_on_map") val v_show_on_map: String?,
    @Json(name = "v_vehicle_no") val v_vehicle_no: String?,
    @Json(name = "v_vmm_id") val v_vmm_id: Int?,
    @Json(name = "v_sector_name") val v_sector_name: String?,
    @Json(name = "v_sector_ofc_str") val v_sector_ofc_str: String?,
    @Json(name = "v_sec_officer_desig") val v_sec_officer_desig: String?,
    @Json(name = "v_sec_officer_mobile") val v_sec_officer_mobile: Long?,
    @Json(name = "v_sec_officer_name") val v_sec_officer_name: String?,
    @Json(name = "v_officer_data") val v_officer_data: List<OfficerData>?
)
