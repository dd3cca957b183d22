/*
 * Single nullable mobile string, serialised under the mobile JSON key.
 */
package gov.fenrodor.ppms.model.login

import com.squareup.moshi.Json

data class OTPRequestData(
    @Json(name = "mobile")
    val mobile: String?
)
