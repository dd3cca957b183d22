/*
 * Stand-in for the PPMS server (the PHP endpoints under /ppbms/api/ that APIService names), which
 * cannot be had here. A small HTTP server on the JDK's HttpServer with Moshi for JSON: it works on
 * its data file (data.json beside this file: officers, booths, wards, police stations, routes,
 * sectors, vehicles and alerts) and on what the app sends it, with the app's own request and reply
 * models. It texts no one: the OTP it would send is written to its log. It also answers the app's
 * internet check, and any other GET, with 200.
 *
 * Start it with: mvn -B -ntp compile exec:java -Dexec.mainClass=ppbms.server.PpmsServerKt -Dexec.arguments=8080
 */
package ppbms.server

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import gov.fenrodor.ppms.model.BoothMasterData
import gov.fenrodor.ppms.model.BoothResponse
import gov.fenrodor.ppms.model.CommonResponse
import gov.fenrodor.ppms.model.Incident.IncidentDataRequest
import gov.fenrodor.ppms.model.Incident.IncidentDataResponse
import gov.fenrodor.ppms.model.Incident.IncidentListData
import gov.fenrodor.ppms.model.AlertDataMain
import gov.fenrodor.ppms.model.IncidentALertMain
import gov.fenrodor.ppms.model.IncidentAlertData
import gov.fenrodor.ppms.model.IncidentData
import gov.fenrodor.ppms.model.IncidentDataMap
import gov.fenrodor.ppms.model.LocationData
import gov.fenrodor.ppms.model.LocationDataResponse
import gov.fenrodor.ppms.model.LocationGetModel
import gov.fenrodor.ppms.model.MasterDataResponse
import gov.fenrodor.ppms.model.PoliceStationMasterData
import gov.fenrodor.ppms.model.ResolveAlertRequest
import gov.fenrodor.ppms.model.ResolveIncidentRequest
import gov.fenrodor.ppms.model.RouteMasterData
import gov.fenrodor.ppms.model.SaveVoteCountData
import gov.fenrodor.ppms.model.SectorMasterData
import gov.fenrodor.ppms.model.WardMasterData
import gov.fenrodor.ppms.model.alert.AlertData
import gov.fenrodor.ppms.model.alert.AlertDataRequest
import gov.fenrodor.ppms.model.alert.AlertDataResponse
import gov.fenrodor.ppms.model.alert.AlertOfficerData
import gov.fenrodor.ppms.model.dashbordData.DashboardData
import gov.fenrodor.ppms.model.dashbordData.DashboardRequest
import gov.fenrodor.ppms.model.dashbordData.DashboardResponseData
import gov.fenrodor.ppms.model.getBooth.BoothList
import gov.fenrodor.ppms.model.votingDetails.VoteData
import gov.fenrodor.ppms.model.votingDetails.VoteDataRequest
import gov.fenrodor.ppms.model.votingDetails.VoteDataResponse
import gov.fenrodor.ppms.model.votingDetails.VoteDetailsData
import gov.fenrodor.ppms.model.login.OTPCheckRequest
import gov.fenrodor.ppms.model.login.OTPCheckResponse
import gov.fenrodor.ppms.model.login.OTPRequestData
import gov.fenrodor.ppms.model.login.OTPResponseData
import gov.fenrodor.ppms.model.mobileParty.MobilePartyData
import gov.fenrodor.ppms.model.mobileParty.MobilePartyListRequest
import gov.fenrodor.ppms.model.mobileParty.MobilePartyListResponse
import gov.fenrodor.ppms.model.mobileParty.OfficerData
import gov.fenrodor.ppms.model.search.AlertBoothDetails
import gov.fenrodor.ppms.model.search.AlertDetails
import gov.fenrodor.ppms.model.search.AlertVehicleDetails
import gov.fenrodor.ppms.model.search.BoothDetails
import gov.fenrodor.ppms.model.search.IncidentDetails
import gov.fenrodor.ppms.model.search.SearchListData
import gov.fenrodor.ppms.model.search.SearchListRequest
import gov.fenrodor.ppms.model.search.SearchListResponse
import gov.fenrodor.ppms.model.search.VehicleDetails
import gov.fenrodor.ppms.model.vehicleDetails.VehicleInfo
import gov.fenrodor.ppms.model.vehicleDetails.VehicleData
import gov.fenrodor.ppms.model.vehicleDetails.VehicleDataResponse
import java.io.File
import java.net.URLDecoder
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.Executors
import java.util.logging.Logger

