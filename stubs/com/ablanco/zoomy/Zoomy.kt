// Stand-in for the Zoomy library (com.ablanco.zoomy, not served by the registry): the members the
// app calls. A registered view follows a two-finger pinch (scaled about the fingers, drawn over its
// neighbours) and springs back when the fingers lift; in immersive mode the system bars hide meanwhile.
package com.ablanco.zoomy

import android.annotation.SuppressLint
import android.app.Activity
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

class Zoomy private constructor() {

    class Builder(private val activity: Activity) {
        private var immersive = true
        private var target: View? = null

        fun enableImmersiveMode(enable: Boolean) = apply { immersive = enable }

        fun target(view: View) = apply { target = view }

        @SuppressLint("ClickableViewAccessibility")
        fun register() {
            val view = target ?: return
            var scale = 1f
            var savedUi = 0
            val detector = ScaleGestureDetector(activity, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
                    view.pivotX = detector.focusX
                    view.pivotY = detector.focusY
                    // The registered view itself is scaled and raised by translationZ, whereas the
                    // library zooms a bitmap copy of it drawn over the window.
                    view.translationZ = 100f
                    @Suppress("DEPRECATION")
                    if (immersive) activity.window.decorView.let {
                        savedUi = it.systemUiVisibility
                        it.systemUiVisibility = savedUi or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    }
                    return true
                }

                override fun onScale(detector: ScaleGestureDetector): Boolean {
                    scale = (scale * detector.scaleFactor).coerceIn(1f, 5f)
                    view.scaleX = scale
                    view.scaleY = scale
                    return true
                }
            })
            view.setOnTouchListener { _, event ->
                detector.onTouchEvent(event)
                val end = event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL
                if (end && scale != 1f) {
                    scale = 1f
                    view.animate().scaleX(1f).scaleY(1f).withEndAction { view.translationZ = 0f }.start()
                    @Suppress("DEPRECATION")
                    if (immersive) activity.window.decorView.systemUiVisibility = savedUi
                }
                event.pointerCount > 1 || detector.isInProgress
            }
        }
    }

    companion object {
        @JvmStatic
        fun unregister(view: View) {
            view.setOnTouchListener(null)
        }
    }
}
