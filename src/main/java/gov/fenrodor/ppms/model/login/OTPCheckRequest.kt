/*
 * Pairs nullable mobile and otp strings, serialised under those JSON keys.
 */
package gov.fenrodor.ppms.model.login

import com.squareup.moshi.Json

data class OTPCheckRequest(
    @Json(name = "mobile")
    val mobile: String?,
    @Json(name = "otp")
    val otp: String?,
)
