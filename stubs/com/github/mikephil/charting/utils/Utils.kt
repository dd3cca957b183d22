/*
 * Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: the pie chart
 * members the dashboard calls. See charts/PieChart.kt.
 */
package com.github.mikephil.charting.utils

import android.graphics.Color

class MPPointF(var x: Float, var y: Float)

object ColorTemplate {
    @JvmField
    val COLORFUL_COLORS = intArrayOf(Color.rgb(46, 125, 50), Color.rgb(198, 40, 40), Color.rgb(249, 168, 37))

    @JvmField
    val PASTEL_COLORS = intArrayOf(Color.rgb(129, 199, 132), Color.rgb(239, 154, 154), Color.rgb(255, 224, 130))

    @JvmField
    val MATERIAL_COLORS = intArrayOf(Color.rgb(21, 101, 192), Color.rgb(230, 81, 0), Color.rgb(106, 27, 154))

    fun getHoloBlue() = Color.rgb(2, 136, 209)
}
