/*
 * Shows a clock as a row of digit cells, the TextSwitcher children of an inflated layout, each
 * sliding in a new digit when its value changes. Styling is read from XML attributes before the
 * layout is built. start counts up once per second, startCountdown counts down to zero, and
 * setTime shows a fixed value. All three refill the shared digitViews list; start and
 * startCountdown call stop first, so only the one timerDisposable subscription runs, and detaching
 * the view stops it as well.
 */
package drug.vokrug.uikit.widget.timer

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import android.widget.TextSwitcher
import android.widget.TextView
import android.widget.ViewSwitcher
import drug.vokrug.StringUtils
import drug.vokrug.UIScheduler
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.uikit.R
import drug.vokrug.uikit.asSequence
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TimerView : RelativeLayout {
    
    private lateinit var rootLayout: RelativeLayout
    /**
     * Starts as an already disposed placeholder, so stop() and onDetachedFromWindow do nothing
     * before any timer has run.
     */
    private var timerDisposable: Disposable = Disposables.disposed()
    private var digitViews: List<TextSwitcher> = emptyList()
    private var textSize: Float = 14f
    private var textLetterSpacing: Float = 0.02f
    /**
     * The one-argument constructor skips parseAttributes and keeps these defaults; -1 as an ARGB
     * int is opaque white.
     */
    private var textColor: Int = -1
    private var textStyle: Int = 0

    constructor(context: Context) : super(context) {
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // parseAttributes must run before initLayout, because initLayout and its view factory read
        // the parsed size, color, style and spacing.
        parseAttributes(attrs)
        initLayout(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        parseAttributes(attrs)
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        // Passing this as root attaches the inflated views directly under this view.
        val view = LayoutInflater.from(context).inflate(R.layout.timer_view_text_layout, this)
        val inAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_in_top)
        val outAnimation = AnimationUtils.loadAnimation(context, R.anim.slide_out_bottom)
        rootLayout = view.findViewById<RelativeLayout>(R.id.root)

        rootLayout.asSequence()
                .filterIsInstance<TextSwitcher>()
                .forEach {
                    it.inAnimation = inAnimation
                    it.outAnimation = outAnimation
                }

        // Sizes, in pixels, the TextViews already present; the switchers' own TextViews get their
        // size from the factory below.
        rootLayout.asSequence()
                .filterIsInstance<TextView>()
                .forEach {
                    it.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                }

        // ViewSwitcher.setFactory calls this at once to build each switcher's two children, so
        // every styling field must already hold its final value.
        val factory = ViewSwitcher.ViewFactory {
            val timerTextView = TextView(ContextThemeWrapper(context, R.style.TimerText))
            timerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            timerTextView.setTextColor(textColor)
            timerTextView.setTypeface(timerTextView.typeface, textStyle)
            timerTextView.text = "0"
            // letterSpacing is only available from API 21.
            if (Build.VERSION.SDK_INT >= 21) {
                timerTextView.letterSpacing = textLetterSpacing
            }
            timerTextView
        }

        rootLayout.asSequence()
                .filterIsInstance<TextSwitcher>()
                .forEach { it.setFactory(factory) }

        val hhMmDelimiter = view.findViewById<TextView>(R.id.hh_mm_delimiter)
        val mmSsDelimiter = view.findViewById<TextView>(R.id.mm_ss_delimiter)

        hhMmDelimiter.setTextColor(textColor)
        mmSsDelimiter.setTextColor(textColor)

        hhMmDelimiter.setTypeface(hhMmDelimiter.typeface, textStyle)
        mmSsDelimiter.setTypeface(mmSsDelimiter.typeface, textStyle)
    }

    private fun parseAttributes(attributeSet: AttributeSet) {

        val attributes = context.obtainStyledAttributes(attributeSet, R.styleable.TimerView)

        textSize = attributes.getDimension(R.styleable.TimerView_timerTextSize, 14f)

        textLetterSpacing = attributes.getFloat(R.styleable.TimerView_timerLetterSpacing, 0.02f)

        // Without the XML attribute, the color comes from the theme attribute instead.
        textColor = attributes.getColor(R.styleable.TimerView_timerTextColor, context.getAttrColor(R.attr.themeLightBackgroundText_Dilute0))

        textStyle = attributes.getInt(R.styleable.TimerView_android_textStyle, Typeface.NORMAL)

        // TypedArray must be recycled after reading.
        attributes.recycle()
    }

    fun start(startTime: Long = 0) {
        stop()
        digitViews = rootLayout.asSequence()
                .filterIsInstance<TextSwitcher>()
                .toList()

        // setCurrentText shows the start value without animation; zip stops at the shorter list,
        // so extra digits or extra cells are ignored.
        digitViews.zip(StringUtils.getCurrentTimeDigits(startTime))
                .forEach { (digitView, digit) -> digitView.setCurrentText(digit) }

        // interval emits 0, 1, 2… one second apart with the first after one second, so with
        // startTime 0 the ticks show 1000, 2000, 3000 ms; onBackpressureLatest keeps only the
        // newest value if the UI lags.
        timerDisposable =
                Flowable.interval(1L, TimeUnit.SECONDS)
                        .onBackpressureLatest()
                        .map { startTime + (it + 1) * 1000 }
                        .map { StringUtils.getCurrentTimeDigits(it) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ timeArray ->
                            digitViews.zip(timeArray).forEach {
                                val (digitView, time) = it
                                // Only digits that differ from the shown text call setText, so
                                // only those cells animate.
                                if (time != (digitView.currentView as TextView).text) {
                                    digitView.setText(time)
                                }
                            }
                        }, {
                            handleThrowable(it)
                        })
    }

    fun startCountdown(timeToFinish: Long) {
        stop()
        digitViews = rootLayout.asSequence()
                .filterIsInstance<TextSwitcher>()
                .toList()
        // Fills the cells at once; the first tick below then repeats this value.
        digitViews.zip(StringUtils.getCurrentTimeDigits(timeToFinish))
                .forEach { (digitView, digit) -> digitView.setCurrentText(digit) }

        // the first tick is delayed by the sub-second remainder of the time left
        val softErrorCorrection = (timeToFinish % 1000)

        // For timeToFinish 3500: 4 emissions at 500, 1500, 2500 and 3500 ms carry 0..3 and map to
        // 3500, 2500, 1500 and 500; the last value stays on screen when the range completes.
        timerDisposable =
                Flowable.intervalRange(
                        0,
                        timeToFinish / 1000 + 1,
                        softErrorCorrection,
                        1000,
                        TimeUnit.MILLISECONDS)
                        .onBackpressureLatest()
                        .map { timeToFinish - 1000 * it }
                        .map { StringUtils.getCurrentTimeDigits(it) }
                        .subscribeOn(Schedulers.computation())
                        .observeOn(UIScheduler.uiThread())
                        .subscribe({
                            digitViews.zip(it).forEach { pair ->
                                val (digitView, time) = pair
                                // Unchanged digits are skipped, as in start.
                                if (time != (digitView.currentView as TextView).text) {
                                    digitView.setText(time)
                                }
                            }
                        }, {
                            handleThrowable(it)
                        })
    }

    /**
     * Does not stop a running timer, so its next tick overwrites this value; changed digits
     * animate here, unlike the initial fill in start.
     */
    fun setTime(time: Long) {
        digitViews = rootLayout.asSequence()
                .filterIsInstance<TextSwitcher>()
                .toList()

        digitViews.zip(StringUtils.getCurrentTimeDigits(time))
                .forEach { (digitView, digit) ->
                    if (digit != (digitView.currentView as TextView).text) {
                        digitView.setText(digit)
                    }
                }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Ends the subscription so ticks stop touching views that are off screen.
        stop()
    }

    fun stop() {
        // dispose keeps the field, so the flag stays set until start or startCountdown assigns a
        // new subscription.
        if (!timerDisposable.isDisposed) {
            timerDisposable.dispose()
        }
    }

    companion object {
        private const val TAG = "TIMER"
    }
}
