/*
 * A custom View that draws a pill-shaped button (a round rect whose corner radius is half its
 * height, widened by the width of its text) holding an optional icon and text, and moves it to a
 * CommonBtnState either at once or with animation. setState writes the target values straight into
 * the shared animated* fields. animateToState instead fills the animations list with AnimDesc
 * items that run from the current animated values to the target. A pre-draw listener on the
 * ViewTreeObserver steps those items each frame by uptime clock, rebuilds the fill and outline
 * rects, and emits a Transformation through a PublishProcessor. onDraw reads the same fields and
 * keeps invalidating while items remain, which keeps the listener running until the whole duration
 * has passed.
 */
package drug.vokrug.uikit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Outline
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import androidx.core.content.res.ResourcesCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import drug.vokrug.BottomBarTransformation
import drug.vokrug.CommonBtnState
import drug.vokrug.px
import drug.vokrug.pxF
import drug.vokrug.set

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min

/**
 * The layoutParams must be ViewGroup.MarginLayoutParams and the parent a ViewGroup, because
 * setMargins and onLayout cast to those types.
 */
class RoundButton @JvmOverloads constructor(context: Context, attrs: AttributeSet) : View(context, attrs) {
    private val lSize = LSize(context)
    private val sSize = SSize(context)

    /**
     * A distance in pixels. Moves longer than twice this shrink the radius near the start and grow
     * it back near the end.
     */
    private val scaleUpDownLength = px(context, 80)

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val fillRect = RectF()
    private val outlineRect = Rect()

    /**
     * Shared by the center moves, the short-move radius change and the getScaleDuration lookups,
     * so the radius timing follows the same curve as the movement.
     */
    private val movementInterpolator = FastOutSlowInInterpolator()

    // Cache of computed scale durations keyed by (full length, duration, seek length)
    private val movementInterpolatorHackValues = mutableMapOf<Triple<Int, Long, Int>, Long>()


    /**
     * The out icon is the one being replaced: it fades and shrinks. The in icon fades in and
     * grows. Each has its own rect, alpha and scale so both can be drawn during a swap.
     */
    private var animatedOutIcon: Drawable? = null
    private var animatedOutIconAlpha = 255
    private var animatedOutIconScale = 0f
    private val outIconRect = Rect()
    private var animatedInIcon: Drawable? = null
    private var animatedInIconScale = 1f
    private var animatedInIconAlpha = 255
    private val inIconRect = Rect()