class PpmsServer(private val dataFile: File = File("stubs/ppbms/server/data.json"), port: Int = 0) {
    private val log = Logger.getLogger("ppbms.server")
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    private val random = SecureRandom()
    private lateinit var data: ServerData

    /** The OTP last texted to each mobile number and not used yet. */
    val sentOtps = HashMap<String, String>()

    /** Officers who have logged in. */
    val loggedIn = HashSet<Int>()

    /** Incidents and SOS as the app reported them, with the photo and video files it sent. */
    val incidents = ArrayList<StoredIncident>()

    /** Alerts resolved since the start, with the officer who resolved each. */
    val resolvedAlerts = HashMap<Int, Int>()

    /** Vote and queue counts as the booths reported them. */
    val votes = ArrayList<StoredVote>()

    /** Photos and videos, served under /ppbms/uploads/image/ and /ppbms/uploads/video/. */
    val uploads: File = Files.createTempDirectory("ppms-uploads").toFile()

    val port: Int get() = http.address.port

    private val endpoints: Map<String, (Request) -> Any> = mapOf(
        "sendotp.php" to ::sendOtp,
        "otpcheck.php" to ::checkOtp,
        "saveVoteCount.php" to ::saveVoteCount,
        "saveIncident.php" to ::saveIncident,
        "getDynamicData.php" to ::dashboard,
        "getVoteData.php" to ::voteData,
        "getBoothList.php" to ::boothList,
        "dashboardAlertList.php" to ::alertList,
        "resolveAlert.php" to ::resolveAlert,
        "get_masterdata.php" to ::masterData,
        "get_vehicledata.php" to ::vehicleData,
        "dashboardIncidentList.php" to ::incidentList,
        "resolveIncident.php" to ::resolveIncident,
        "getVehicleLocation.php" to ::vehicleLocations,
        "getIncidentAlert.php" to ::incidentsAndAlerts,
        "searchList.php" to ::search,
        "activeMobilePartyList.php" to ::mobileParties,
    )

    init {
        reset()
        http.executor = Executors.newCachedThreadPool()
        http.createContext("/") { exchange -> handle(exchange) }
    }

    fun start() = apply { http.start() }

