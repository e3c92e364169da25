/*
 * Draws a circular progress ring as an open arc that starts at the top and sweeps clockwise in
 * proportion to a 0–100 value. Radius, stroke and color come from XML attributes or defaults at
 * construction, and they fix the view's measured size for its lifetime. setProgress runs the value
 * through a ValueAnimator whose frames come back through onAnimationUpdate, which stores each
 * value and redraws. setProgressWithoutAnimation and resetProgress stop that animator and set the
 * value directly.
 */
package drug.vokrug.uikit.widget.progressbar

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.annotation.ColorInt
import androidx.annotation.IntRange
import androidx.annotation.Px

import drug.vokrug.getAttrColor
import drug.vokrug.pxF
import drug.vokrug.uikit.R

class CircleProgress : View, ValueAnimator.AnimatorUpdateListener {

    @Px
    private val viewSizeRect: RectF
    @Px
    private val ovalRect: RectF

    private val paint: Paint = Paint()

    @IntRange(from = 0L, to = 100L)
    private var animationProgress: Int = 0

    private var animationDuration = 300

    private var progressAnimator: ValueAnimator? = null

    val isAnimationRunning: Boolean
        get() = progressAnimator?.isRunning ?: false

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val radius: Float
        val strokeWidth: Float
        @ColorInt val color: Int
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProgress)

            // Attribute values are read as plain integers and converted through pxF, falling back
            // to 18 for the radius and 4 for the stroke.
            radius = context.pxF(typedArray.getInteger(R.styleable.CircleProgress_circle_radius, PARAMS_DEFAULT_RADIUS))
            strokeWidth = context.pxF(typedArray.getInteger(R.styleable.CircleProgress_circle_stroke, PARAMS_DEFAULT_STROKE))
            color = typedArray.getColor(R.styleable.CircleProgress_circle_color, getAttrColor(context, R.attr.themeSecondary))

            typedArray.recycle()
        } else {
            radius = context.pxF(PARAMS_DEFAULT_RADIUS)
            strokeWidth = context.pxF(PARAMS_DEFAULT_STROKE)
            color = getAttrColor(context, R.attr.themeSecondary)
        }
        paint.color = color
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        paint.isAntiAlias = true
        // Rounds the path's corners with half the stroke width.
        paint.pathEffect = CornerPathEffect(strokeWidth / 2)

        // With a radius of 18 and a stroke of 4 after conversion, the diameter is 44 and the view
        // is 52 square. The oval spans 4 to 48, so the stroke, centred on the oval's edge, stays
        // inside the view.
        val diameter = (radius + strokeWidth) * 2
        val viewSize = strokeWidth * 2 + diameter
        viewSizeRect = RectF(0f, 0f, viewSize, viewSize)
        ovalRect = RectF(strokeWidth, strokeWidth, diameter + strokeWidth, diameter + strokeWidth)

        animationProgress = 0
        // In the layout editor a fixed 70 is shown so that the ring is visible in previews.
        if (isInEditMode) {
            animationProgress = 70
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Ignores the parent's measure specs, so the size is always the one computed in the
        // constructor.
        setMeasuredDimension(viewSizeRect.width().toInt(), viewSizeRect.height().toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val degree = 360f / 100
        // Angle 270 is the top of the oval and each percent adds 3.6 degrees, so 70 sweeps 252
        // degrees. Passing false for useCenter leaves an open arc rather than a pie wedge.
        canvas.drawArc(ovalRect, 270f, animationProgress * degree, false, paint)
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        animationProgress = animation.animatedValue as Int
        invalidate()
    }

    /**
     * @param progress should be between 0 and 100
     */
    fun setProgress(@IntRange(from = 0L, to = 100L) progress: Int) {
        // Starting from the current animationProgress lets a call made mid-animation continue from
        // the displayed value instead of jumping. The duration is read here, so
        // setAnimationDuration only affects later calls.
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator().apply {
            duration = animationDuration.toLong()
            setIntValues(animationProgress, progress)
            addUpdateListener(this@CircleProgress)
            interpolator = LinearInterpolator()
            start()
        }
    }

    fun setProgressWithoutAnimation(@IntRange(from = 0L, to = 100L) progress: Int) {
        progressAnimator?.cancel()
        animationProgress = progress
        invalidate()
    }

    fun setColor(@ColorInt color: Int) {
        paint.color = color
    }

    fun setAnimationDuration(duration: Int) {
        animationDuration = duration
    }

    fun resetProgress() {
        // end() jumps the animator to its target and delivers that final value through
        // onAnimationUpdate, so the zero assignment has to come after it.
        progressAnimator?.end()
        animationProgress = 0
        invalidate()
    }

    companion object {

        private const val PARAMS_DEFAULT_RADIUS = 18
        private const val PARAMS_DEFAULT_STROKE = 4
    }
}
