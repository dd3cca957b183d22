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
import gov.fenrodor.ppms.model.login.LoginData
import gov.fenrodor.ppms.model.login.OTPCheckRequest
import gov.fenrodor.ppms.model.login.OTPCheckResponse
import gov.fenrodor.ppms.model.login.OTPRequestData
import gov.fenrodor.ppms.model.login.OTPResponseData
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.security.SecureRandom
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

    val port: Int get() = http.address.port

    private val endpoints: Map<String, (Request) -> Any> = mapOf(
        "sendotp.php" to ::sendOtp,
        "otpcheck.php" to ::checkOtp,
    )

    init {
        reset()
        http.executor = Executors.newCachedThreadPool()
        http.createContext("/") { exchange -> handle(exchange) }
    }

    fun start() = apply { http.start() }

    fun stop() = http.stop(0)

    /** Back to the data file alone: what the app sent is forgotten. */
    @Synchronized
    fun reset() {
        data = moshi.adapter(ServerData::class.java).fromJson(dataFile.readText())!!
        sentOtps.clear()
        loggedIn.clear()
    }

    private fun handle(exchange: HttpExchange) {
        try {
            val path = exchange.requestURI.path
            val endpoint = endpoints[path.removePrefix("/ppbms/api/")]
            if (path.startsWith("/ppbms/api/") && endpoint != null) {
                val reply = synchronized(this) { endpoint(Request(exchange)) }
                send(exchange, 200, moshi.adapter(reply.javaClass).toJson(reply).toByteArray(), "application/json")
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

    /** A request's body, read as the JSON of one of the app's models. */
    inner class Request(exchange: HttpExchange) {
        val body: ByteArray = exchange.requestBody.readBytes()

        fun <T> json(type: Class<T>): T = moshi.adapter(type).fromJson(String(body))!!
    }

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
}

fun main(args: Array<String>) {
    val server = PpmsServer(File(args.getOrElse(1) { "stubs/ppbms/server/data.json" }), args.getOrElse(0) { "8080" }.toInt())
    server.start()
    println("PPMS server on http://127.0.0.1:${server.port}/ppbms/api/ (set -Dppms.server=http://127.0.0.1:${server.port})")
}
