/*
 * Holds one officer record that Moshi reads from JSON. Every field is nullable, so a missing or
 * null key gives null instead of failing the parse.
 */
package gov.fenrodor.ppms.model.mobileParty

import com.squareup.moshi.Json

data class OfficerData(
        @Json(name = "desg_name")
        val desg_name: String?,
        @Json(name = "is_incharge")
        val is_incharge: Boolean?,
        @Json(name = "mobile")
        val mobile: Long?,
        @Json(name = "name")
        val name: String?
){
    /**
     * Lists all four fields in the same form a data class prints by default, and shows a null
     * field as null.
     */
    override fun toString(): String {
        return "OfficerData(desg_name=$desg_name, is_incharge=$is_incharge, mobile=$mobile, name=$name)"
    }
}
