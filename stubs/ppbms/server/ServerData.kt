/*
 * The records of the PPMS server stand-in (see PpmsServer.kt), as its data file holds them.
 */
package ppbms.server

import gov.fenrodor.ppms.model.IncidentData
import gov.fenrodor.ppms.model.login.LoginData

class ServerData(
    val wards: List<Ward>,
    val police_stations: List<PoliceStation>,
    val routes: List<Route>,
    val sectors: List<Sector>,
    val booths: List<Booth>,
    val officers: List<Officer>,
    val vehicles: List<Vehicle>,
    val incident_types: List<IncidentType>,
    val alerts: List<Alert>,
)

class IncidentType(val id: Int, val name: String)

class Ward(val ward_id: Int, val ward_no: String, val ward_name: String)

class PoliceStation(val ps_id: Int, val name: String, val code: String)

class Route(val route_id: Int, val route_name: String, val ps_id: Int)

class Sector(val id: Int, val sector_name: String, val sector_no: Int, val officer_id: Int)

class Booth(
    val booth_id: Int,
    val booth_no: Int,
    val booth_name: String,
    val location_id: Int,
    val location_name: String,
    val ward_id: Int,
    val ps_id: Int,
    val route_id: Int,
    val sector_id: Int,
    val voters: Int,
    val latitude: Double,
    val longitude: Double,
)

class Officer(
    val user_id: Int,
    val user_name: String,
    val mobile: String,
    val desg_id: Int,
    val desg_name: String,
    val role_id: Int,
    val is_mobile_track_access: Boolean,
    val is_all_track_access: Boolean,
    val is_incident_add_access: Boolean,
    val is_incident_view_access: Boolean,
    val is_alert_access: Boolean,
    val is_booth_officer: String,
    val booth_ids: List<Int>,
    val is_booth_dp_status: String = "f",
) {
    fun loginData() = LoginData(
        user_id, user_name, mobile, desg_id, role_id, is_mobile_track_access, is_all_track_access,
        is_incident_add_access, is_incident_view_access, is_alert_access, is_booth_officer,
        booth_ids.firstOrNull(), is_booth_dp_status,
    )
}

class Vehicle(
    val vmm_id: Int,
    val vehicle_no: String,
    val driver_name: String,
    val driver_mobile: String,
    val route_id: Int,
    val sector_id: Int,
    val is_mobile_party: Boolean,
    val officer_ids: List<Int>,
    val booth_ids: List<Int>,
    val latitude: Double,
    val longitude: Double,
    val last_update: String,
    val active: Boolean = true,
)

/** An alert of the day: a vehicle's (vmm_id) or a booth's voting percentage (booth_id). */
class Alert(
    val alert_id: Int,
    val alert_type_id: Int,
    val alert_type: String,
    val time: String,
    val vmm_id: Int? = null,
    val booth_id: Int? = null,
    val is_resolve: Boolean = false,
)

/** An incident or SOS the app sent, at the server's time. */
class StoredIncident(val id: Int, val data: IncidentData, val time: String, var resolved: Boolean = false)

class StoredVote(val user_id: Int, val booth_id: Int, val total_voter: Int, val queue_count: Int, val report_time: String)
