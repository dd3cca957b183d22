/*
 * Has the same status, post and message keys as OTPCheckResponse, but post is a plain string.
 */
package gov.fenrodor.ppms.model.login

import com.squareup.moshi.Json

data class OTPResponseData(
    @Json(name = "status")
    val status: Int?,
    @Json(name = "post")
    val post: String?,
    @Json(name = "message")
    val message: String?

)