    /**
     * These are dereferenced with !! in onDraw only while the matching text is non-null, and every
     * path that sets a text also sets its metrics.
     */
    private var inTextFontMetrics: Paint.FontMetrics? = null
    private var outTextFontMetrics: Paint.FontMetrics? = null
    private val inTextPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        typeface = ResourcesCompat.getFont(context, R.font.roboto_medium)
        textAlign = Paint.Align.LEFT
        isLinearText = true
    }
    /**
     * This copies the typeface, alignment and flags of inTextPaint. animateToState then overwrites
     * its size and color with the previous in values.
     */
    private val outTextPaint = Paint(inTextPaint)
    private var animatedInText: String? = null
    private var animatedOutText: String? = null
    /**
     * Text clip area in text-local coordinates. Its right edge follows animatedWidth, and its
     * height is the taller of the two font heights.
     */
    private val animatedTextRect = RectF()

    /**
     * These fields are written by AnimDesc valueTo lambdas or by setState, and read by onDraw and
     * the listener. animatedWidth extends the pill to the right by the text width.
     */
    private var animatedCenterX = 0f
    private var animatedCenterY = 0f
    private var animatedRadius = 0f
    private var animatedColor = 0
    private var animatedWidth = 0f

    /**
     * animateToState replaces this list as a whole, so a new call drops any items still running.
     * Their start values come from the current animated fields, so motion picks up from wherever
     * it was.
     */
    private var animations = mutableListOf<AnimDesc<*>>()

    /**
     * These bound the whole run. Each item starts at animationStart plus its own delay, and the
     * list is cleared once now passes animationEnd.
     */
    private var animationStart = 0L
    private var animationEnd = 0L

    private val transformations = PublishProcessor.create<BottomBarTransformation.Transformation>()

    private var viewTreeObsr: ViewTreeObserver? = null

    fun transformations(): Flowable<BottomBarTransformation.Transformation> = transformations

    /**
     * On Lollipop and later, the elevation shadow follows outlineRect and animatedRadius, so it
     * matches the pill at every frame.
     */
    init {
        fillPaint.style = Paint.Style.FILL
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            elevation = context.pxF(2)
            outlineProvider = object : ViewOutlineProvider() {
                override fun getOutline(view: View?, outline: Outline?) {
                    outline?.setRoundRect(outlineRect, animatedRadius)
                }
            }
        }
    }

    /**
     * The state that animateToState starts from. setState also updates it.
     */
    private var currentState = CommonBtnState(0, 0, 0, 0, CommonBtnState.Size.L, false)

    /**
     * When the held observer is still alive this does nothing, so repeated calls from onLayout add
     * no duplicate listener. A dead or missing observer is replaced by the view's current one, and
     * the listener is added to it.
     */
    private fun checkObserver() {
        if (viewTreeObsr == null || viewTreeObsr?.isAlive != true) {
            if (viewTreeObsr?.isAlive == true) viewTreeObsr?.removeOnPreDrawListener(listener)
            viewTreeObsr = viewTreeObserver
            viewTreeObsr?.addOnPreDrawListener(listener)
        }
    }

    /**
     * Jumps to the state with no animation. The text, icon, color, center and radius all take
     * their final values here.
     */
    fun setState(state: CommonBtnState) {
        val spec = sizeSpec(state.size)
        val halfSize = spec.radius
        // The margins put the view's top-left at center minus radius. For example, centerX 200
        // with radius 28 gives marginStart 172.
        setMargins(state.centerX - halfSize,  state.centerY - halfSize)
        animatedCenterX = state.centerX.toFloat()
        animatedCenterY = state.centerY.toFloat()
        animatedRadius = halfSize.toFloat()
        animatedColor = state.color

        animatedInText = state.text
        animatedOutText = null
        inTextPaint.textSize = spec.textSize.toFloat()
        // A null textColor falls back to red.
        inTextPaint.color = state.textColor ?: Color.RED
        inTextPaint.alpha = 255
        inTextFontMetrics = inTextPaint.fontMetrics
        // With null text the width is 0, so the pill becomes a circle of diameter 2 × radius.
        animatedWidth = animatedInText?.let { inTextPaint.measureText(it) } ?: 0f
        animatedTextRect.set(0f, 0f, animatedWidth, inTextFontMetrics!!.bottom - inTextFontMetrics!!.top)

        animatedOutIcon = null
        animatedInIconScale = 1f
        animatedInIconAlpha = 255
        setInIcon(state, spec)

        currentState = state
        // The width is the diameter plus the text width. For example, radius 20 and text 60 give a
        // 100 × 40 rect.
        fillRect.set(0f, 0f, animatedRadius * 2f + animatedWidth, animatedRadius * 2f)
        outlineRect.set(fillRect)
        // The offset is the same one onDraw translates by, so the outline lines up with the drawn
        // pill.
        outlineRect.offset((animatedCenterX - animatedRadius).toInt(), (animatedCenterY - animatedRadius).toInt())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            invalidateOutline()
        }

        invalidate()
    }

    /**
     * The steps must keep this order. Positions are read from the current animated fields before
     * anything changes, and outTextPaint takes the old in paint's size and color before
     * inTextPaint is switched to the target.
     */
    fun animateToState(state: CommonBtnState, duration: Long) {
        Log.e("RoundButton", "animateToState: $state")

        val spec = sizeSpec(state.size)
        val halfSize = spec.radius
        setMargins(state.centerX - halfSize,  state.centerY - halfSize)

        animationStart = SystemClock.uptimeMillis()
        animationEnd = SystemClock.uptimeMillis() + duration

        val curColor = currentState.color
        val nextColor = state.color
        // The first applied frame of the color item overwrites this.
        animatedColor = nextColor

        val nextCenterX = state.centerX.toFloat()
        val nextCenterY = state.centerY.toFloat()

        animations = mutableListOf(
            AnimDesc(animatedCenterX, nextCenterX, movementInterpolator, duration, valueTo = { animatedCenterX = it.toFloat() }),
            AnimDesc(animatedCenterY, nextCenterY, movementInterpolator, duration, valueTo = { animatedCenterY = it.toFloat() })
        )

        // The straight-line distance of the move decides the radius behavior. For example, going
        // from (0,0) to (300,400) gives 500.
        addScaleAnimations(
            spec,
            duration,
            hypot(
                (animatedCenterX - nextCenterX).toDouble(),
                (animatedCenterY - nextCenterY).toDouble()
            ).toInt()
        )

        addIconAnimations(state, spec, duration)

        // The lambda treats its argument as 0..1 progress and mixes each ARGB channel linearly,
        // truncating to Int. For example, red going from 255 to 0 at progress 0.5 gives 127.5,
        // which becomes 127.
        animations.add(AnimDesc(curColor, nextColor, LinearInterpolator(), duration,
            valueAt = { value ->
                val progress = value.toFloat()
                val a = Color.alpha(curColor) - (Color.alpha(curColor) - Color.alpha(nextColor)) * progress
                val r = Color.red(curColor) - (Color.red(curColor) - Color.red(nextColor)) * progress
                val g = Color.green(curColor) - (Color.green(curColor) - Color.green(nextColor)) * progress
                val b = Color.blue(curColor) - (Color.blue(curColor) - Color.blue(nextColor)) * progress

                Color.argb(a.toInt(), r.toInt(), g.toInt(), b.toInt())
            },
            valueTo = { animatedColor = it.toInt() }))

        outTextPaint.textSize = inTextPaint.textSize
        outTextPaint.color = inTextPaint.color

        inTextPaint.textSize = spec.textSize.toFloat()
        inTextPaint.color = state.textColor ?: Color.RED

        outTextFontMetrics = outTextPaint.fontMetrics
        inTextFontMetrics = inTextPaint.fontMetrics

        animatedOutText = animatedInText
        animatedInText = state.text

        // A cross-fade: the new text goes from 0 to 255, and the old text fades from whatever
        // alpha it had reached to 0.
        animations.add(AnimDesc(0, 255, LinearInterpolator(), duration,
            valueTo = { inTextPaint.alpha = it.toInt() }))
        animations.add(AnimDesc(outTextPaint.alpha, 0, LinearInterpolator(), duration,
            valueTo = { outTextPaint.alpha = it.toInt() }))

        // Each width is measured with its own paint. The height takes the taller font so neither
        // text is clipped vertically.
        val widthFrom = animatedOutText?.let { outTextPaint.measureText(it) } ?: 0f
        val widthTo = animatedInText?.let { inTextPaint.measureText(it) } ?: 0f
        val height = Math.max(
            outTextFontMetrics!!.bottom - outTextFontMetrics!!.top,
            inTextFontMetrics!!.bottom - inTextFontMetrics!!.top
        )
        // The clip starts at the old width and is animated to the new one only when the two
        // differ.
        animatedTextRect.set(0f, 0f, widthFrom, height)
        if (widthFrom != widthTo) {
            animations.add(AnimDesc(widthFrom, widthTo, LinearInterpolator(), duration, valueTo = {
                animatedWidth = it.toFloat()
                animatedTextRect.right = animatedWidth
            }))
        }

        currentState = state

        // Invalidating starts a draw pass, and its pre-draw listener begins stepping the list.
        if (animations.isNotEmpty()) {
            invalidate()
        }
    }

    /**
     * The current in icon becomes the out icon, keeping its rect, alpha and scale. The new in icon
     * starts invisible at scale 0 until the first frame applies its items. All icon items use half
     * the duration, so the swap ends at the midpoint.
     */
    private fun addIconAnimations(state: CommonBtnState, nextStateSpec: SizeSpec, duration: Long) {
        animatedOutIcon = animatedInIcon
        outIconRect.set(inIconRect)
        animatedOutIconAlpha = animatedInIconAlpha
        animatedOutIconScale = animatedInIconScale
        animatedInIconAlpha = 0
        animatedInIconScale = 0f
        setInIcon(state, nextStateSpec)

        val dur = duration / 2
        animations.add(AnimDesc(animatedOutIconAlpha, 0, LinearInterpolator(), dur,
            valueTo = { animatedOutIconAlpha = it.toInt() }))
        animations.add(AnimDesc(animatedOutIconScale, 0.5f, LinearInterpolator(), dur,
            valueTo = { animatedOutIconScale = it.toFloat() }))

        // The new icon grows from 0.5 to 1 with acceleration while the old one shrinks toward 0.5,
        // so the two meet at half size.
        animations.add(AnimDesc(0, 255, LinearInterpolator(), dur,
            valueTo = { animatedInIconAlpha = it.toInt() }))
        animations.add(AnimDesc(0.5f, 1f, AccelerateInterpolator(), dur,
            valueTo = { animatedInIconScale = it.toFloat() }))
    }

    /**
     * A null icon id gives a null drawable. The bounds are a square of the spec's iconSize at the
     * origin, and the callback lets the drawable ask this view to redraw.
     */
    private fun setInIcon(state: CommonBtnState, nextStateSpec: SizeSpec) {
        animatedInIcon = state.icon?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                context.resources.getDrawable(it, context.theme)
            } else {
                @Suppress("DEPRECATION")
                context.resources.getDrawable(it)
            }
        }
        inIconRect.set(0, 0, nextStateSpec.iconSize, nextStateSpec.iconSize)
        animatedInIcon?.bounds = inIconRect
        animatedInIcon?.callback = this
    }

    private fun addScaleAnimations(nextStateSpec: SizeSpec, duration: Long, movementLength: Int) {
        // The radius shrinks and grows again only when the move is longer than twice
        // scaleUpDownLength. On shorter moves it animates straight to the target radius.
        val longMove = movementLength > scaleUpDownLength * 2 // in pixels
        // The radius never shrinks below the target's own radius, even when that is smaller than
        // the S size.
        val smallRadius = min(sSize.radius, nextStateSpec.radius)
        if (!longMove && animatedRadius != nextStateSpec.radius.toFloat()) {
            animations.add(AnimDesc(animatedRadius, nextStateSpec.radius, movementInterpolator, duration,
                valueTo = { animatedRadius = it.toFloat() }))
        }
        if (longMove && animatedRadius > smallRadius) {
            // The shrink lasts as long as the movement curve takes to cover the first
            // scaleUpDownLength. For example, with scaleUpDownLength 100 px and a 500 px move, it
            // ends when the interpolated distance reaches 100.
            val dur = getScaleDuration(movementLength, duration, scaleUpDownLength)
            animations.add(AnimDesc(animatedRadius, smallRadius, AccelerateInterpolator(), dur,
                valueTo = { animatedRadius = it.toFloat() }))
        }
        if (longMove && (smallRadius < nextStateSpec.radius)) {
            // The grow starts once the curve has covered all but the last scaleUpDownLength (400
            // of 500 in the example above) and runs to the end of the duration, so it finishes
            // together with the move.
            val delay = getScaleDuration(movementLength, duration, movementLength - scaleUpDownLength)
            val dur = duration - delay
            Log.e("RoundButton", "scale increase: delay: $delay, dur: $dur")
            // The grow writes whole-pixel radii.
            animations.add(AnimDesc(smallRadius, nextStateSpec.radius, DecelerateInterpolator(), dur,
                delay = delay, valueTo = { animatedRadius = it.toInt().toFloat() }))
        }
    }

    /**
     * Results are memoized per (fullLength, duration, seekLength), because each seek can call the
     * interpolator up to duration + 1 times.
     */
    private fun getScaleDuration(fullLength: Int, duration: Long, seekLength: Int): Long {
        return movementInterpolatorHackValues.getOrPut(Triple(fullLength, duration, seekLength)) {
            movementInterpolator.seekDuration(fullLength, duration, seekLength)
        }
    }

    // Finds the first millisecond at which the interpolated movement reaches seekLength
    private fun Interpolator.seekDuration(fullLength: Int, duration: Long, seekLength: Int): Long {
        // This scans one millisecond at a time and returns the first ms at which the interpolated
        // distance reaches seekLength.
        for (ms in 0..duration) {
            val progress = ms.toFloat() / duration
            if (getInterpolation(progress) * fullLength >= seekLength) {
                return ms
            }
        }
        // If the curve never reaches seekLength, this returns the linear share. For example, a 300
        // ms duration with fullLength 500 and seekLength 100 gives 60.
        return duration * seekLength / fullLength
    }

    private fun sizeSpec(size: CommonBtnState.Size) = when (size) {
        CommonBtnState.Size.L -> lSize
        CommonBtnState.Size.S -> sSize
        CommonBtnState.Size.XS -> TODO()
        CommonBtnState.Size.M -> TODO()
        CommonBtnState.Size.XL -> TODO()
    }

    /**
     * The cast throws if layoutParams is not a MarginLayoutParams. m1 becomes the start margin
     * (the left margin before API 17), and m2 becomes the top margin.
     */
    private fun setMargins(m1: Int, m2: Int) {
        (layoutParams as ViewGroup.MarginLayoutParams).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                marginStart = m1
            } else {
                @Suppress("DEPRECATION")
                leftMargin = m1
            }
            topMargin = m2
        }
    }

    /**
     * Draw order is fill, out icon, in icon, then text. Each layer sits inside its own
     * save/restore so the translations don't add up between layers.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val saveCount = canvas.save()

        // This moves the origin to the pill's top-left, taken from the animated center and radius.
        canvas.translate(animatedCenterX - animatedRadius, animatedCenterY - animatedRadius)
        fillPaint.color = animatedColor
        canvas.drawRoundRect(fillRect, animatedRadius, animatedRadius, fillPaint)

        animatedOutIcon?.let {
            val iconSaveCount = canvas.save()
            prepareCanvasForIcon(canvas, outIconRect, animatedOutIconScale)
            it.alpha = animatedOutIconAlpha
            it.draw(canvas)
            canvas.restoreToCount(iconSaveCount)
        }
        animatedInIcon?.let {
            val iconSaveCount = canvas.save()
            prepareCanvasForIcon(canvas, inIconRect, animatedInIconScale)
            it.alpha = animatedInIconAlpha
            it.draw(canvas)
            canvas.restoreToCount(iconSaveCount)
        }

        val textSaveCount = canvas.save()
        // Without icons, the left inset equals the vertical inset of the text. With icons, the
        // text starts right of center by half the larger scaled icon width: for radius 20 and a 24
        // px icon at scale 1, that is 20 + 12 = 32.
        val startX =
            if (animatedOutIcon == null && animatedInIcon == null) {
                (animatedRadius * 2f - animatedTextRect.height()) / 2f
            } else {
                val biggerIconWidth = max(
                    outIconRect.width() * animatedOutIconScale,
                    inIconRect.width() * animatedInIconScale
                )
                animatedRadius + biggerIconWidth / 2f
            }
        canvas.translate(startX, (animatedRadius * 2f - animatedTextRect.height()) / 2f)
        // Clipping to the animated width cuts off text that is wider than the pill while the width
        // animates.
        canvas.clipRect(animatedTextRect)
        animatedOutText?.let {
            // Both texts are placed at the rect bottom minus their own fontMetrics.bottom, so they
            // share a bottom edge.
            canvas.drawText(it, 0f, animatedTextRect.bottom - outTextFontMetrics!!.bottom, outTextPaint)
        }
        animatedInText?.let {
            canvas.drawText(it, 0f, animatedTextRect.bottom - inTextFontMetrics!!.bottom, inTextPaint)
        }
        canvas.restoreToCount(textSaveCount)

        canvas.restoreToCount(saveCount)
        // Redrawing keeps the pre-draw listener firing every frame until the list is cleared.
        if (animations.isNotEmpty()) {
            invalidate()
        }
    }

    private fun prepareCanvasForIcon(canvas: Canvas, iconRect: Rect, iconScale: Float) {
        // The icon rect is square, so its width serves for both axes. This centers it in the
        // circular part: radius 20 and icon 24 give an offset of 8.
        canvas.translate((animatedRadius * 2f - iconRect.width()) / 2f, (animatedRadius * 2f - iconRect.width()) / 2f)
        canvas.clipRect(iconRect)
        canvas.scale(iconScale, iconScale, iconRect.exactCenterX(), iconRect.exactCenterY())
    }

    /**
     * The measure specs are ignored. The height comes from the current state's spec, and the width
     * adds the animated text width to it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val spec = sizeSpec(currentState.size)
        setMeasuredDimension((spec.height + animatedWidth).toInt(), spec.height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        (parent as ViewGroup).clipChildren = false
        checkObserver()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        checkObserver()
    }

    /**
     * The listener is removed only from an observer that is still alive. Clearing the reference
     * makes the next checkObserver register again.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (viewTreeObsr?.isAlive == true) viewTreeObsr?.removeOnPreDrawListener(listener)
        viewTreeObsr = null
    }

    /**
     * This returns early while the list is empty, so setState alone neither steps values nor
     * emits.
     */
    private val listener = ViewTreeObserver.OnPreDrawListener {
        if (animations.isEmpty()) return@OnPreDrawListener true

        val now = SystemClock.uptimeMillis()

        // This counts only the whole run and decides when the list is cleared. Each item computes
        // its own progress.
        val fullProgress = (now - animationStart).toFloat() / (animationEnd - animationStart)

        animations.forEach {
            val itemStart = animationStart + it.delay
            val itemEnd = itemStart + it.duration
            // An item is applied once now reaches its own delay. Progress is clamped to 0..1, so a
            // frame after its end still applies the final value.
            if (now >= itemStart) {
                val progress = (now - itemStart).toFloat() / it.duration
                it.setValue(progress.coerceIn(0f, 1f))
            }
        }

        // The rects are rebuilt after the values change, so the fill and the outline match this
        // frame.
        fillRect.set(0f, 0f, animatedRadius * 2f + animatedWidth, animatedRadius * 2f)
        outlineRect.set(fillRect)
        outlineRect.offset((animatedCenterX - animatedRadius).toInt(), (animatedCenterY - animatedRadius).toInt())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            invalidateOutline()
        }

        // Any item whose own end comes earlier has already been held at its final value by the
        // 0..1 clamp.
        if (fullProgress >= 1f) {
            animations.clear()
        }
        // This emits on every stepped frame, including the last one after clearing. The values are
        // radius, center x, center y, and center x plus text width.
        transformations.onNext(
            BottomBarTransformation.Transformation(
                animatedRadius.toInt(),
                animatedCenterX.toInt(),
                animatedCenterY.toInt(),
                (animatedCenterX + animatedWidth).toInt()
            )
        )
        // Returning true lets the current draw pass go ahead.
        true
    }
}
