/*
 * A strip of sticker suggestions that slides up from below when setStickers brings new stickers,
 * and slides down before going GONE when it is hidden. Sticker taps and settings taps are emitted
 * on stickerHintsViewEvent. A sticker tap or the hide button hides the strip at once and sets
 * forceHide, which blocks new stickers until an empty-string call to setStickers clears it.
 * shouldHide and hideAnimationIsRunning let a show interrupt a running hide. When the anchor view
 * grows taller, the strip also hides.
 */
package drug.vokrug.stickers.presentation

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.stats.Statistics
import drug.vokrug.sticker.Sticker
import drug.vokrug.stickers.R
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class StickerHintsView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs), ViewTreeObserver.OnGlobalLayoutListener {
    private var hideButton: View? = null
    private var hideButtonsLayout: View? = null
    private var settingsButton: View? = null
    private val eventProcessor = PublishProcessor.create<Pair<Event, Long?>>()
    private var anchor: View? = null
    private var anchorHeight = 0
    private var hideAnimationIsRunning = false
    private var shouldHide = true
    private var forceHide = false

    val stickerHintsViewEvent: Flowable<Pair<Event, Long?>>
        get() = eventProcessor

    enum class Event {
        ON_SETTING_CLICK, ON_STICKER_CLICK
    }

    private val possibleStickers = mutableListOf<Sticker>()

    /**
     * Assumes exactly one non-sticker child, the hide-buttons panel. Stickers are inserted at
     * index 0, so that panel stays last.
     */
    private val stickerViewsCount
        get() = childCount - 1

    fun setStickers(stickersPair: Pair<List<Sticker>, String>) {
        val stickers = stickersPair.first
        // An empty string starts a hide after a 2000 ms delay and clears forceHide, so the next
        // non-empty call can show the strip again.
        if (stickersPair.second.isEmpty()) {
            hide(animationDelay = true, immediately = false)
            forceHide = false
            return
        }
        // While hidden, the remembered stickers and their views are reset, so each showing starts
        // from an empty strip.
        if (visibility != View.VISIBLE) {
            possibleStickers.clear()
        }
        if (visibility != View.VISIBLE && stickerViewsCount > 0) {
            removeViews(0, stickerViewsCount)
        }

        // After an immediate hide, new stickers are ignored until forceHide is cleared.
        if (forceHide) {
            return
        }

        val wasPossibleStickersNotEmpty = possibleStickers.isNotEmpty()

        // Duplicates are skipped, so each sticker gets at most one view per showing.
        for (sticker in stickers) {
            if (!possibleStickers.contains(sticker)) {
                possibleStickers.add(sticker)

                addStickerHint(sticker)
            }
        }

        // The show statistic is sent only when the list goes from empty to non-empty.
        if (!wasPossibleStickersNotEmpty && possibleStickers.isNotEmpty()) {
            Statistics.trackAction("system.action", HINT_ACTION_PREFIX + "show")
        }
        // The strip is shown only if this call passed stickers and some are remembered.
        if (possibleStickers.size > 0 && stickers.isNotEmpty()) {
            show()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        hideButtonsLayout = findViewById(R.id.hide_buttons_panel)
        hideButton = findViewById<View>(R.id.hide_button).apply {
            setOnClickListener {
                Statistics.trackAction("system.action", HINT_ACTION_PREFIX + "hide")
                hide(animationDelay = false, immediately = true)
            }
        }
        settingsButton = findViewById<View>(R.id.settings_button).apply {
            setOnClickListener {
                eventProcessor.onNext(Event.ON_SETTING_CLICK to null)
            }
        }
    }

    private fun show() {
        // A true shouldHide means the last request was a hide. Because it is cleared before the
        // cancel, the hide listener's finish keeps the view visible.
        val lastSourceWasOtherView = shouldHide
        shouldHide = false
        val animationWasRunning = hideAnimationIsRunning
        if (visibility == View.VISIBLE && lastSourceWasOtherView) {
            animate().cancel()
        }
        // The strip slides in from an offset equal to its own height if it was hidden or a hide
        // was still animating. The null listener detaches the hide listener.
        if (visibility != View.VISIBLE || animationWasRunning) {
            visibility = View.VISIBLE
            translationY = height.toFloat()
            animate()
                    .translationY(0f)
                    .setStartDelay(0)
                    .setInterpolator(DecelerateInterpolator())
                    .setListener(null)
                    .duration = ANIMATION_DURATION
        }
    }

    private fun addStickerHint(sticker: Sticker) {
        val child = LayoutInflater.from(context).inflate(R.layout.sticker_hint_item, null) as ImageView
        child.showServerImage(ImageType.STICKER.getChoiceRef(sticker.id), ShapeProvider.ORIGINAL, 0)
        val neededWidth = stickerViewsCount * child.width + hideButtonsLayout!!.width
        val parent = parent
        // When 4 stickers are already shown, or the new one would not fit in the parent, one view
        // is removed. Example: stickers at 0–3 and the panel at 4, so index 3, the oldest sticker,
        // is dropped before the new one goes in at 0.
        if (stickerViewsCount >= MAX_STICKERS_COUNT || parent != null && neededWidth + child.width > (parent as ViewGroup).width && stickerViewsCount > 0) {
            //займём свободное место если уже максимум
            getChildAt(stickerViewsCount - 1)?.let { removeView(it) }
        }

        addView(child, 0)

        // A tap emits the sticker id and hides the strip immediately, which sets forceHide.
        child.setOnClickListener {
            eventProcessor.onNext(Event.ON_STICKER_CLICK to sticker.id)
            hide(false, immediately = true)
        }
    }

    private fun hide(animationDelay: Boolean, immediately: Boolean) {
        // A hide already in progress is not restarted, and forceHide keeps its value.
        if (shouldHide) return

        forceHide = immediately
        shouldHide = true

        animate().translationY(height.toFloat())
                .setInterpolator(AccelerateInterpolator())
                .setDuration(ANIMATION_DURATION)
                .setStartDelay(if (animationDelay) HINT_DELAY_ON_INPUT_FINISHED else 0)
                .setListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                        hideAnimationIsRunning = true
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        finish()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        finish()
                    }

                    override fun onAnimationRepeat(animation: Animator) = Unit

                    // The view goes GONE on end or cancel only if no show has run since, which a
                    // show signals by clearing shouldHide.
                    private fun finish() {
                        hideAnimationIsRunning = false
                        if (shouldHide) {
                            visibility = View.GONE
                        }
                    }
                })
    }

    fun setAnchor(anchor: View?) {
        this.anchor = anchor
        anchor?.viewTreeObserver?.addOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        // With no anchor, the stored height is reset so a later anchor starts fresh.
        anchor ?: run {
            anchorHeight = 0
            return
        }
        // The first layout only records the height. Later growth hides the strip, for example when
        // the anchor goes from 100 to 140 px.
        if (anchorHeight > 0 && anchorHeight < anchor!!.height) {
            hide(false, immediately = false)
        }
        anchorHeight = anchor!!.height
    }

    companion object {
        const val MAX_STICKERS_COUNT = 4
        private const val ANIMATION_DURATION = 200L
        private const val HINT_DELAY_ON_INPUT_FINISHED = 2000L
        const val HINT_ACTION_PREFIX = "sticker-hint-action."
    }
}
