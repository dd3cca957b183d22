/*
 * Pairs an alert id with a user id for Moshi; both may be null.
 */
package gov.fenrodor.ppms.model

import com.squareup.moshi.Json

data class ResolveAlertRequest(
    @Json(name = "alert_id") val alert_id: Int?,
    @Json(name = "user_id") val user_id: Int?
)
