/*
 * Groups stateless helpers in a companion object: GIS query URL pieces, reformatting of server
 * timestamps, a two-stage connectivity check, word capitalisation, a simple alert dialog,
 * visibility shortcuts and fixed-decimal formatting. hasInternetConnected calls
 * hasNetworkAvailable first and only probes the network when the device reports a connected
 * network.
 */
package com.fenrodor.ppms.utils

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.util.Log
import android.view.View

import androidx.appcompat.app.AlertDialog

import gov.fenrodor.ppms.R
import gov.fenrodor.ppms.utils.Constants

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat

class CommonUtilities {
    companion object {

        var ROUTE_URL =
            "https://gis.example//geoserver//ppgis//ows?service=WFS&version=1.0.0&request=GetFeature&typeName=ppgis%3Aroute_master&maxFeatures=1000&CQL_FILTER=route_id=7&outputFormat=application%2Fjson"

        /**
         * ROUTE_URL1 stops right after the route_id field name and ROUTE_URL2 holds only the
         * output-format parameter, so a full query needs the comparison and value placed between
         * them. BOOTH_URL1 and BOOTH_URL2 split the same way around location_id.
         */
        var ROUTE_URL1 =
            "https://gis.example/geoserver//ppgis//ows?service=WFS&version=1.0.0&request=GetFeature&typeName=ppgis%3Aroute_master&maxFeatures=1000&CQL_FILTER=route_id"
        var ROUTE_URL2 = "&outputFormat=application%2Fjson"
        var BOOTH_URL1 = "https://gis.example//geoserver/ppgis//ows?service=WFS&version=1.0.0&request=GetFeature&typeName=ppgis%3Apolling_center_master&maxFeatures=1000&CQL_FILTER=location_id"
        var BOOTH_URL2 = "&outputFormat=application%2Fjson"

        /**
         * Expects the yyyy-MM-dd HH:mm:ss form and reorders it to day/month/year, keeping the
         * time. Text that cannot be parsed throws ParseException, which this helper and the next
         * two pass on to the caller.
         */
        fun formatDate(dateInput: String): String {
            val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val formatter = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
            return formatter.format(parser.parse(dateInput))
        }

        fun formatDateDDMMYYYY(dateInput: String): String {
            val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val formatter = SimpleDateFormat("dd/MM/yyyy")
            return formatter.format(parser.parse(dateInput))
        }

        /**
         * Keeps only hours and minutes, so 14:07:09 in the input becomes 14:07.
         */
        fun formatTimeHHMM(dateInput: String): String {
            val parser = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            val formatter = SimpleDateFormat("HH:mm")
            return formatter.format(parser.parse(dateInput))
        }

        /**
         * Blocks for up to ten seconds on connect, so it must run off the main thread. On the main
         * thread Android would throw NetworkOnMainThreadException, which the IOException handler
         * does not catch. Returns true only for HTTP 200.
         */
        fun hasInternetConnected(context: Context): Boolean {
            if (hasNetworkAvailable(context)) {
                try {
                    val connection =
                        URL(Constants.INTERNET_CHECK_URL).openConnection() as HttpURLConnection
                    connection.setRequestProperty("User-Agent", "ConnectionTest")
                    connection.setRequestProperty("Connection", "close")
                    connection.connectTimeout = 10000
                    connection.connect()
                    return (connection.responseCode == 200).also { connection.disconnect() } // 200 = "OK" code (http connection is fine).
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            } else {
                Log.w("classTag", "No network available!")
            }
            Log.d("classTag", "hasInternetConnected: false")
            return false
        }

        private fun hasNetworkAvailable(context: Context): Boolean {
            val service = Context.CONNECTIVITY_SERVICE
            val manager = context.getSystemService(service) as ConnectivityManager?
            val network = manager?.activeNetworkInfo
            Log.d("classTag", "hasNetworkAvailable: ${(network != null)}")
            return network?.isConnected ?: false
        }

        // Upper-cases the first letter of each space-separated word
        fun toCaptitalise(source: String): String {
            return try {
                val res = StringBuffer()
                val strArr = source.split(" ").toTypedArray()
                for (str in strArr) {
                    val stringArray = str.trim { it <= ' ' }.toCharArray()
                    if (stringArray.isEmpty()) continue
                    stringArray[0] = Character.toUpperCase(stringArray[0])
                    res.append(String(stringArray))
                    res.append(" ")
                }
                res.toString().trim { it <= ' ' }

            } catch (e: Exception) {
                ""
            }
        }


        /**
         * The dialog cannot be cancelled by back or an outside touch, so the OK button is the only
         * way to close it.
         */
        fun openAlertDialog(messageText: String, titleText: String, context: Context) {
            val dialogBuilder = AlertDialog.Builder(context)

            // set message of alert dialog
            dialogBuilder.setMessage(messageText)
                .setCancelable(false)
                .setPositiveButton(
                    context.getString(R.string.ok_text),
                    DialogInterface.OnClickListener { dialog, id ->
                        dialog.dismiss()
                    })

            val alert = dialogBuilder.create()

            // show alert dialog
            alert.setTitle(titleText)
            alert.show()
        }

        fun View.show() {
            this.visibility = View.VISIBLE
        }

        /**
         * GONE also frees the view's layout space. Because these extensions are members of the
         * companion, they are usable only where that companion is in scope or where they are
         * imported from it.
         */
        fun View.hide() {
            this.visibility = View.GONE
        }

        /**
         * Rounds half-up, so 12.3456789 gives 12.345679, and formatTwoDigits turns 3.14159 into
         * 3.14. The decimal separator follows the default locale.
         */
        fun formatSixDigits(d: Double): String {
            return "%.6f".format(d)
        }

        fun formatTwoDigits(d: Double): String {
            return "%.2f".format(d)
        }
    }
}
