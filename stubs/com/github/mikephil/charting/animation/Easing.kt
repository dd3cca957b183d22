/*
 * Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: the pie chart
 * members the dashboard calls. See charts/PieChart.kt.
 */
package com.github.mikephil.charting.animation

import android.animation.TimeInterpolator

object Easing {
    fun interface EasingFunction : TimeInterpolator

    /** Quadratic ease in, then out. */
    @JvmField
    val EaseInOutQuad = EasingFunction { t -> if (t < 0.5f) 2 * t * t else 1 - 2 * (1 - t) * (1 - t) }
}
