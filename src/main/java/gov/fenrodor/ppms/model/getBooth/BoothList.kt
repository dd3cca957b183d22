/*
 * Moshi-mapped holder for a single nullable user_id field.
 */
package gov.fenrodor.ppms.model.getBooth

import com.squareup.moshi.Json

data class BoothList(
    @Json(name = "user_id")
    val user_id: Int?
)
