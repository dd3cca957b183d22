/*
 * Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: the pie chart
 * members the dashboard calls. See charts/PieChart.kt.
 */
package com.github.mikephil.charting.data

import com.github.mikephil.charting.formatter.PercentFormatter
import com.github.mikephil.charting.utils.MPPointF

open class Entry(val y: Float, val data: Any?)

class PieEntry(value: Float, val label: String, data: Any) : Entry(value, data)

class PieDataSet(val entries: List<PieEntry>, val label: String) {
    var sliceSpace = 0f
    var selectionShift = 0f
    var iconsOffset = MPPointF(0f, 0f)
    var colors: List<Int> = listOf(0xFF3F51B5.toInt())
    private var drawIcons = true

    fun setDrawIcons(enabled: Boolean) {
        drawIcons = enabled
    }
}

class PieData(val dataSet: PieDataSet) {
    internal var valueFormatter = PercentFormatter()
    internal var valueTextSize = 11f
    internal var valueTextColor = 0

    /**
     * Accepts only a PercentFormatter in this stub, while MPAndroidChart's PieData takes any value
     * formatter.
     */
    fun setValueFormatter(formatter: PercentFormatter) {
        valueFormatter = formatter
    }

    fun setValueTextSize(size: Float) {
        valueTextSize = size
    }

    fun setValueTextColor(color: Int) {
        valueTextColor = color
    }
}
