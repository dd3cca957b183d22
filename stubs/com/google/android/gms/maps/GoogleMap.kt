/*
 * Stand-in for Google Maps (play-services-maps): the real map is a renderer that needs Google Play
 * services on the device, which the Robolectric host lacks. This plain one keeps the markers, the
 * camera and the map type, lays each marker out as an image at its Web Mercator place on the
 * fragment's view, shows the map type as a background colour, and calls the marker-click and
 * info-window-click listeners when a marker or its info window is tapped.
 */
package com.google.android.gms.maps

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}

class SupportMapFragment : Fragment() {
    private var map: GoogleMap? = null
    private val waiting = ArrayList<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = FrameLayout(inflater.context)
        map = GoogleMap(view)
        waiting.forEach { getMapAsync(it) }
        waiting.clear()
        return view
    }

    fun getMapAsync(callback: OnMapReadyCallback) {
        val ready = map ?: return run { waiting.add(callback) }
        Handler(Looper.getMainLooper()).post { callback.onMapReady(ready) }
    }
}

class CameraUpdate internal constructor(internal val position: CameraPosition)

object CameraUpdateFactory {
    fun newCameraPosition(position: CameraPosition) = CameraUpdate(position)

    /** The centre of the bounds, at the zoom that fits them in width x height less the padding. */
    fun newLatLngBounds(bounds: LatLngBounds, width: Int, height: Int, padding: Int): CameraUpdate {
        val sw = worldPoint(bounds.southwest, 0f)
        val ne = worldPoint(bounds.northeast, 0f)
        val fit = min((width - 2 * padding) / abs(ne.first - sw.first).coerceAtLeast(1e-9),
            (height - 2 * padding) / abs(sw.second - ne.second).coerceAtLeast(1e-9))
        val centre = LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
            (bounds.southwest.longitude + bounds.northeast.longitude) / 2)
        return CameraUpdate(CameraPosition(centre, log2(fit).toFloat().coerceIn(2f, 21f)))
    }
}

/** Web Mercator pixels of a point on a world 256 * 2^zoom pixels wide. */
internal fun worldPoint(p: LatLng, zoom: Float): Pair<Double, Double> {
    val size = 256.0 * 2.0.pow(zoom.toDouble())
    val s = sin(p.latitude * PI / 180)
    return Pair((p.longitude + 180) / 360 * size, (0.5 - ln((1 + s) / (1 - s)) / (4 * PI)) * size)
}

class GoogleMap internal constructor(internal val view: FrameLayout) {
    interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    interface OnInfoWindowClickListener {
        fun onInfoWindowClick(marker: Marker)
    }

    companion object {
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_HYBRID = 4
    }

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set
    private var mapType = MAP_TYPE_NORMAL
    private val markers = ArrayList<Marker>()
    private var markerClickListener: OnMarkerClickListener? = null
    private var infoWindowClickListener: OnInfoWindowClickListener? = null
    private val infoWindow = TextView(view.context)
    private var infoWindowMarker: Marker? = null

    init {
        infoWindow.setBackgroundColor(Color.WHITE)
        infoWindow.setTextColor(Color.BLACK)
        infoWindow.setPadding(8, 4, 8, 4)
        infoWindow.visibility = View.GONE
        infoWindow.setOnClickListener { infoWindowMarker?.let { infoWindowClickListener?.onInfoWindowClick(it) } }
        view.addView(infoWindow, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> markers.forEach { place(it) } }
        setMapType(MAP_TYPE_NORMAL)
    }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = update.position
        markers.forEach { place(it) }
    }

    fun animateCamera(update: CameraUpdate) = moveCamera(update)

    fun setOnMarkerClickListener(listener: OnMarkerClickListener) {
        markerClickListener = listener
    }

    fun setOnInfoWindowClickListener(listener: OnInfoWindowClickListener) {
        infoWindowClickListener = listener
    }

    fun addMarker(options: MarkerOptions): Marker {
        val image = ImageView(view.context)
        val marker = Marker(this, image, options)
        image.tag = marker
        image.setOnClickListener { click(marker) }
        view.addView(image, FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        markers.add(marker)
        place(marker)
        return marker
    }

    fun getMapType() = mapType

    /** Road maps show as a light ground, satellite (hybrid) as a dark one. */
    fun setMapType(type: Int) {
        mapType = type
        view.setBackgroundColor(if (type == MAP_TYPE_HYBRID) Color.rgb(40, 70, 45) else Color.rgb(236, 231, 218))
    }

    /** Anchors the marker's image at the bottom centre of its screen point. */
    internal fun place(marker: Marker) {
        val at = worldPoint(marker.position, cameraPosition.zoom)
        val centre = worldPoint(cameraPosition.target, cameraPosition.zoom)
        val image = marker.image
        image.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        image.translationX = (at.first - centre.first + view.width / 2.0 - image.measuredWidth / 2.0).toFloat()
        image.translationY = (at.second - centre.second + view.height / 2.0 - image.measuredHeight).toFloat()
        if (marker == infoWindowMarker) {
            infoWindow.translationX = image.translationX
            infoWindow.translationY = image.translationY - infoWindow.height
        }
    }

    internal fun remove(marker: Marker) {
        markers.remove(marker)
        view.removeView(marker.image)
        if (marker == infoWindowMarker) {
            infoWindowMarker = null
            infoWindow.visibility = View.GONE
        }
    }

    /** A listener that returns false leaves the default: the marker's info window opens. */
    private fun click(marker: Marker) {
        if (markerClickListener?.onMarkerClick(marker) == true) return
        infoWindowMarker = marker
        infoWindow.text = marker.title
        infoWindow.visibility = View.VISIBLE
        infoWindow.bringToFront()
        place(marker)
    }
}
