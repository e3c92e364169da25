/*
 * Turns raw touch events on a view into two subclass hooks: every event reaches onTouchView, and a
 * short, nearly motionless down-up pair calls onClick. ACTION_DOWN stores the time and position
 * that ACTION_UP measures against. Each event then goes to a GestureDetector whose listener
 * accepts every down, so onTouch returns true and later events of the gesture keep arriving.
 */
package drug.vokrug.stories.presentation.storiesview

import android.app.Activity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

open class OnStoriesTouchListener(context: Activity) : View.OnTouchListener {
    private var startClickTime: Long = 0
    private var touchDownX = 0f
    private var touchDownY = 0f

    private val gestureDetector = GestureDetector(context, GestureListener())

    open fun onTouchView(view: View, event: MotionEvent): Boolean {
        return false
    }

    open fun onClick(view: View) {}

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Its result is ignored.
        onTouchView(view, event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startClickTime = now()
                touchDownX = event.x
                touchDownY = event.y
            }
            MotionEvent.ACTION_UP -> {
                val touchUpX = event.x
                val touchUpY = event.y

                if (isAClick(touchDownX, touchUpX, touchDownY, touchUpY)) {
                    onClick(view)
                }
            }
        }

        return gestureDetector.onTouchEvent(event)
    }

    private fun isAClick(startX: Float, endX: Float, startY: Float, endY: Float): Boolean {
        val differenceX = Math.abs(startX - endX)
        val differenceY = Math.abs(startY - endY)
        val clickDuration = now() - startClickTime

        // Moves add x and y: 40 px plus 30 px is 70, under 150, so a 120 ms press counts; 200 ms
        // or more never does.
        return (clickDuration < CLICK_TIME_THRESHOLD) && (differenceX + differenceY < TOUCH_MOVE_THRESHOLD)
    }

    private fun now() = System.currentTimeMillis()

    companion object {
        private const val CLICK_TIME_THRESHOLD = 200L
        private const val TOUCH_MOVE_THRESHOLD = 150L
    }

    private class GestureListener : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent): Boolean {
            return true
        }
    }
}
