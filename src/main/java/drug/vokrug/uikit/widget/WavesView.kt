/*
 * Draws concentric stroked circles around a point near the view's centre and animates them
 * outwards so they seem to ripple without end. XML attributes read once in init set the colour,
 * stroke, margins, radii, fade and spacing. onSizeChanged then derives the centre, the outer limit
 * and an automatic starting radius from the measured size. While the view is attached, an infinite
 * ValueAnimator sweeps an offset from 0 to waveGap, and on each frame onDraw lays circles every
 * waveGap from the start radius up to the limit, fading each one's alpha by its distance.
 */
package drug.vokrug.uikit.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.graphics.ColorUtils
import drug.vokrug.uikit.InterpolationUtils
import drug.vokrug.uikit.R
import kotlin.math.hypot
import kotlin.math.min

class WavesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int? = 0
) : View(context, attrs, defStyleAttr ?: 0) {

    enum class FittingType(val id: Int) {
        UNDEFINED(0), WRAP_OVER(1), FIT_HORIZONTAL(2), FIT_VERTICAL(3), FIT(4)
    }

    enum class InterpolationType(val id: Int) {
        LINEAR(0), QUADRATIC(1), CUBIC(2)
    }

    companion object {
        /**
         * A value of -1 means unset: initialRadius then falls back to the size-derived value, and
         * maxRadius stays -1 under UNDEFINED fitting, so no circle is drawn.
         */
        private const val DEFAULT_INITIAL_RADIUS = -1f
        private const val DEFAULT_INITIAL_FADE_OFFSET = 0f
        private const val DEFAULT_SPEED = 1f
        private const val DEFAULT_MAX_RADIUS = -1f
        private val DEFAULT_FITTING_TYPE = FittingType.UNDEFINED
        private val DEFAULT_FADING_INTERPOLATION_TYPE = InterpolationType.LINEAR
    }

    private var initialRadiusAuto = 0f
    private var maxRadius: Float = 0f
    /**
     * Computed on every read, so an explicit attribute always wins over the automatic value.
     */
    private val initialRadius: Float
        get() = if (attrInitialRadius == DEFAULT_INITIAL_RADIUS) initialRadiusAuto else attrInitialRadius
    private var initialFadeOffset = 0f
    /**
     * Current animated value in the range 0..waveGap, added to every circle's radius.
     */
    private var waveRadiusNormalizedOffset = 0f
    /**
     * Base ARGB colour from XML; its alpha is the ceiling that onDraw scales for each circle.
     * Because onDraw reapplies it on every frame, a change takes effect on the next redraw.
     */
    var color = 0
    private var opacityMultiplier = 1f
    private var marginStart = 0f
    private var marginEnd = 0f
    private var marginTop = 0f
    private var marginBottom = 0f
    private var attrMaxRadius = DEFAULT_MAX_RADIUS
    private var attrInitialRadius = DEFAULT_INITIAL_RADIUS
    private var waveGap = 0f
    /**
     * Replaced in fillAttributes; without XML attributes color stays 0, which is fully
     * transparent, and waveGap stays 0, so onDraw returns at once.
     */
    private var wavePaint: Paint = Paint()
    private var waveAnimator: ValueAnimator? = null
    private var center = PointF(0f, 0f)
    private var speed = DEFAULT_SPEED
    private var fittingType = DEFAULT_FITTING_TYPE
    private var fadingInterpolationType = DEFAULT_FADING_INTERPOLATION_TYPE

    init {

        attrs?.also {
            val typedArray = context.theme.obtainStyledAttributes(
                it,
                R.styleable.WavesView,
                0, 0
            )

            fillAttributes(typedArray)

            typedArray.recycle()
        }
    }

    private fun fillAttributes(attrs: TypedArray) {
        wavePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = attrs.getColor(R.styleable.WavesView_wave_color, Color.TRANSPARENT).also { this@WavesView.color = it }
            strokeWidth = attrs.getDimension(R.styleable.WavesView_wave_stroke_width, 0f)
            style = Paint.Style.STROKE
        }
        opacityMultiplier = attrs.getFloat(R.styleable.WavesView_wave_color_opacity, 1f)
        marginStart = attrs.getDimension(R.styleable.WavesView_emitter_margin_start, 0f)
        marginEnd = attrs.getDimension(R.styleable.WavesView_emitter_margin_end, 0f)
        marginTop = attrs.getDimension(R.styleable.WavesView_emitter_margin_top, 0f)
        marginBottom = attrs.getDimension(R.styleable.WavesView_emitter_margin_bottom, 0f)
        attrMaxRadius = attrs.getDimension(R.styleable.WavesView_emitter_max_radius, DEFAULT_MAX_RADIUS)
        attrInitialRadius = attrs.getDimension(R.styleable.WavesView_emitter_initial_radius, DEFAULT_INITIAL_RADIUS)
        initialFadeOffset = attrs.getDimension(R.styleable.WavesView_emitter_initial_fade_offset, DEFAULT_INITIAL_FADE_OFFSET)
        val fittingValue = attrs.getInt(R.styleable.WavesView_fitting_type, DEFAULT_FITTING_TYPE.id)
        // Unknown integers fall back to the defaults instead of failing.
        fittingType = FittingType.values().firstOrNull { it.id == fittingValue } ?: DEFAULT_FITTING_TYPE
        speed = attrs.getFloat(R.styleable.WavesView_emitter_speed, DEFAULT_SPEED)
        val fadingInterpolationValue = attrs.getInt(R.styleable.WavesView_fading_interpolation, DEFAULT_FADING_INTERPOLATION_TYPE.id)
        fadingInterpolationType = InterpolationType.values().firstOrNull { it.id == fadingInterpolationValue } ?: DEFAULT_FADING_INTERPOLATION_TYPE
        // The fallback spacing of 50 is in raw pixels, not dp.
        waveGap = attrs.getDimension(R.styleable.WavesView_wave_gap, 50f)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Margins shift the emitter: start and top move it right and down, while end and bottom
        // move it back. For a 200x100 view with marginStart 20, the centre is (120, 50).
        center.set(w / 2f + marginStart - marginEnd, h / 2f + marginTop - marginBottom)
        maxRadius = when (fittingType) {
            FittingType.UNDEFINED -> attrMaxRadius
            // Distance from the view origin to the centre, so circles reach the top-left corner;
            // centre (120, 50) gives 130.
            FittingType.WRAP_OVER -> hypot(center.x, center.y)
            FittingType.FIT_HORIZONTAL -> w / 2f
            FittingType.FIT_VERTICAL -> h / 2f
            FittingType.FIT -> min(w, h) / 2f
        }
        // Width 200 and gap 50 give a starting radius of 4.
        initialRadiusAuto = w / waveGap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Zero spacing would never advance drawingRadius and would loop forever, so tiny or
        // negative gaps draw nothing.
        if (waveGap < 0.1f) return

        // The animated offset shifts every wave outwards; waves are then spaced by waveGap
        var drawingRadius = initialRadius + waveRadiusNormalizedOffset

        while (drawingRadius < maxRadius) {
            // Within initialFadeOffset of the start, alpha ramps up from 0; beyond that point it
            // falls linearly to 0 at maxRadius. With start 4, fade offset 10 and max 104, radius 9
            // gives 0.5 and radius 64 gives 1 - 50/90 ≈ 0.44.
            var alphaMultiplier = if (drawingRadius < initialRadius + initialFadeOffset) {
                if (initialFadeOffset != 0f) {
                    (drawingRadius - initialRadius) / initialFadeOffset
                } else 1f
            } else {
                val fadeOffset = initialRadius + initialFadeOffset
                1 - ((drawingRadius - fadeOffset) / (maxRadius - fadeOffset))
            }

            // The QUADRATIC and CUBIC branches remap the linear factor through InterpolationUtils
            // before it is applied.
            alphaMultiplier = when (fadingInterpolationType) {
                InterpolationType.LINEAR -> alphaMultiplier
                InterpolationType.QUADRATIC -> InterpolationUtils.getBezierQuadraticInterpolation(0f, 1f, 0.25f, alphaMultiplier)
                InterpolationType.CUBIC -> InterpolationUtils.getBezierCubicInterpolation(0f, 1f, alphaMultiplier)
            }
            // Scales the colour's own alpha byte: alpha 200 with factors 0.5 and 0.8 gives 80.
            wavePaint.color = ColorUtils.setAlphaComponent(color, ((color shr 24 and 0xFF) * alphaMultiplier * opacityMultiplier).toInt())
            canvas.drawCircle(center.x, center.y, drawingRadius, wavePaint)
            drawingRadius += waveGap
        }
    }

    private fun setWaveRadiusNormalizedOffset(offset: Float) {
        waveRadiusNormalizedOffset = offset
        // Defers the redraw to the next display frame instead of invalidating immediately.
        postInvalidateOnAnimation()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // One cycle moves every circle out by exactly one gap, so on restart each circle sits
        // where its outer neighbour was and the loop looks continuous.
        waveAnimator = ValueAnimator.ofFloat(0f, waveGap).apply {
            repeatMode = ValueAnimator.RESTART
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            // Speed divides a 1500 ms base, so speed 2 gives 750 ms per cycle; zero or negative
            // speed gives a duration of 0.
            duration = if (speed > 0) {
                (1500L / speed).toLong()
            } else 0L
            addUpdateListener { animation -> setWaveRadiusNormalizedOffset(animation.animatedValue as Float) }
            start()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelling stops updates for the detached view; a new animator is built on the next
        // attach.
        waveAnimator?.cancel()
        super.onDetachedFromWindow()
    }
}
