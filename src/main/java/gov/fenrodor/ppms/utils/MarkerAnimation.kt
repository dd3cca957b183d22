/*
 * Slides a map marker. A runnable posts itself again on the main looper every 16 ms. Each run
 * turns the elapsed time into an eased fraction and sets the marker's position through the given
 * LatLngInterpolator.
 */
package gov.fenrodor.ppms.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.animation.AccelerateDecelerateInterpolator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

object MarkerAnimation {
    private const val DURATION_MS = 1000f

    /** Moves the marker to its new position over a second, a frame at a time on the main thread. */
    fun animateMarkerToGB(marker: Marker, finalPosition: LatLng, latLngInterpolator: LatLngInterpolator) {
        val startPosition = marker.position
        val handler = Handler(Looper.getMainLooper())
        val start = SystemClock.uptimeMillis()
        val interpolator = AccelerateDecelerateInterpolator()
        handler.post(object : Runnable {
            override fun run() {
                // Elapsed time over 1000 ms, capped at 1. At 500 ms t is 0.5; at 1 the easing
                // gives 1, so the last frame sets exactly finalPosition and stops.
                val t = ((SystemClock.uptimeMillis() - start) / DURATION_MS).coerceAtMost(1f)
                marker.position = latLngInterpolator.interpolate(interpolator.getInterpolation(t), startPosition, finalPosition)
                if (t < 1) {
                    handler.postDelayed(this, 16)
                }
            }
        })
    }
}
