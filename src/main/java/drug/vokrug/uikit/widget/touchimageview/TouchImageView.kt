package drug.vokrug.uikit.widget.touchimageview

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * An image that the user zooms with two fingers and pans with one. zoom is the image's scale in view
 * pixels per image pixel, never below minZoom. With a crop view set, the image always covers that
 * view's rectangle (in this view's parent's coordinates, like this view); else it covers this view
 * where it is big enough and is centred where it is not.
 */
class TouchImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private val imageMatrixValues = Matrix()
    private var cropView: View? = null
    private var lastX = 0f
    private var lastY = 0f
    private var panX = 0f
    private var panY = 0f
    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoomAround(zoom * detector.scaleFactor, detector.focusX, detector.focusY)
            return true
        }
    })

    val imageWidth: Int get() = drawable?.intrinsicWidth ?: 0
    val imageHeight: Int get() = drawable?.intrinsicHeight ?: 0

    var minZoom = 0.01f
        set(value) {
            field = value
            if (scale < value) zoom = value
        }

    var maxZoom = 8f

    /** Setting it centres the image on the crop view (or on this view). */
    var zoom: Float
        get() = scale
        set(value) {
            scale = value.coerceIn(minZoom, maxOf(minZoom, maxZoom))
            val frame = frame()
            panX = frame.centerX() - left - imageWidth * scale / 2
            panY = frame.centerY() - top - imageHeight * scale / 2
            applyMatrix()
        }
    private var scale = 1f

    init {
        scaleType = ScaleType.MATRIX
    }

    fun setCropView(view: View) {
        cropView = view
        applyMatrix()
    }

    fun removeCropView() {
        cropView = null
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // the super constructor sets android:src before this class's fields exist
        @Suppress("SENSELESS_COMPARISON")
        if (imageMatrixValues != null) zoom = scale
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) applyMatrix()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_POINTER_DOWN -> {
                val i = if (event.actionMasked == MotionEvent.ACTION_POINTER_UP && event.actionIndex == 0) 1 else 0
                lastX = event.getX(i)
                lastY = event.getY(i)
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                panX += event.x - lastX
                panY += event.y - lastY
                lastX = event.x
                lastY = event.y
                applyMatrix()
            }
        }
        return true
    }

    private fun zoomAround(newZoom: Float, focusX: Float, focusY: Float) {
        val z = newZoom.coerceIn(minZoom, maxOf(minZoom, maxZoom))
        panX = focusX - (focusX - panX) * z / scale
        panY = focusY - (focusY - panY) * z / scale
        scale = z
        applyMatrix()
    }

    /** The rectangle the image must cover, in this view's parent's coordinates. */
    private fun frame(): RectF = cropView?.let { RectF(it.x, it.y, it.x + it.width, it.y + it.height) }
        ?: RectF(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

    private fun applyMatrix() {
        val frame = frame()
        panX = clampPan(panX, imageWidth * zoom, frame.left - left, frame.right - left)
        panY = clampPan(panY, imageHeight * zoom, frame.top - top, frame.bottom - top)
        imageMatrixValues.setScale(zoom, zoom)
        imageMatrixValues.postTranslate(panX, panY)
        imageMatrix = imageMatrixValues
        invalidate()
    }

    private fun clampPan(pan: Float, size: Float, from: Float, to: Float): Float =
        if (size >= to - from) pan.coerceIn(to - size, from) else from + (to - from - size) / 2
}
