/*
 * Shows a countdown as a row of animated digit switchers, styled from XML attributes or from
 * defaults. A constructor first reads attributes into the fields. The one-argument init then
 * inflates the card or text layout and styles every TextSwitcher and delimiter, so the fields must
 * already be set when it runs. startCountdown shows the first digits at once, then runs an Rx
 * interval whose ticks become remaining milliseconds and then digit strings, delivered on the UI
 * thread. The single Disposable is replaced on each start and disposed by stopCountdown or when
 * the view leaves the window.
 */
package drug.vokrug.uikit.widget.countdowntimer

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat
import drug.vokrug.StringUtils
import drug.vokrug.UIScheduler
import drug.vokrug.getAttrColor
import drug.vokrug.uikit.R
import drug.vokrug.uikit.asSequence
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CountdownTimerView : RelativeLayout {

    companion object {
        private const val TAG = "COUNTDOWN_TIMER"
    }

    /**
     * Rebuilt on each startCountdown from the switchers under rootLayout, in sequence order, and
     * paired with the digit strings in that order.
     */
    private var digitViews: List<TextSwitcher> = emptyList()
    private lateinit var rootLayout: RelativeLayout

    @DrawableRes
    private var digitBackground = R.drawable.ic_video
    private var textSize: Float = 15f
    private var textColor = Color.WHITE
    private var textStyle = Typeface.BOLD
    private var fontFamily = FontFamily.ROBOTO_REGULAR
    /**
     * Starts out already disposed, so calling stopCountdown before any start does nothing.
     */
    private var countdownTimer: Disposable = Disposables.disposed()
    /**
     * The code-only constructor never reads attributes, so it always inflates the card layout.
     */
    private var timerType = TimerType.CARD

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        init(context, attributeSet)
    }

    /**
     * Every field read here must be set before this call, because the styling is applied only
     * once, during inflation.
     */
    private fun init(context: Context) {
        val layout = when (timerType) {
            TimerType.CARD -> LayoutInflater.from(context).inflate(R.layout.countdown_timer_view_card_layout, this)
            TimerType.TEXT -> LayoutInflater.from(context).inflate(R.layout.countdown_timer_view_text_layout, this)
        }
        val inAnim = AnimationUtils.loadAnimation(context, R.anim.slide_in_top)
        val outAnim = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        rootLayout = layout.findViewById(R.id.root)
        // All switchers share one in/out animation pair, so each changed digit slides in from the
        // top and out to the bottom.
        rootLayout.asSequence().filterIsInstance<TextSwitcher>().forEach { switcher ->
            switcher.inAnimation = inAnim
            switcher.outAnimation = outAnim
        }
        rootLayout.asSequence().filterIsInstance<TextView>().forEach { view ->
            view.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        val typeface = ResourcesCompat.getFont(context, fontFamily.font)
        rootLayout.asSequence().filterIsInstance<TextSwitcher>().forEach {
            // A switcher has no children until setFactory calls this factory, so text size, colour
            // and typeface must be set here rather than by the TextView pass above.
            val factory = ViewSwitcher.ViewFactory { TextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                setTextColor(textColor)
                setTypeface(typeface, textStyle)
            } }
            it.setFactory(factory)
            // Only card mode puts a background behind each digit; text mode leaves the switchers
            // bare.
            if (timerType == TimerType.CARD) it.setBackgroundResource(digitBackground)
        }
        val hhMm = layout.findViewById<TextView>(R.id.hh_mm_delimiter)
        val mmSs = layout.findViewById<TextView>(R.id.mm_ss_delimiter)
        hhMm.apply {
            setTypeface(typeface, textStyle)
            setTextColor(textColor)
        }
        mmSs.apply {
            setTypeface(typeface, textStyle)
            setTextColor(textColor)
        }
    }

    private fun init(context: Context, attrs: AttributeSet) {
        // Reads the attributes into the fields, then recycles the array before the one-argument
        // init inflates with those values.
        val attrArray = context.obtainStyledAttributes(attrs, R.styleable.CountdownTimerView)
        textSize = attrArray.getDimension(R.styleable.CountdownTimerView_countdownTimerTextSize, 15f)
        textColor = attrArray.getColor(
                R.styleable.CountdownTimerView_countdownTimerTextColor,
                getAttrColor(context, R.attr.themeBaseHighBlack)
        )
        digitBackground = attrArray.getResourceId(
                R.styleable.CountdownTimerView_countdownTimerDigitBackground,
                R.drawable.ic_broadcast_colored_rotated
        )
        // An unknown timer_type value throws IllegalArgumentException and stops the view from
        // being created.
        timerType = TimerType.fromAttr(
                attrArray.getInteger(R.styleable.CountdownTimerView_timer_type, TimerType.CARD.type)
        )
        textStyle = attrArray.getInt(R.styleable.CountdownTimerView_android_textStyle, Typeface.BOLD)
        // Font attribute values are 1-based
        fontFamily = FontFamily.fromAttr(
                attrArray.getInteger(R.styleable.CountdownTimerView_font_family, FontFamily.ROBOTO_REGULAR.ordinal + 1)
        )
        attrArray.recycle()
        init(context)
    }

    fun startCountdown(timeToFinish: Long) {
        // Disposes any running timer first, so that two subscriptions never write to the same
        // switchers.
        stopCountdown()
        digitViews = rootLayout.asSequence().filterIsInstance<TextSwitcher>().toList()
        // zip stops at the shorter list, so extra digits or extra switchers are ignored without an
        // error.
        digitViews.zip(StringUtils.getCurrentTimeDigits(timeToFinish)).forEach { (textSwitcher, digit) ->
            textSwitcher.setCurrentText(digit)
        }
        // Delay the first tick so later ticks fall on whole seconds of the remaining time
        val initialDelay = timeToFinish % 1000

        // For 5300 ms: first tick after 300 ms, 6 ticks (0..5), mapped to 5300, 4300, ..., 300.
        // For 5000 ms: no delay, 6 ticks, 5000 down to 0.
        val timerDigits = Flowable.intervalRange(0, timeToFinish / 1000 + 1, initialDelay, 1000, TimeUnit.MILLISECONDS)
        .onBackpressureLatest()
        .map {
            // Turns a tick index into the remaining time, for example index 2 of 5300 ms gives
            // 3300.
            timeToFinish - (it * 1000)
        }.map {
            StringUtils.getCurrentTimeDigits(it)
        }.subscribeOn(Schedulers.computation()).observeOn(UIScheduler.uiThread())

        countdownTimer = timerDigits.subscribe({ digits ->
            digitViews.zip(digits).forEach { (textSwitcher, digit) ->
                val currentText = (textSwitcher.currentView as TextView).text
                // Only changed digits call setText, so digits that stay the same do not replay the
                // slide animation every second.
                if (digit != currentText) {
                    textSwitcher.setText(digit)
                }
            }
        }, CountdownLogErrorConsumer)
    }

    fun stopCountdown() {
        countdownTimer.dispose()
    }

    /**
     * Stops the timer when the view leaves the window, so ticks no longer reach a detached view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountdown()
    }

    private enum class TimerType(val type: Int) {
        CARD(1),
        TEXT(2);

        companion object {
            /**
             * Looks through the values for a matching type. Any value other than 1 or 2 throws an
             * exception.
             */
            internal fun fromAttr(cardModeId: Int): TimerType {
                values().forEach { cardMode ->
                    if (cardMode.type == cardModeId) return cardMode
                }
                throw IllegalArgumentException("Illegal name mode value for mode :" + cardModeId)
            }
        }
    }

    private enum class FontFamily(@FontRes val font: Int) {
        ROBOTO_BOLD(R.font.roboto_bold),
        ROBOTO_MEDIUM(R.font.roboto_medium),
        ROBOTO_REGULAR(R.font.roboto_regular);

        companion object {
            internal fun fromAttr(cardModeId: Int): FontFamily {
                // Maps 1, 2 and 3 to the declared order, so the default ROBOTO_REGULAR.ordinal + 1
                // gives 3. Any other value throws an exception.
                return when (cardModeId) {
                    1 -> ROBOTO_BOLD
                    2 -> ROBOTO_MEDIUM
                    3 -> ROBOTO_REGULAR
                    else -> throw IllegalArgumentException("Illegal name mode value for mode :" + cardModeId)
                }
            }
        }
    }
}
