/*
 * Shows a banner with an icon, title, description and button, set from XML attributes or setters.
 * Construction seeds five fields with defaults, lets fillAttributes overwrite them from the styled
 * attributes, then setUpView inflates the layout and pushes each field into its view. Every public
 * setter updates the view and its field together. Icon loading failures are logged, not thrown.
 */
package drug.vokrug.uikit.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import drug.vokrug.L10n
import drug.vokrug.crash.CrashCollector
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.uikit.R
import drug.vokrug.uikit.databinding.ActionBannerViewBinding

class ActionBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int? = 0) : FrameLayout(context, attrs, defStyleAttr ?: 0) {

    private lateinit var binding: ActionBannerViewBinding

    companion object {
        private val DEF_ICON_ID = R.drawable.circle_avatar_background
        private val DEF_BUTTON_ICON_ID = R.drawable.ic_plus
    }

    private val defaultButtonText: String = L10n.localize("action_add")
    private val defaultTitleText: String = L10n.localize("action_add")
    private val defaultDescriptionText: String = L10n.localize("action_add")

    /**
     * These initializers run before the init block because they are declared above it.
     * fillAttributes therefore overwrites real defaults, and any attribute missing from XML keeps
     * its default.
     */
    private var icon: Int = DEF_ICON_ID
    private var titleText: String = defaultTitleText
    private var descriptionText: String = defaultDescriptionText
    private var buttonText: String = defaultButtonText
    private var buttonIcon: Int = DEF_BUTTON_ICON_ID

    init {
        if (attrs != null) {
            // This local TypedArray shadows the constructor's attrs and is recycled as soon as its
            // values are copied.
            val attrs = context.theme.obtainStyledAttributes(attrs, R.styleable.ActionBannerView, 0, 0)
            attrs.fillAttributes()
            attrs.recycle()
        }
        setUpView(context)
    }

    private fun TypedArray.fillAttributes() {
        icon = getResourceId(R.styleable.ActionBannerView_banner_icon, DEF_ICON_ID)
        buttonIcon = getResourceId(R.styleable.ActionBannerView_button_icon, DEF_BUTTON_ICON_ID)
        titleText = getString(R.styleable.ActionBannerView_title_text) ?: defaultTitleText
        descriptionText = getString(R.styleable.ActionBannerView_description_text) ?: defaultDescriptionText
        buttonText = getString(R.styleable.ActionBannerView_button_text) ?: defaultButtonText
    }

    private fun setUpView(context: Context) {
        // attachToRoot true puts the inflated layout under this FrameLayout. Only after that can
        // the apply and set calls reach the child views.
        binding = ActionBannerViewBinding.inflate(LayoutInflater.from(context), this, true)
        applyBannerIcon(icon)
        applyButtonIcon(buttonIcon)
        setTitleText(titleText)
        setDescriptionText(descriptionText)
        setButtonText(buttonText)
    }

    fun setButtonText(text: String) {
        binding.button.text = text
        buttonText = text
    }

    fun setDescriptionText(text: String) {
        binding.descriptionText.text = text
        descriptionText = text
    }

    fun setTitleText(text: String) {
        binding.titleText.text = text
        titleText = text
    }

    fun setButtonIcon(@DrawableRes id: Int) {
        applyButtonIcon(id)
        // The id is stored even when loading failed and was only logged.
        buttonIcon = id
    }

    private fun applyButtonIcon(@DrawableRes id: Int) {
        // If getDrawable throws, for example for an unknown resource id, the button keeps its old
        // icon and the exception goes to CrashCollector. If it returns null, the icon is cleared.
        runCatching {
            val icon = AppCompatResources.getDrawable(context, id)
            binding.button.icon = icon
        }.onFailure {
            CrashCollector.logException(it)
        }
    }

    fun setBannerIcon(@DrawableRes id: Int) {
        applyBannerIcon(id)
        icon = id
    }

    private fun applyBannerIcon(@DrawableRes id: Int) {
        runCatching {
            val icon = AppCompatResources.getDrawable(context, id)
            // Unlike the button icon, a null drawable leaves the current banner image in place.
            icon?.let { binding.bannerIcon.setImageDrawable(it) }
        }.onFailure {
            CrashCollector.logException(it)
        }
    }

    fun setButtonClickListener(listener: (View) -> Unit) {
        binding.button.setOnDebouncedClickListener { listener(it) }
    }
}
