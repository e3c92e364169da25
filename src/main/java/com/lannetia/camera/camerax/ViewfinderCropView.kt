/*
 * Draws a tap-to-focus circle over a viewfinder child. A one-finger tap stores the point in this
 * layout's coordinates, redraws so the circle appears there, passes the point to the focus
 * callback and starts a timer that clears it. Every touch goes to the optional scale detector
 * first. A tap that ends a multi-finger gesture is ignored.
 */
package com.lannetia.camera.camerax

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannetia.camera.R
import drug.vokrug.pxF
import drug.vokrug.runAfterDelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

class ViewfinderCropView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Receives the tap point in this layout's coordinates, not the viewfinder's; taps invoke
     * nothing until setupFocus supplies it.
     */
    private var focusAction: ((Float, Float) -> Unit)? = null
    /**
     * Set when a second finger goes down, so the ACTION_UP that ends a pinch is not taken as a
     * focus tap; that ACTION_UP also clears it.
     */
    private var isMultiTouchDetected: Boolean = false
    private var scaleGestureDetector: ScaleGestureDetector? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        style = Paint.Style.STROKE
        strokeWidth = context.pxF(FOCUS_STROKE_WIDTH_IN_DP)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    /**
     * A value of -1 in both coordinates means no circle is shown; onDraw checks for it, and the
     * delayed reset restores it.
     */
    private var pointX = -1f
    private var pointY = -1f
    private var clearFocusViewDisposable: Disposable = Disposables.empty()
    private val viewFinder: View

    init {
        LayoutInflater.from(context).inflate(R.layout.viewfinder_crop, this)
        viewFinder = findViewById(R.id.view_finder)

        viewFinder.setOnTouchListener { view, event ->
            scaleGestureDetector?.onTouchEvent(event)
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                if (isMultiTouchDetected) {
                    isMultiTouchDetected = false
                } else {
                    // Event coordinates are relative to the viewfinder; adding its offset moves
                    // them into this layout, where onDraw paints. For example, a viewfinder at
                    // x=40 and a tap at 100 give 140.
                    pointX = view.x + event.x
                    pointY = view.y + event.y
                    drawFocusView()
                    focusAction?.invoke(pointX, pointY)
                }
                view.performClick()
            } else if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                isMultiTouchDetected = true
            }
            // Returning false leaves the event unconsumed, so the viewfinder's own touch handling
            // still runs.
            return@setOnTouchListener false
        }

        // A ViewGroup skips onDraw by default; without this the circle would never be drawn.
        setWillNotDraw(false)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (pointX != -1f && pointY != -1f) {
            canvas.drawCircle(pointX, pointY, context.pxF(12), paint)
        } else {
            canvas.drawColor(Color.TRANSPARENT)
        }
    }

    fun setupFocus(focusAction: (Float, Float) -> Unit) {
        this.focusAction = focusAction
    }

    fun setupScale(scaleGestureDetector: ScaleGestureDetector) {
        this.scaleGestureDetector = scaleGestureDetector
    }

    private fun drawFocusView() {
        invalidate()

        // Cancels the pending hide from an earlier tap so it cannot clear the new circle early;
        // each tap restarts the timer.
        clearFocusViewDisposable.dispose()
        // Hide the focus circle again after a short delay
        clearFocusViewDisposable = runAfterDelay(delay = FOCUS_SHOW_TIME, scheduler = AndroidSchedulers.mainThread()) {
            pointX = -1f
            pointY = -1f
            invalidate()
        }
    }

    companion object {
        private const val FOCUS_SHOW_TIME = 1L
        private const val FOCUS_STROKE_WIDTH_IN_DP = 2
    }
}
