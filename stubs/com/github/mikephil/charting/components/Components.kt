/*
 * Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: the pie chart
 * members the dashboard calls. See charts/PieChart.kt.
 */
package com.github.mikephil.charting.components

class Description {
    var isEnabled = true
}

class Legend {
    enum class LegendVerticalAlignment { TOP }
    enum class LegendHorizontalAlignment { RIGHT }
    enum class LegendOrientation { VERTICAL }

    var textColor = 0
    var textSize = 12f
    var verticalAlignment = LegendVerticalAlignment.TOP
    var horizontalAlignment = LegendHorizontalAlignment.RIGHT
    var orientation = LegendOrientation.VERTICAL
    var xEntrySpace = 0f
    var yEntrySpace = 0f
    var yOffset = 0f
    private var drawInside = false

    fun setDrawInside(drawInside: Boolean) {
        this.drawInside = drawInside
    }
}
