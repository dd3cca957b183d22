/*
 * Stand-in for GeoJsonLayer of android-maps-utils, which draws GeoJSON on a Google Map. The app
 * only declares fields of this type; maps-utils needs the real play-services-maps, which this
 * build replaces with the stand-in in com.google.android.gms.maps.
 */
package com.google.maps.android.data.geojson

class GeoJsonLayer
