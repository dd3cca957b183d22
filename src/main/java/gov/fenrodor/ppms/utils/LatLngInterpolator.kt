/*
 * Gives map positions part of the way between two points. Spherical takes the angle between the
 * points, blends their unit vectors with spherical interpolation weights and turns the result back
 * into latitude and longitude in degrees.
 */
package gov.fenrodor.ppms.utils

import com.google.android.gms.maps.model.LatLng
import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** A point at a fraction of the way between two positions. */
interface LatLngInterpolator {
    fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng

    /** Along the great circle through both points. */
    class Spherical : LatLngInterpolator {
        override fun interpolate(fraction: Float, a: LatLng, b: LatLng): LatLng {
            val fromLat = Math.toRadians(a.latitude)
            val fromLng = Math.toRadians(a.longitude)
            val toLat = Math.toRadians(b.latitude)
            val toLng = Math.toRadians(b.longitude)
            val sinHalfLat = sin((toLat - fromLat) / 2)
            val sinHalfLng = sin((toLng - fromLng) / 2)
            // The haversine formula gives the central angle between the two points, in radians.
            val angle = 2 * asin(sqrt(sinHalfLat * sinHalfLat + cos(fromLat) * cos(toLat) * sinHalfLng * sinHalfLng))
            val sinAngle = sin(angle)
            // When the points coincide or are opposite, sinAngle is near zero and the weights
            // below would divide by it. A plain blend of the degrees is used instead.
            if (sinAngle < 1E-6) {
                return LatLng(a.latitude + fraction * (b.latitude - a.latitude), a.longitude + fraction * (b.longitude - a.longitude))
            }
            val wa = sin((1 - fraction) * angle) / sinAngle
            val wb = sin(fraction * angle) / sinAngle
            val x = wa * cos(fromLat) * cos(fromLng) + wb * cos(toLat) * cos(toLng)
            val y = wa * cos(fromLat) * sin(fromLng) + wb * cos(toLat) * sin(toLng)
            val z = wa * sin(fromLat) + wb * sin(toLat)
            // Latitude comes from z against the horizontal length of the blended vector. Longitude
            // comes from atan2(y, x), which keeps it within -180 to 180.
            return LatLng(Math.toDegrees(atan2(z, sqrt(x * x + y * y))), Math.toDegrees(atan2(y, x)))
        }
    }
}
