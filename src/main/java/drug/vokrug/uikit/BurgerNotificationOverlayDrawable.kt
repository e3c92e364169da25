package drug.vokrug.uikit

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * Layer over the drawer ("burger") icon: a red dot of [size] px at its top right corner, drawn only
 * while a notification is shown.
 */
class BurgerNotificationOverlayDrawable(private val size: Int) : Drawable() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.RED }
    private var showNotification = false

    fun setShowNotification(show: Boolean) {
        if (showNotification != show) {
            showNotification = show
            invalidateSelf()
        }
    }

    override fun draw(canvas: Canvas) {
        if (!showNotification) return
        val r = size / 2f
        canvas.drawCircle(bounds.right - r, bounds.top + r, r, paint)
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
