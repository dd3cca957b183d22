/*
 * Carries a status code and message, with a LoginData object nested under the post key.
 */
package gov.fenrodor.ppms.model.login

import com.squareup.moshi.Json

data class OTPCheckResponse(
    @Json(name = "status")
    val status: Int?,
    @Json(name = "post")
    val post: LoginData?,
    @Json(name = "message")
    val message: String?

)
