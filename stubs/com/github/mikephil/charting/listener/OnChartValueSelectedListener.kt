/*
 * Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: the pie chart
 * members the dashboard calls. See charts/PieChart.kt.
 */
package com.github.mikephil.charting.listener

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight

interface OnChartValueSelectedListener {
    fun onValueSelected(e: Entry?, h: Highlight?)

    fun onNothingSelected()
}
