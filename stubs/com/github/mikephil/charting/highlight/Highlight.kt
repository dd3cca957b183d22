/*
 * Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: the pie chart
 * members the dashboard calls. See charts/PieChart.kt.
 */
package com.github.mikephil.charting.highlight

/** The slice at index [x] of the chart's data set. */
class Highlight(val x: Float, val dataSetIndex: Int)
