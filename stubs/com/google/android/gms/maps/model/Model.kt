/*
 * Stand-in for the Google Maps model classes (play-services-maps, see GoogleMap.kt): positions,
 * bounds, camera positions, bitmap icons and markers, with the members this app calls.
 */
package com.google.android.gms.maps.model

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.google.android.gms.maps.GoogleMap

/**
 * Unlike play-services-maps, which clamps latitude to -90..90, wraps longitude into -180..180 and
 * compares LatLng by value, this stub keeps both numbers as given and compares by identity.
 */
class LatLng(@JvmField val latitude: Double, @JvmField val longitude: Double)

class LatLngBounds(@JvmField val southwest: LatLng, @JvmField val northeast: LatLng) {
    class Builder {
        private var south = Double.NaN
        private var west = Double.NaN
        private var north = Double.NaN
        private var east = Double.NaN

        fun include(point: LatLng): Builder {
            south = if (south.isNaN()) point.latitude else minOf(south, point.latitude)
            north = if (north.isNaN()) point.latitude else maxOf(north, point.latitude)
            west = if (west.isNaN()) point.longitude else minOf(west, point.longitude)
            east = if (east.isNaN()) point.longitude else maxOf(east, point.longitude)
            return this
        }

        /**
         * With no include call this gives NaN corners, where the library's build throws
         * IllegalStateException.
         */
        fun build() = LatLngBounds(LatLng(south, west), LatLng(north, east))
    }
}

class CameraPosition(@JvmField val target: LatLng, @JvmField val zoom: Float) {
    class Builder {
        private var target = LatLng(0.0, 0.0)
        private var zoom = 2f

        fun target(target: LatLng) = apply { this.target = target }

        fun zoom(zoom: Float) = apply { this.zoom = zoom }

        fun build() = CameraPosition(target, zoom)
    }
}

class BitmapDescriptor internal constructor(internal val load: (Context) -> Bitmap?)

object BitmapDescriptorFactory {
    fun fromBitmap(image: Bitmap) = BitmapDescriptor { image }

    fun fromResource(resourceId: Int) = BitmapDescriptor { BitmapFactory.decodeResource(it.resources, resourceId) }
}

class MarkerOptions {
    internal var position = LatLng(0.0, 0.0)
    internal var icon: BitmapDescriptor? = null
    internal var title: String? = null
    internal var snippet: String? = null

    fun position(position: LatLng) = apply { this.position = position }

    fun icon(icon: BitmapDescriptor?) = apply { this.icon = icon }

    fun title(title: String) = apply { this.title = title }

    fun snippet(snippet: String) = apply { this.snippet = snippet }
}

/** A marker on a GoogleMap, drawn by its ImageView; a null icon draws the platform's location icon. */
class Marker internal constructor(private val map: GoogleMap, internal val image: ImageView, options: MarkerOptions) {
    val title = options.title
    val snippet = options.snippet
    var position = options.position
        set(value) {
            field = value
            map.place(this)
        }
    var rotation: Float
        get() = image.rotation
        set(value) {
            image.rotation = value
        }

    init {
        setIcon(options.icon)
    }

    fun setIcon(icon: BitmapDescriptor?) {
        val bitmap = icon?.load?.invoke(image.context)
        if (bitmap != null) image.setImageBitmap(bitmap) else image.setImageResource(android.R.drawable.ic_menu_mylocation)
        map.place(this)
    }

    fun remove() = map.remove(this)
}
