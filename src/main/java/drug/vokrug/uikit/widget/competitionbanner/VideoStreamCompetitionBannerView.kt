/*
 * A FrameLayout banner that shows either a single competition icon or a progress icon with a
 * progress bar, depending on a three-valued state. The constructor reads styled XML attributes
 * into the private fields, then inflates the layout and pushes each field into its views. Each
 * public setter except setText first updates the views and then stores the value, so the fields
 * always hold what is currently shown. setText writes the title directly and keeps no field.
 * Drawable lookup failures are logged through CrashCollector instead of being thrown.
 */
package drug.vokrug.uikit.widget.competitionbanner

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources

import drug.vokrug.crash.CrashCollector
import drug.vokrug.setVisibility
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.VideoStreamCompetitionBannerBinding

class VideoStreamCompetitionBannerView : FrameLayout {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int? = 0
    ) : super(context, attrs, defStyleAttr?:0) {
        // attrs is null when the view is built from code; the fields then keep their defaults.
        // Kotlin runs the property initializers before this constructor body, so those defaults
        // are already set.
        if (attrs != null) {
            // Both default-style arguments are 0, so the defStyleAttr passed to this constructor
            // does not affect which attributes are read here.
            context.theme.obtainStyledAttributes(attrs, R.styleable.VideoStreamCompetitionBannerView, 0, 0).apply {
                fillAttributes(this)
                // The TypedArray must be recycled once it has been read and must not be touched
                // afterwards.
                recycle()
            }
        }

        setUpView(context)
    }

    private lateinit var binding: VideoStreamCompetitionBannerBinding

    private var collected: Int = DEF_COINS_COLLECTED
    private var required: Int = DEF_COINS_REQUIRED
    private var competitionState: CompetitionState = DEF_COMPETITION_STATE
    private var progressIconId: Int = DEF_PROGRESS_ICON_ID
    private var competitionIconId: Int = DEF_COMPETITION_ICON_ID

    private fun fillAttributes(attrs: TypedArray) {
        // An integer with no matching enum id falls back to DEFAULT. For example, 5 matches no
        // entry, so find returns null and the elvis operator picks DEFAULT.
        competitionState = attrs.getInt(
            R.styleable.VideoStreamCompetitionBannerView_competitionState,
            DEF_COMPETITION_STATE.id
        )
            .let { id -> CompetitionState.values().find { it.id == id } }
            ?: DEF_COMPETITION_STATE
        required = attrs.getInt(
            R.styleable.VideoStreamCompetitionBannerView_progressRequired,
            DEF_COINS_REQUIRED
        )
        collected = attrs.getInt(
            R.styleable.VideoStreamCompetitionBannerView_progressCompleted,
            DEF_COINS_COLLECTED
        )
        // getResourceId returns the fallback when the attribute is absent.
        progressIconId = attrs.getResourceId(
            R.styleable.VideoStreamCompetitionBannerView_progressIcon,
            DEF_PROGRESS_ICON_ID
        )
        competitionIconId = attrs.getResourceId(
            R.styleable.VideoStreamCompetitionBannerView_competitionIcon,
            DEF_COMPETITION_ICON_ID
        )
    }

    private fun setUpView(context: Context) {
        // attachToRoot is true, so the inflated layout becomes this view's child. binding is
        // lateinit, so this must run before any apply call.
        binding = VideoStreamCompetitionBannerBinding.inflate(LayoutInflater.from(context), this, true)
        applyState(competitionState)
        applyState(competitionState)
        applyProgress(required, collected)
        applyProgressIcon(progressIconId)
        applyCompetitionIcon(competitionIconId)
    }

    fun setState(state: CompetitionState) {
        applyState(state)
        competitionState = state
    }

    private fun applyState(state: CompetitionState) {
        // STARTED and COMPLETED look the same here: both show the progress icon and bar. Only
        // DEFAULT shows the competition icon instead.
        val visible = state != CompetitionState.DEFAULT
        binding.progressIcon.setVisibility(visible)
        binding.progressIndicator.setVisibility(visible)
        binding.competitionIcon.setVisibility(!visible)
    }

    fun setRequired(value: Int) {
        applyProgress(value, collected)
        required = value
    }

    fun setCollected(value: Int) {
        applyProgress(required, value)
        collected = value
    }

    /**
     * Negative inputs are clamped to 0. secondaryProgress equals max, so the secondary track fills
     * the whole bar behind the primary progress. For example, required=500 and collected=120 give
     * max 500, secondary 500 and progress 120. max is set before progress, so ProgressBar bounds
     * progress against the new max.
     */
    private fun applyProgress(required: Int, collected: Int) {
        binding.progressIndicator.max = required.coerceAtLeast(0)
        binding.progressIndicator.secondaryProgress = required.coerceAtLeast(0)
        binding.progressIndicator.progress = collected.coerceAtLeast(0)
    }

    fun setProgressIcon(id: Int) {
        applyProgressIcon(id)
        progressIconId = id
    }

    fun setText(text: String) {
        binding.title.text = text
    }

    /**
     * If lookup throws, for example for an invalid id, the error is logged and the previous
     * background stays in place.
     */
    private fun applyProgressIcon(id: Int) {
        try {
            val drawable = AppCompatResources.getDrawable(context, id)
            binding.progressIcon.background = drawable
        } catch (e: Throwable) {
            CrashCollector.logException(e)
        }
    }

    fun setCompetitionIcon(id: Int) {
        applyCompetitionIcon(id)
        competitionIconId = id
    }

    private fun applyCompetitionIcon(id: Int) {
        try {
            val drawable = AppCompatResources.getDrawable(context, id)
            binding.competitionIcon.background = drawable
        } catch (e: Throwable) {
            CrashCollector.logException(e)
        }
    }

    /**
     * The id values are what the competitionState XML attribute stores; fillAttributes maps them
     * back by id.
     */
    enum class CompetitionState(val id: Int) {
        DEFAULT(0),
        STARTED(1),
        COMPLETED(2),
    }

    /**
     * These defaults serve both as the field initializers and as the attribute fallbacks in
     * fillAttributes.
     */
    companion object {
        private val DEF_COMPETITION_STATE = CompetitionState.DEFAULT
        private const val DEF_COINS_COLLECTED: Int = 0
        private const val DEF_COINS_REQUIRED: Int = 0
        private val DEF_PROGRESS_ICON_ID: Int = R.drawable.ic_withdrawal_rubles_colored
        private val DEF_COMPETITION_ICON_ID: Int = R.drawable.ic_video
    }
}
