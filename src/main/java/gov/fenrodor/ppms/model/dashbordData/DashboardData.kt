/*
 * Carries dashboard counters read by Moshi: incident, alert, SOS, vehicle, user, gender and voter
 * totals plus two time strings left unparsed. Every field is nullable, so a key missing from the
 * JSON becomes null.
 */
package gov.fenrodor.ppms.model.dashbordData

import com.squareup.moshi.Json

data class DashboardData(
    @Json(name = "totalincidentcount") val totalincidentcount:Int?,
    @Json(name = "totalalertcount") val totalalertcount:Int?,
    @Json(name = "todayalertcount") val todayalertcount:Int?,
    @Json(name = "totalmobilevehicle") val totalmobilevehicle:Int?,
    @Json(name = "todayincidentcount") val todayincidentcount:Int?,
    @Json(name = "totalactivemobilevehicle") val totalactivemobilevehicle:Int?,
    @Json(name = "totalothervehicle") val totalothervehicle:Int?,
    @Json(name = "totalactiveothervehicle") val totalactiveothervehicle:Int?,
    @Json(name = "total_users") val total_users:Int?,
    @Json(name = "active_users") val active_users:Int?,
    @Json(name = "maleTotal") val maleTotal:Int?,
    @Json(name = "femaleTotal") val femaleTotal:Int?,
    @Json(name = "otherTotal") val otherTotal:Int?,
    @Json(name = "total_voter_count") val voterTotal:Int?,
    @Json(name = "totalMale") val totalMale:Int?,
    @Json(name = "totalFemale") val totalFemale:Int?,
    @Json(name = "totalOther") val totalOther:Int?,
    @Json(name = "totalvoters") val totalVoter:Int?,
    @Json(name = "lastReportTime") val lastReportTime:String?,
    @Json(name = "slotEndTime") val slotEndTime:String?,
    @Json(name = "todaysoscount") val todaysoscount:Int?
)
