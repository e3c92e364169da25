/*
 * Stateless helpers for views and bitmaps: lazy iteration over a ViewGroup's children, uniform
 * scaling, choosing the status bar icon flag from a theme color, and painting a linear gradient
 * over or under a bitmap. Each function works only on its receiver and arguments.
 */
package drug.vokrug.uikit

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.annotation.ColorInt
import androidx.core.graphics.ColorUtils

import drug.vokrug.getAttrColor

fun ViewGroup.getViews(): List<View> {
    return asSequence().toList()
}

/**
 * The iterator walks child indexes from 0 and stops at the first null from getChildAt, which comes
 * once the position passes the last child. Each call to iterator() starts again from index 0.
 */
fun ViewGroup.asSequence(): Sequence<View> {
    return object : Sequence<View> {
        override fun iterator(): Iterator<View> {
            return object : Iterator<View> {
                private var nextValue: View? = null
                private var done = false
                private var position: Int = 0
                override fun hasNext(): Boolean {
                    // The fetched child is cached, so repeated hasNext calls do not advance the
                    // position.
                    if (nextValue == null && !done) {
                        nextValue = getChildAt(position)
                        position++
                        if (nextValue == null) {
                            done = true
                        }
                    }
                    return nextValue != null
                }

                /**
                 * The child is fetched through hasNext, then the cache is cleared so the next
                 * hasNext moves to the following index.
                 */
                override fun next(): View {
                    if (!hasNext()) {
                        throw NoSuchElementException()
                    }
                    val answer = nextValue
                    nextValue = null
                    return answer!!
                }
            }
        }
    }
}

fun View.scale(scale: Float) {
    scaleX = scale
    scaleY = scale
}

/**
 * Does nothing below API 23. The color is resolved from the given theme attribute.
 */
fun Window.applyStatusBarIconsTint(isDarkTint: Boolean, statusBarColorAttr: Int = R.attr.themeBackground) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        val statusBarColor = getAttrColor(context, statusBarColorAttr)
        with(this) {
            // True when luminance is under 0.5. For example, black (0.0) sets it and white (1.0)
            // clears it.
            val isSystemBarColorLight = ColorUtils.calculateLuminance(statusBarColor) < 0.5
            // When the flag matches isDarkTint, the light-status-bar bit is cleared, otherwise it
            // is set. For example, black with isDarkTint true clears it, and black with false sets
            // it.
            if (isSystemBarColorLight == isDarkTint) {
                setStatusBarColor(statusBarColor)
                // The and with inv() removes only this bit and keeps any other visibility flags.
                decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                // The or adds only this bit and leaves the other flags unchanged.
                decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                setStatusBarColor(statusBarColor)
            }
        }
    }
}

/**
 * Returns a new ARGB_8888 bitmap the size of the original, which is only read and drawn onto the
 * copy.
 */
fun addGradient(originalBitmap: Bitmap, @ColorInt startColor: Int,
                @ColorInt endColor: Int, rotationInDegrees: Double = 0.0,
                drawAsBackground: Boolean = false): Bitmap {
    val w = originalBitmap.getWidth()
    val h = originalBitmap.getHeight()
    val rotationInRadians = Math.toRadians(rotationInDegrees)
    val x1 = 0.0
    val y1 = 0.0
    // The gradient runs from the origin along a vector of length h at the given angle. At 0
    // degrees with w 200 and h 100, the colors change over x 0 to 100, and CLAMP holds endColor
    // from there to 200.
    val x0 = h * Math.cos(rotationInRadians)
    val y0 = h * Math.sin(rotationInRadians)

    val updatedBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(updatedBitmap)
    canvas.drawBitmap(originalBitmap, 0f, 0f, null)
    val paint = Paint()
    val shader = LinearGradient(
        x1.toFloat(), y1.toFloat(), x0.toFloat(), y0.toFloat(), startColor, endColor,
        Shader.TileMode.CLAMP
    )

    // SRC_OVER paints the gradient over the copied image. DST_OVER places it behind, so it shows
    // only where the copy is transparent.
    val mode = if (drawAsBackground) PorterDuff.Mode.DST_OVER else PorterDuff.Mode.SRC_OVER
    paint.shader = shader
    paint.xfermode = PorterDuffXfermode(mode)
    canvas.drawRect(0f, 0f, w.toFloat(), h.toFloat(), paint)
    return updatedBitmap
}
