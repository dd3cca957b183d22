/*
 * Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: a pie chart
 * view that keeps the data it is given, draws its slices (with the hole, the centre text and the
 * values), and reports the slice tapped to its OnChartValueSelectedListener.
 */
package com.github.mikephil.charting.charts

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin

class PieChart(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * The description and legend are kept but never drawn in this stub, whereas MPAndroidChart
     * draws both.
     */
    val description = Description()
    val legend = Legend()
    var data: PieData? = null
    var centerText: CharSequence? = null
    /**
     * The friction and rotation flags are only stored. This stub never turns the chart under a
     * drag, unlike MPAndroidChart, which rotates it by touch when rotation is enabled.
     */
    var dragDecelerationFrictionCoef = 0.9f
    var isDrawHoleEnabled = true
    var holeRadius = 50f
    var transparentCircleRadius = 55f
    var rotationAngle = 270f
    var isRotationEnabled = true
    var isHighlightPerTapEnabled = true
    private var usePercentValues = false
    private var extraOffsets = floatArrayOf(0f, 0f, 0f, 0f)
    private var holeColor = Color.WHITE
    private var transparentCircleColor = Color.WHITE
    private var transparentCircleAlpha = 100
    private var drawCenterText = true
    private var entryLabelColor = Color.WHITE
    private var entryLabelTextSize = 13f
    private var listener: OnChartValueSelectedListener? = null
    private var highlighted: Array<Highlight>? = null
    private var phase = 1f
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setUsePercentValues(enabled: Boolean) {
        usePercentValues = enabled
    }

    fun setExtraOffsets(left: Float, top: Float, right: Float, bottom: Float) {
        extraOffsets = floatArrayOf(left, top, right, bottom)
    }

    fun setHoleColor(color: Int) {
        holeColor = color
    }

    fun setTransparentCircleColor(color: Int) {
        transparentCircleColor = color
    }

    fun setTransparentCircleAlpha(alpha: Int) {
        transparentCircleAlpha = alpha
    }

    fun setDrawCenterText(enabled: Boolean) {
        drawCenterText = enabled
    }

    fun setEntryLabelColor(color: Int) {
        entryLabelColor = color
    }

    fun setEntryLabelTextSize(size: Float) {
        entryLabelTextSize = size
    }

    fun setOnChartValueSelectedListener(listener: OnChartValueSelectedListener) {
        this.listener = listener
    }

    /**
     * Highlights are kept but drawn no differently in this stub. MPAndroidChart draws the
     * highlighted slice pushed out by its data set's selection shift.
     */
    fun highlightValues(highs: Array<Highlight>?) {
        highlighted = highs
        invalidate()
    }

    /** Slices grow to their size over the duration, following the easing. */
    fun animateY(durationMillis: Int, easing: Easing.EasingFunction) {
        ValueAnimator.ofFloat(0f, 1f).apply {
            duration = durationMillis.toLong()
            interpolator = easing
            addUpdateListener { phase = it.animatedValue as Float; invalidate() }
            start()
        }
    }

    private fun radius() = min(width - extraOffsets[0] - extraOffsets[2], height - extraOffsets[1] - extraOffsets[3]) / 2

    private fun total() = data?.dataSet?.entries?.sumOf { it.y.toDouble() }?.toFloat() ?: 0f

    override fun onDraw(canvas: Canvas) {
        val set = data?.dataSet ?: return
        val total = total()
        val r = radius()
        val cx = width / 2f
        val cy = height / 2f
        val oval = RectF(cx - r, cy - r, cx + r, cy + r)
        var angle = rotationAngle
        set.entries.forEachIndexed { i, entry ->
            val sweep = if (total > 0) entry.y / total * 360f * phase else 0f
            paint.color = set.colors[i % set.colors.size]
            canvas.drawArc(oval, angle + set.sliceSpace / 2, (sweep - set.sliceSpace).coerceAtLeast(0f), true, paint)
            val mid = Math.toRadians((angle + sweep / 2).toDouble())
            val value = if (usePercentValues && total > 0) entry.y / total * 100 else entry.y
            paint.color = entryLabelColor
            paint.textSize = entryLabelTextSize
            paint.textAlign = Paint.Align.CENTER
            val tx = cx + r * 0.75f * cos(mid).toFloat()
            val ty = cy + r * 0.75f * sin(mid).toFloat()
            canvas.drawText(entry.label, tx, ty, paint)
            paint.color = data!!.valueTextColor
            paint.textSize = data!!.valueTextSize
            canvas.drawText(data!!.valueFormatter.getFormattedValue(value), tx, ty + paint.textSize, paint)
            angle += sweep
        }
        if (isDrawHoleEnabled) {
            paint.color = transparentCircleColor
            paint.alpha = transparentCircleAlpha
            canvas.drawCircle(cx, cy, r * transparentCircleRadius / 100, paint)
            paint.color = holeColor
            canvas.drawCircle(cx, cy, r * holeRadius / 100, paint)
        }
        if (drawCenterText && centerText != null) {
            paint.color = Color.DKGRAY
            paint.textSize = entryLabelTextSize
            canvas.drawText(centerText.toString(), cx, cy, paint)
        }
    }

    /** A tap on a slice selects its entry; a tap elsewhere selects nothing. */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        if (!isHighlightPerTapEnabled) return true
        val set = data?.dataSet
        val dx = event.x - width / 2f
        val dy = event.y - height / 2f
        val distance = hypot(dx, dy)
        val total = total()
        val inHole = isDrawHoleEnabled && distance < radius() * holeRadius / 100
        if (set == null || total <= 0 || distance > radius() || inHole) {
            listener?.onNothingSelected()
            return true
        }
        var tapped = (Math.toDegrees(atan2(dy, dx).toDouble()).toFloat() - rotationAngle) % 360f
        if (tapped < 0) tapped += 360f
        var start = 0f
        set.entries.forEachIndexed { i, entry ->
            start += entry.y / total * 360f
            // Tapping the slice that is already highlighted selects it again in this stub, while
            // MPAndroidChart clears the highlight and calls onNothingSelected.
            if (tapped < start) {
                highlightValues(arrayOf(Highlight(i.toFloat(), 0)))
                listener?.onValueSelected(entry, highlighted!![0])
                return true
            }
        }
        return true
    }
}
