/*
 * Makes a FloatingActionButton draggable. The view listens to its own touches. On down it records
 * the finger's screen position and its offset to the button, and on each move it places the button
 * within its parent. An up that stayed inside the touch slop becomes performClick.
 */
package gov.fenrodor.ppms.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlin.math.abs

/**
 * A floating action button the user can drag anywhere inside its parent. A touch that ends where
 * it began is a tap and is delivered as a click.
 */
class MovableFloatingActionButton(context: Context, attrs: AttributeSet?) :
    FloatingActionButton(context, attrs), View.OnTouchListener {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downRawX = 0f
    private var downRawY = 0f
    private var offsetX = 0f
    private var offsetY = 0f

    init {
        setOnTouchListener(this)
    }

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = event.rawX
                downRawY = event.rawY
                // Keeping this offset holds the same point of the button under the finger, so the
                // button doesn't jump to put its corner there.
                offsetX = x - downRawX
                offsetY = y - downRawY
            }
            MotionEvent.ACTION_MOVE -> {
                val parent = parent as View
                // The button stays within 0 to parent width minus its own. maxOf(0, …) keeps the
                // upper bound from falling below 0 when the button is wider than its parent, which
                // coerceIn would reject.
                x = (event.rawX + offsetX).coerceIn(0f, maxOf(0, parent.width - width).toFloat())
                y = (event.rawY + offsetY).coerceIn(0f, maxOf(0, parent.height - height).toFloat())
            }
            MotionEvent.ACTION_UP -> {
                if (abs(event.rawX - downRawX) < touchSlop && abs(event.rawY - downRawY) < touchSlop) {
                    performClick()
                }
            }
        }
        // Consuming every event keeps the view's own touch handling from seeing them, so a click
        // reaches listeners only through performClick above.
        return true
    }
}
