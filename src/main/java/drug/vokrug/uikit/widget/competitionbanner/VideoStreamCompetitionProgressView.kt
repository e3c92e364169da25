/*
 * A FrameLayout row that shows a percentage progress bar with an icon, a reward amount with an
 * icon, and a required-amount line that turns into a completion label with a checkmark. The
 * constructor copies styled attributes into fields, and setUpView then applies each field to the
 * inflated views. Public setters update the views first and then store the value. The label text
 * depends on both the completed flag and two stored strings, so the label setters consult
 * isCompleted. Numbers are shown through the default-locale NumberFormat.
 */
package drug.vokrug.uikit.widget.competitionbanner

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import drug.vokrug.crash.CrashCollector
import drug.vokrug.setVisibility
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.VideoStreamCompetitionProgressItemBinding

import java.text.NumberFormat

class VideoStreamCompetitionProgressView : FrameLayout {

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int? = 0
    ) : super(context, attrs, defStyleAttr?:0) {
        // Without attrs, every field keeps the initializer value from below. Kotlin runs those
        // initializers after the superclass constructor and before this body.
        if (attrs != null) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.VideoStreamCompetitionProgressView, 0, 0).apply {
                fillAttributes(this)
                recycle()
            }
        }

        setUpView(context)
    }

    private lateinit var binding: VideoStreamCompetitionProgressItemBinding

    private var isCompleted: Boolean = DEF_COMPLETED_STATE
    private var percent: Int = DEF_PROGRESS_PERCENT
    private var required: Int = DEF_REQUIRED
    private var reward: Int = DEF_REWARD
    /**
     * context is available here because property initializers run after the superclass
     * constructor. This line must stay above progressBarColor, whose initializer reads it.
     */
    private val defProgressBarColor = ContextCompat.getColor(context, R.color.primary_primary)
    private var requiredText: String = DEF_REQUIRED_TEXT
    private var completedText: String = DEF_COMPLETED_TEXT
    @DrawableRes private var rewardIcon: Int = DEF_REWARD_ICON
    @DrawableRes private var progressBarIcon: Int = DEF_PROGRESS_BAR_ICON
    private var progressBarColor: Int = defProgressBarColor
    @DrawableRes private var requiredIcon: Int = DEF_REQUIRED_ICON

    private fun fillAttributes(attrs: TypedArray) {
        isCompleted = attrs.getBoolean(
            R.styleable.VideoStreamCompetitionProgressView_isCompleted,
            DEF_COMPLETED_STATE
        )
        reward = attrs.getInt(
            R.styleable.VideoStreamCompetitionProgressView_reward,
            DEF_REWARD
        )
        // getString yields null when the attribute is missing, which selects the English fallback.
        requiredText = attrs.getString(
            R.styleable.VideoStreamCompetitionProgressView_requiredLabelText
        ) ?: DEF_REQUIRED_TEXT
        required = attrs.getInt(
            R.styleable.VideoStreamCompetitionProgressView_required,
            DEF_REQUIRED
        )
        completedText = attrs.getString(
            R.styleable.VideoStreamCompetitionProgressView_completedText
        ) ?: DEF_COMPLETED_TEXT
        percent = attrs.getInt(
            R.styleable.VideoStreamCompetitionProgressView_progressPercent,
            DEF_PROGRESS_PERCENT
        )
        rewardIcon = attrs.getResourceId(
            R.styleable.VideoStreamCompetitionProgressView_rewardIcon,
            DEF_REWARD_ICON
        )
        progressBarIcon = attrs.getResourceId(
            R.styleable.VideoStreamCompetitionProgressView_progressBarIcon,
            DEF_PROGRESS_BAR_ICON
        )
        // getColor returns a resolved color value, so the XML may give either a literal color or a
        // color reference.
        progressBarColor = attrs.getColor(
            R.styleable.VideoStreamCompetitionProgressView_progressBarColor,
            defProgressBarColor
        )
        requiredIcon = attrs.getResourceId(
            R.styleable.VideoStreamCompetitionProgressView_requiredIcon,
            DEF_REQUIRED_ICON
        )
    }

    private fun setUpView(context: Context) {
        binding = VideoStreamCompetitionProgressItemBinding.inflate(LayoutInflater.from(context), this, true)
        // A fixed max of 100 makes progress a percentage.
        binding.progressIndicator.max = 100
        applyProgress(percent)
        applyReward(reward)
        applyRequired(required)
        applyRequiredLabel(requiredText)
        // This runs after applyRequiredLabel and sets the label to the text that matches the
        // completed flag, so it decides the label shown at start.
        applyCompletedState(isCompleted)
        applyRequiredIcon(requiredIcon)
        applyProgressBarIcon(progressBarIcon)
        applyProgressBarColor(progressBarColor)
        applyRewardIcon(rewardIcon)
    }

    /**
     * Unlike the XML attribute, this takes a color resource id and resolves it. The field stores
     * the resolved color value.
     */
    fun setProgressBarColor(@ColorRes colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        applyProgressBarColor(color)
        progressBarColor = color
    }

    private fun applyProgressBarColor(colorValue: Int) {
        val progressStateList = ColorStateList.valueOf(colorValue)
        // progressTintList exists only from API 21. On older devices the color is stored but not
        // shown.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            binding.progressIndicator.progressTintList = progressStateList
        }
    }

    fun setCompleted(value: Boolean) {
        applyCompletedState(value)
        isCompleted = value
    }

    /**
     * When completed, the label uses completedText in the completed color, and the dot, required
     * icon and required value are hidden while the checkmark shows. When not completed, everything
     * is reversed.
     */
    private fun applyCompletedState(value: Boolean) {
        val textRes = if (value) DEF_COMPLETED_TEXT_COLOR else DEF_REQUIRED_TEXT_COLOR
        val text = if (value) completedText else requiredText
        val textColor = ContextCompat.getColor(context, textRes)
        binding.requiredLabel.setTextColor(textColor)
        binding.requiredLabel.text = text
        binding.dot.setVisibility(!value)
        binding.requiredIcon.setVisibility(!value)
        binding.requiredValue.setVisibility(!value)
        binding.completedCheckmark.setVisibility(value)
    }

    fun setReward(value: Int) {
        applyReward(value)
        reward = value
    }

    private fun applyReward(value: Int) {
        binding.rewardText.text = format(value)
    }

    fun setRequired(value: Int) {
        applyRequired(value)
        required = value
    }

    private fun applyRequired(value: Int) {
        binding.requiredValue.text = format(value)
    }

    /**
     * The text is stored first because applyCompletedState reads completedText. The label is then
     * redrawn for whichever state is current.
     */
    fun setCompletedLabel(text: String) {
        completedText = text
        applyCompletedState(isCompleted)
    }

    fun setRequiredLabel(text: String) {
        // While completed, the label shows completedText, so the new text is only stored.
        // setCompleted(false) shows it later.
        if (!isCompleted) applyRequiredLabel(text)
        requiredText = text
    }

    private fun applyRequiredLabel(text: String) {
        binding.requiredLabel.text = text.toString()
    }

    fun setProgress(value: Int) {
        applyProgress(value)
        percent = value
    }

    private fun applyProgress(value: Int) {
        binding.progressIndicator.max = 100
        // Out-of-range values are clamped, for example 150 becomes 100 and -5 becomes 0. The
        // percent field still keeps the raw value.
        binding.progressIndicator.progress = value.coerceIn(0..100)
    }

    private fun applyProgressBarIcon(@DrawableRes value: Int) {
        binding.progressIcon.applyBackground(value)
    }

    private fun applyRewardIcon(@DrawableRes value: Int) {
        binding.rewardIcon.applyBackground(value)
    }

    private fun applyRequiredIcon(@DrawableRes value: Int) {
        binding.requiredIcon.applyBackground(value)
    }

    fun setProgressBarIcon(@DrawableRes value: Int) {
        applyProgressBarIcon(value)
        progressBarIcon = value
    }

    fun setBonusIcon(@DrawableRes value: Int) {
        applyRewardIcon(value)
        rewardIcon = value
    }

    fun setRequiredIcon(@DrawableRes value: Int) {
        applyRequiredIcon(value)
        requiredIcon = value
    }

    /**
     * Inside a View extension, a bare context would resolve to the receiver View's context, so the
     * outer view is named explicitly. A failed lookup is logged and the old background stays.
     */
    private fun View.applyBackground(@DrawableRes value: Int) {
        try {
            background = AppCompatResources.getDrawable(this@VideoStreamCompetitionProgressView.context, value)
        } catch (e: Throwable) {
            CrashCollector.logException(e)
        }
    }

    /**
     * The current default locale is read on each call, so 12345 renders as "12,345" under a US
     * locale but with other separators elsewhere.
     */
    private fun format(value: Int) = NumberFormat.getInstance().format(value)

    /**
     * These values serve both as the field initializers and as the fallbacks when attributes are
     * missing.
     */
    companion object {
        private const val DEF_REWARD: Int = 0
        private val DEF_REWARD_ICON: Int = R.drawable.ic_drugles_colored
        private const val DEF_PROGRESS_PERCENT: Int = 0
        private const val DEF_REQUIRED: Int = 0
        private const val DEF_COMPLETED_STATE = false
        private const val DEF_REQUIRED_TEXT: String = "Required"
        private const val DEF_COMPLETED_TEXT: String = "Completed!"
        private val DEF_PROGRESS_BAR_ICON: Int = R.drawable.ic_drugles_colored
        private val DEF_COMPLETED_TEXT_COLOR: Int = R.color.primary_primary
        private val DEF_REQUIRED_TEXT_COLOR: Int = R.color.on_surface_medium
        private val DEF_REQUIRED_ICON: Int = R.drawable.ic_drugles_grey
    }
}
