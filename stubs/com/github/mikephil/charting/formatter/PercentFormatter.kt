/*
 * Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: the pie chart
 * members the dashboard calls. See charts/PieChart.kt.
 */
package com.github.mikephil.charting.formatter

class PercentFormatter {
    fun getFormattedValue(value: Float) = String.format("%.1f %%", value)
}