    /** Back to the data file alone: what the app sent is forgotten. */
    @Synchronized
    fun reset() {
        data = moshi.adapter(ServerData::class.java).fromJson(dataFile.readText())!!
        sentOtps.clear()
        loggedIn.clear()
        incidents.clear()
        votes.clear()
        resolvedAlerts.clear()
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            val endpoint = endpoints[path.removePrefix("/ppbms/api/")]
            val upload = File(uploads, path.removePrefix("/ppbms/uploads/"))
            if (path.startsWith("/ppbms/api/") && endpoint != null) {
                val reply = synchronized(this) { endpoint(Request(exchange)) }
                send(exchange, 200, moshi.adapter(reply.javaClass).toJson(reply).toByteArray(), "application/json")
            } else if (path.startsWith("/ppbms/uploads/") && upload.isFile) {
                send(exchange, 200, upload.readBytes(), "application/octet-stream")
            } else if (exchange.requestMethod == "GET") {
                send(exchange, 200, "OK".toByteArray(), "text/plain")
            } else {
                send(exchange, 404, "No such endpoint".toByteArray(), "text/plain")
            }
        } catch (e: Exception) {
            log.warning("${exchange.requestURI}: $e")
            send(exchange, 500, e.toString().toByteArray(), "text/plain")
        }
    }

    private fun send(exchange: HttpExchange, code: Int, body: ByteArray, type: String) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(code, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /** A request's body, read as the JSON of one of the app's models, or as multipart parts. */
    inner class Request(exchange: HttpExchange) {
        private val contentType = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val body: ByteArray = exchange.requestBody.readBytes()

        fun <T> json(type: Class<T>, text: String = String(body)): T = moshi.adapter(type).fromJson(text)!!

        /** multipart/form-data parts by name; the bytes pass through ISO-8859-1 unchanged. */
        fun parts(): Map<String, Part> {
            val boundary = "--" + contentType.substringAfter("boundary=").trim('"')
            return String(body, Charsets.ISO_8859_1).split(boundary).drop(1).filter { !it.startsWith("--") }.associate {
                val head = it.substringBefore("\r\n\r\n")
                val name = Regex("name=\"([^\"]*)\"").find(head)!!.groupValues[1]
                val filename = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
                name to Part(filename, it.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
            }
        }

        fun <T> jsonPart(name: String, type: Class<T>): T = json(type, String(parts().getValue(name).bytes))

        /** application/x-www-form-urlencoded fields by name. */
        fun form(): Map<String, String> = String(body).split("&").filter { it.contains("=") }
            .associate { URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
    }

    class Part(val filename: String?, val bytes: ByteArray)

    private fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())

    private fun today(): String = SimpleDateFormat("yyyy-MM-dd").format(Date())

    fun officer(userId: Int?) = data.officers.firstOrNull { it.user_id == userId }

    private fun booth(boothId: Int?) = data.booths.firstOrNull { it.booth_id == boothId }

    private fun ward(wardId: Int?) = data.wards.firstOrNull { it.ward_id == wardId }

    private fun policeStation(psId: Int?) = data.police_stations.firstOrNull { it.ps_id == psId }

    private fun route(routeId: Int?) = data.routes.firstOrNull { it.route_id == routeId }

    private fun vehicle(vmmId: Int?) = data.vehicles.firstOrNull { it.vmm_id == vmmId }

    /** Where a record lies, to narrow lists by the app's filters; -1, 0 or null leaves one out. */
    private class Place(val booths: List<Booth>, val routeIds: List<Int>, val sectorIds: List<Int>, val vmmId: Int?) {
        fun matches(ward: Int?, ps: Int?, route: Int?, booth: Int?, sector: Int?, vmm: Int?) =
            (ward.unset() || booths.any { it.ward_id == ward }) && (ps.unset() || booths.any { it.ps_id == ps }) &&
                (route.unset() || route in routeIds) && (booth.unset() || booths.any { it.booth_id == booth }) &&
                (sector.unset() || sector in sectorIds) && (vmm.unset() || vmm == vmmId)

        private fun Int?.unset() = this == null || this <= 0
    }

    private fun place(vehicle: Vehicle) =
        Place(vehicle.booth_ids.mapNotNull { booth(it) }, listOf(vehicle.route_id), listOf(vehicle.sector_id), vehicle.vmm_id)

    private fun place(booth: Booth) = Place(listOf(booth), listOf(booth.route_id), listOf(booth.sector_id), null)

    private fun place(alert: Alert) = vehicle(alert.vmm_id)?.let { place(it) } ?: place(booth(alert.booth_id)!!)

    /** An incident's booth: the nearest to where it was sent from, or else its officer's own. */
    private fun booth(incident: StoredIncident): Booth? {
        val (lat, lon) = incident.data.latitude to incident.data.longitude
        if (lat == null || lon == null || lat <= 0 || lon <= 0) return booth(officer(incident.data.user_id)?.booth_ids?.firstOrNull())
        return data.booths.minByOrNull { (it.latitude - lat) * (it.latitude - lat) + (it.longitude - lon) * (it.longitude - lon) }
    }

    private fun incidentType(incident: StoredIncident) =
        if (incident.data.is_sos == "true") "SOS" else data.incident_types.firstOrNull { it.id == incident.data.incident_type }?.name

    private fun isOpen(alert: Alert) = !alert.is_resolve && alert.alert_id !in resolvedAlerts

    /** Where an alert is: its vehicle, or its booth. */
    private fun position(alert: Alert) = vehicle(alert.vmm_id)?.let { it.latitude to it.longitude }
        ?: booth(alert.booth_id)!!.let { it.latitude to it.longitude }

    private fun time(hhmmss: String) = "${today()} $hhmmss"

    /** The page of a list that a request's offset and limit ask for. */
    private fun <T> List<T>.page(offset: Int?, limit: Int?) = drop(offset ?: 0).take(limit ?: size)

    /** A booth filter comes as "<booth id>-<location type>", or "-1". */
    private fun boothOf(selBooth: String?) = selBooth?.substringBefore("-")?.toIntOrNull()

    private fun officerByMobile(mobile: String?) = data.officers.firstOrNull { it.mobile == mobile }

    private fun sendOtp(request: Request): OTPResponseData {
        val mobile = request.json(OTPRequestData::class.java).mobile
        officerByMobile(mobile) ?: return OTPResponseData(0, null, "This mobile number is not registered.")
        val otp = String.format("%06d", random.nextInt(1_000_000))
        sentOtps[mobile!!] = otp
        log.info("SMS to $mobile: $otp is your PPMS login OTP.")
        return OTPResponseData(1, null, "OTP sent to $mobile.")
    }

    private fun checkOtp(request: Request): OTPCheckResponse {
        val check = request.json(OTPCheckRequest::class.java)
        val officer = officerByMobile(check.mobile)
        if (officer == null || check.otp == null || sentOtps[check.mobile] != check.otp) {
            return OTPCheckResponse(0, null, "The OTP is wrong or has expired.")
        }
        sentOtps.remove(check.mobile)
        loggedIn.add(officer.user_id)
        return OTPCheckResponse(1, officer.loginData(), "Login successful.")
    }

    /** A count for the booth named, or, with none (0 or -1), for the officer's own booth. */
    private fun saveVoteCount(request: Request): CommonResponse {
        val count = request.json(SaveVoteCountData::class.java)
        val officer = officer(count.user_id) ?: return CommonResponse(0, "Unknown user.")
        val boothId = count.booth_id?.takeIf { it > 0 } ?: officer.booth_ids.firstOrNull()
            ?: return CommonResponse(0, "No booth is assigned to you.")
        votes.add(StoredVote(officer.user_id, boothId, count.total_voter ?: 0, count.queue_count ?: 0, count.report_time ?: now()))
        return CommonResponse(1, "Vote count saved.")
    }

    /** An incident or an SOS, with the photo ("image") and the video ("video") when sent. */
    private fun saveIncident(request: Request): CommonResponse {
        val parts = request.parts()
        val incident = request.json(IncidentData::class.java, String(parts.getValue("data").bytes))
        officer(incident.user_id) ?: return CommonResponse(0, "Unknown user.")
        for (folder in listOf("image", "video")) {
            val file = parts[folder] ?: continue
            File(uploads, folder).mkdirs()
            File(File(uploads, folder), File(file.filename!!).name).writeBytes(file.bytes)
        }
        incidents.add(StoredIncident(incidents.size + 1, incident, now()))
        return CommonResponse(1, if (incident.is_sos == "true") "SOS saved." else "Incident saved.")
    }

    /**
     * The day's figures: alerts, incidents and SOS, officers logged in of all, and the votes of the
     * latest count of each booth against the booths' voters.
     */
    private fun dashboard(request: Request): DashboardResponseData {
        request.json(DashboardRequest::class.java)
        val (sos, reported) = incidents.partition { it.data.is_sos == "true" }
        val (mobile, other) = data.vehicles.partition { it.is_mobile_party }
        val latestCounts = votes.groupBy { it.booth_id }.values.map { it.last() }
        return DashboardResponseData(1, DashboardData(
            totalincidentcount = reported.size,
            totalalertcount = data.alerts.size,
            todayalertcount = data.alerts.size,
            totalmobilevehicle = mobile.size,
            todayincidentcount = reported.count { it.time.startsWith(today()) },
            totalactivemobilevehicle = mobile.count { it.active },
            totalothervehicle = other.size,
            totalactiveothervehicle = other.count { it.active },
            total_users = data.officers.size,
            active_users = loggedIn.size,
            maleTotal = null, femaleTotal = null, otherTotal = null,
            voterTotal = latestCounts.sumOf { it.total_voter },
            totalMale = null, totalFemale = null, totalOther = null,
            totalVoter = data.booths.sumOf { it.voters },
            lastReportTime = votes.maxOfOrNull { it.report_time },
            slotEndTime = null,
            todaysoscount = sos.count { it.time.startsWith(today()) },
        ), "Dashboard data.")
    }

    /**
     * The counts reported for the booth, newest first. A count belongs to the hourly slot that had
     * ended when it was sent (slot 1 is 08:00 to 09:00, and ends at 08:59).
     */
    private fun voteData(request: Request): VoteDataResponse {
        val asked = request.jsonPart("data", VoteDataRequest::class.java)
        val booth = booth(asked.booth_id) ?: booth(officer(asked.user_id)?.booth_ids?.firstOrNull())
            ?: return VoteDataResponse(0, null, "No booth is assigned to you.")
        val ward = ward(booth.ward_id)
        val counts = votes.filter { it.booth_id == booth.booth_id }.reversed().map {
            val endedHour = it.report_time.substring(11, 13).toInt() + if (it.report_time.substring(14, 16) == "59") 1 else 0
            val slot = (endedHour - 8).takeIf { s -> s >= 1 }?.coerceAtMost(10)
            VoteData(booth.booth_id, slot, it.total_voter, it.queue_count, it.report_time, ward?.ward_id?.toString(), ward?.ward_name, booth.booth_no.toString())
        }
        return VoteDataResponse(1, VoteDetailsData(counts), "Vote data.")
    }

    private fun boothList(request: Request): BoothResponse {
        val officer = officer(request.json(BoothList::class.java).user_id)
        return BoothResponse(officer?.booth_ids.orEmpty().mapNotNull { booth(it) }.map {
            gov.fenrodor.ppms.model.Booth(it.booth_id, it.booth_name, policeStation(it.ps_id)?.name ?: "")
        })
    }

    /** The day's alerts, newest first, narrowed by the request's filters and paged. */
    private fun alertList(request: Request): AlertDataResponse {
        val asked = request.json(AlertDataRequest::class.java)
        val found = data.alerts.sortedByDescending { it.time }.filter {
            place(it).matches(asked.selWard, asked.selPs, asked.selRoute, boothOf(asked.selBooth), asked.selSector, asked.selVehicleId) &&
                (asked.alert_type == null || asked.alert_type <= 0 || asked.alert_type == it.alert_type_id)
        }
        val page = found.page(asked.offset, asked.limit)
        return AlertDataResponse(data.alerts.size, found.size, page.mapIndexed { i, alert ->
            val vehicle = vehicle(alert.vmm_id)
            val booth = booth(alert.booth_id)
            val officers = vehicle?.officer_ids.orEmpty().mapNotNull { officer(it) }
                .mapIndexed { n, it -> AlertOfficerData(it.desg_name, n == 0, it.mobile.toLong(), it.user_name) }
            AlertData(
                (asked.offset ?: 0) + i + 1, alert.alert_type, officers.firstOrNull()?.name, officers.firstOrNull()?.desg_name,
                officers.firstOrNull()?.mobile, alert.alert_type_id, time(alert.time), vehicle?.vehicle_no,
                route(vehicle?.route_id ?: booth?.route_id)?.route_name, booth?.location_name, "t", alert.alert_id,
                alert.is_resolve || alert.alert_id in resolvedAlerts, booth?.booth_name, booth?.booth_no?.toString(),
                vehicle?.driver_mobile?.toLong(), vehicle?.driver_name, officers.toTypedArray(), vehicle?.vmm_id,
            )
        })
    }

    private fun resolveAlert(request: Request): CommonResponse {
        val resolve = request.json(ResolveAlertRequest::class.java)
        data.alerts.firstOrNull { it.alert_id == resolve.alert_id } ?: return CommonResponse(0, "No such alert.")
        val officer = officer(resolve.user_id) ?: return CommonResponse(0, "Unknown user.")
        resolvedAlerts[resolve.alert_id!!] = officer.user_id
        return CommonResponse(1, "Alert resolved.")
    }

    private fun masterData(request: Request) = MasterDataResponse(
        data.wards.map { WardMasterData(it.ward_id, it.ward_no) },
        data.police_stations.map { PoliceStationMasterData(it.ps_id, it.name, it.code) },
        data.routes.map { RouteMasterData(it.route_id, it.route_name) },
        data.booths.map { BoothMasterData(it.booth_id, it.booth_no, it.booth_name, it.location_id) },
        data.sectors.map { SectorMasterData(it.id, it.sector_name) },
        data.vehicles.map { VehicleData(it.vmm_id, it.vehicle_no) },
    )

    /** The vehicles that serve a ward, booth, police station, route or sector. */
    private fun vehicleData(request: Request): VehicleDataResponse {
        val form = request.form()
        val id = form["typevalue"]?.toIntOrNull()
        val found = data.vehicles.filter {
            val place = place(it)
            when (form["type"]) {
                "ward_boundary" -> place.matches(id, null, null, null, null, null)
                "ps_boundary" -> place.matches(null, id, null, null, null, null)
                "route" -> place.matches(null, null, id, null, null, null)
                "booth" -> place.matches(null, null, null, id, null, null)
                "sector" -> place.matches(null, null, null, null, id, null)
                else -> return VehicleDataResponse(0, "Unknown boundary type.", null)
            }
        }
        return VehicleDataResponse(1, "Vehicles.", found.map { VehicleData(it.vmm_id, it.vehicle_no) })
    }

    /** The day's incidents or SOS ("t"), newest first, narrowed by the request's filters and paged. */
    private fun incidentList(request: Request): IncidentDataResponse {
        val asked = request.json(IncidentDataRequest::class.java)
        val ofKind = incidents.filter { it.time.startsWith(today()) && (it.data.is_sos == "true") == (asked.is_sos == "t") }
        val found = ofKind.reversed().filter {
            val booth = booth(it)
            (booth == null || place(booth).matches(asked.selWard, asked.selPs, null, boothOf(asked.selBooth), null, null)) &&
                (asked.incident_type <= 0 || asked.incident_type == it.data.incident_type)
        }
        val page = found.page(asked.offset, asked.limit)
        return IncidentDataResponse(ofKind.size, found.size, page.mapIndexed { i, incident ->
            val booth = booth(incident)
            val officer = officer(incident.data.user_id)
            val ward = ward(booth?.ward_id)
            IncidentListData(
                (asked.offset ?: 0) + i + 1, incidentType(incident), incident.time, incident.data.remarks,
                incident.data.picture?.takeIf { it.isNotEmpty() }, incident.data.video, incident.id,
                incident.data.latitude, incident.data.longitude, incident.resolved, booth?.booth_name, booth?.location_name,
                officer?.user_name, officer?.mobile?.toLong(), officer?.desg_name, policeStation(booth?.ps_id)?.name, "t", null,
                incident.data.is_sos == "true", ward?.ward_no, ward?.ward_id,
            )
        })
    }

    private fun resolveIncident(request: Request): CommonResponse {
        val id = request.json(ResolveIncidentRequest::class.java).incident_id
        val incident = incidents.firstOrNull { it.id == id } ?: return CommonResponse(0, "No such incident.")
        incident.resolved = true
        return CommonResponse(1, "Incident resolved.")
    }

    /** Where the vehicles are, narrowed to a vehicle (vmm_id), a route or mobile parties. */
    private fun vehicleLocations(request: Request): LocationDataResponse {
        val asked = request.json(LocationGetModel::class.java)
        val found = data.vehicles.filter {
            (asked.vmm_id == null || asked.vmm_id == it.vmm_id) && (asked.route_id == null || asked.route_id == it.route_id) &&
                (asked.is_mobile_party == null || asked.is_mobile_party == it.is_mobile_party)
        }
        return LocationDataResponse(LocationData(found.size, found.map { vehicle ->
            val booths = vehicle.booth_ids.mapNotNull { booth(it) }
            VehicleInfo(
                vehicle.vmm_id, vehicle.vmm_id, vehicle.vehicle_no, vehicle.driver_name, vehicle.driver_mobile, vehicle.route_id,
                vehicle.longitude, vehicle.latitude, 0.0, 10.0, 0.0, time(vehicle.last_update), vehicle.vmm_id,
                data.alerts.any { it.vmm_id == vehicle.vmm_id && isOpen(it) }, vehicle.booth_ids,
                booths.map { it.ps_id }.distinct(), booths.map { it.ward_id }.distinct(), vehicle.is_mobile_party,
            )
        }), 1)
    }

    /** The open incidents and alerts, where they are. */
    private fun incidentsAndAlerts(request: Request): IncidentALertMain {
        val open = incidents.filter { !it.resolved && (it.data.latitude ?: 0.0) > 0 && (it.data.longitude ?: 0.0) > 0 }
        return IncidentALertMain(1, IncidentAlertData(
            open.map {
                val booth = booth(it)
                val ps = policeStation(booth?.ps_id)
                IncidentDataMap(it.id, booth?.booth_name, booth?.location_name, incidentType(it), ps?.name, ps?.code, it.time,
                    it.data.latitude!!, it.data.longitude!!, it.data.is_sos == "true")
            },
            data.alerts.filter { isOpen(it) }.map {
                val (latitude, longitude) = position(it)
                AlertDataMain(it.alert_id, it.alert_type, time(it.time), latitude, longitude)
            },
        ), "Incidents and alerts.")
    }

    /** What belongs to a vehicle, an incident or an alert: its vehicles, booths, incidents and alerts. */
    private fun search(request: Request): SearchListResponse {
        val asked = request.json(SearchListRequest::class.java)
        val alert = data.alerts.firstOrNull { it.alert_id == asked.route_id }
        val incident = incidents.firstOrNull { it.id == asked.route_id }
        val vehicle = when (asked.type) {
            "vehicle" -> vehicle(asked.route_id)
            "alert" -> vehicle(alert?.vmm_id)
            else -> null
        }
        val booths = when {
            vehicle != null -> vehicle.booth_ids.mapNotNull { booth(it) }
            asked.type == "alert" -> listOfNotNull(booth(alert?.booth_id))
            asked.type == "incident" -> listOfNotNull(incident?.let { booth(it) })
            else -> return SearchListResponse(0, null, "Nothing found.")
        }
        val vehicles = vehicle?.let { listOf(it) } ?: data.vehicles.filter { v -> booths.any { it.booth_id in v.booth_ids } }
        val alerts = data.alerts.filter { a -> vehicles.any { it.vmm_id == a.vmm_id } || booths.any { it.booth_id == a.booth_id } }
        return SearchListResponse(1, SearchListData(
            alerts.map { a ->
                val v = vehicle(a.vmm_id)
                val b = booth(a.booth_id)
                AlertDetails(a.alert_type, a.alert_id, time(a.time), !isOpen(a), v?.route_id ?: b?.route_id, v?.vmm_id, v?.vehicle_no,
                    b?.booth_id?.toString(), route(v?.route_id ?: b?.route_id)?.route_name,
                    listOfNotNull(v).map { AlertVehicleDetails(it.vmm_id.toString(), it.vehicle_no, it.driver_name, it.driver_mobile) },
                    (v?.booth_ids?.mapNotNull { booth(it) } ?: listOfNotNull(b)).map { AlertBoothDetails(it.booth_name, it.booth_no) })
            },
            booths.map {
                val ward = ward(it.ward_id)
                val ps = policeStation(it.ps_id)
                BoothDetails(it.booth_name, it.booth_id, it.booth_no, it.location_name, ps?.code, ps?.name, ward?.ward_name, ward?.ward_no)
            },
            incidents.filter { i -> (asked.type != "incident" || i == incident) && booths.any { it.booth_id == booth(i)?.booth_id } }.map {
                val b = booth(it)!!
                val o = officer(it.data.user_id)
                val ward = ward(b.ward_id)
                val ps = policeStation(b.ps_id)
                IncidentDetails(b.booth_id, o?.desg_name, it.time, it.id, incidentType(it), it.data.incident_type, o?.is_booth_officer == "t",
                    it.resolved, it.data.is_sos == "true", it.data.latitude?.toString(), b.location_name, it.data.longitude?.toString(),
                    o?.mobile?.toLong(), o?.user_name, ps?.code, ps?.name, b.location_id, b.ps_id, it.data.remarks, b.route_id,
                    o?.user_id, ward?.ward_id, ward?.ward_no, ward?.ward_name)
            },
            vehicles.flatMap { v ->
                v.officer_ids.mapNotNull { officer(it) }.map {
                    VehicleDetails(it.user_name, it.mobile.toLong(), route(v.route_id)?.route_name, policeStation(route(v.route_id)?.ps_id)?.name,
                        v.vmm_id, it.desg_name, time(v.last_update))
                }
            },
        ), "Search list.")
    }

    /** The active mobile parties ("t") or other vehicles ("f"), with their officers, narrowed and paged. */
    private fun mobileParties(request: Request): MobilePartyListResponse {
        val asked = request.json(MobilePartyListRequest::class.java)
        val active = data.vehicles.filter { it.active && (asked.is_mobile_party == null || it.is_mobile_party == (asked.is_mobile_party == "t")) }
        val found = active.filter { place(it).matches(asked.selWard, asked.selPs, asked.selRoute, asked.selBooth, asked.selSector, asked.selVehicleId) }
        val page = found.page(asked.offset, asked.limit)
        return MobilePartyListResponse(page.mapIndexed { i, vehicle ->
            val officers = vehicle.officer_ids.mapNotNull { officer(it) }
            val sector = data.sectors.firstOrNull { it.id == vehicle.sector_id }
            val sectorOfficer = officer(sector?.officer_id)
            MobilePartyData(
                (asked.offset ?: 0) + i + 1, vehicle.driver_mobile.toLong(), vehicle.driver_name, time(vehicle.last_update),
                officers.firstOrNull()?.mobile?.toLong(), officers.firstOrNull()?.user_name, "t", vehicle.vehicle_no, vehicle.vmm_id,
                sector?.sector_name, sectorOfficer?.let { "${it.user_name} (${it.desg_name})" }, sectorOfficer?.desg_name,
                sectorOfficer?.mobile?.toLong(), sectorOfficer?.user_name,
                officers.mapIndexed { n, it -> OfficerData(it.desg_name, n == 0, it.mobile.toLong(), it.user_name) },
            )
        }, found.size, active.size)
    }
}

fun main(args: Array<String>) {
    val server = PpmsServer(port = args.getOrElse(0) { "8080" }.toInt())
    server.start()
    println("PPMS server on http://127.0.0.1:${server.port}/ppbms/api/ (set -Dppms.server=http://127.0.0.1:${server.port})")
}
