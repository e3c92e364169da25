/*
 * A drawer menu row that inflates DrawerMenuItemBinding into itself, with an icon, a title, a
 * right-hand label and a highlight background. setNotifications picks what the label shows: a bold
 * count when the number is positive, otherwise a promo text, otherwise nothing. highlightMenu
 * colours the background and icon. The view's tag (DrawerTag.GAMES or GEO_SEARCH) changes colours
 * and which extras appear, so set the tag before calling these methods.
 */
package drug.vokrug.activity.material.main.drawer.draweritem

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.DrawableRes

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.material.main.drawer.drawerbody.presentation.DrawerTag
import drug.vokrug.databinding.DrawerMenuItemBinding
import drug.vokrug.getAttrColor
import drug.vokrug.setVisibility
import drug.vokrug.uikit.scrollToLeftIfNeed

import java.util.Locale

class DrawerItemView : LinearLayout {

    companion object {
        private const val MARQUEE_DURATION = 3000L // milliseconds
        private const val MARQUE_START_DELAY = 2000L // milliseconds
    }

    /**
     * The setter stores the resource and pushes it to the image view. setIcon and setTitle below
     * update the views without touching these properties, so the properties keep only values
     * assigned through them.
     */
    var menuIcon: Int = 0
        set(imageResource) {
            field = imageResource
            binding.menuIcon.setImageResource(imageResource)
        }

    var menuTitle: String = ""
        set(title) {
            field = title
            binding.menuTitle.text = title
        }

    private val binding = DrawerMenuItemBinding.inflate(LayoutInflater.from(context), this, true).apply {
        // Each row changes the alpha and tint of its own backgrounds: the white drawable they are
        // inflated with is shared by every view drawn with that colour until it is mutated.
        menuBackground.background.mutate()
        menuRightLabel.background.mutate()
    }
    /**
     * Theme colours are resolved once from the view's Context when the row is built.
     */
    private val colorHighlight = context.getAttrColor(R.attr.themeSecondary)
    private val colorGames = context.getAttrColor(R.attr.themeAccentPurple)
    private val regularColor = context.getAttrColor(R.attr.themeOnSurfaceMedium)
    private val numberColor = context.getAttrColor(R.attr.themeOnPrimaryPrimary)

    constructor(context: Context) : this(context, null as AttributeSet?)
    constructor(context: Context, attrs: AttributeSet?) : this(
            context, attrs, 0)

    /**
     * A null defStyleAttr is passed to the superclass as 0.
     */
    constructor(
            context: Context, attrs: AttributeSet?,
            defStyleAttr: Int?
    ) : super(
            context, attrs, defStyleAttr
                ?: 0) {

    }

    @SuppressLint("SetTextI18n")
    private fun setNotificationCount(number: Int) {
        binding.menuRightLabel.apply {
            visibility = View.VISIBLE
            text = "$number"
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(numberColor)
            background.alpha = 255
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setPromoText(promoText: String) {
        binding.menuRightLabel.apply {
            visibility = View.VISIBLE
            text = promoText
            typeface = Typeface.DEFAULT
            setTextColor(if (this@DrawerItemView.tag == DrawerTag.GAMES) colorGames else colorHighlight)
            background.alpha = 0
            postDelayed({ scrollToLeftIfNeed(MARQUEE_DURATION, true) }, MARQUE_START_DELAY)
            setOnClickListener { this@DrawerItemView.callOnClick() }

            if (this@DrawerItemView.tag == DrawerTag.GAMES) {
                // The casino promo shows its icon on the right, any other promo on the left
                val text = promoText == L10n.localize("drawer_casino_promo").lowercase().capitalize(Locale.ROOT)
                binding.menuRightLabelIconRight.setVisibility(if (text) View.VISIBLE else View.GONE)
                binding.menuRightLabelIconLeft.setVisibility(if (text) View.GONE else View.VISIBLE)
            }
        }
    }

    fun setNotifications(number: Int = 0, promoText: String) {
        // Both side icons are reset from the tag first. The count branch does not change them, so
        // a games row showing a count keeps both icons visible.
        binding.menuRightLabelIconLeft.visibility = if (tag == DrawerTag.GAMES) View.VISIBLE else View.GONE
        binding.menuRightLabelIconRight.visibility = if (tag == DrawerTag.GAMES) View.VISIBLE else View.GONE

        when {
            // A positive count wins over the promo, so (3, "New") shows "3". A zero or negative
            // count with an empty promo hides the label and both icons.
            number > 0 -> setNotificationCount(number)
            // For example, "NEW OFFER" becomes "New offer".
            promoText != "" -> setPromoText(promoText.lowercase().capitalize(Locale.ROOT))
            else -> {
                binding.menuRightLabel.visibility = View.GONE
                binding.menuRightLabelIconLeft.visibility = View.GONE
                binding.menuRightLabelIconRight.visibility = View.GONE
            }
        }
    }

    fun setIcon(@DrawableRes imageResource: Int) {
        binding.menuIcon.setImageResource(imageResource)
    }

    fun setTitle(title: String) {
        binding.menuTitle.text = title
    }

    fun highlightMenu(highlight: Boolean) {
        // The highlight uses purple on the games row and the secondary colour elsewhere. radioBg
        // is shown only on the GEO_SEARCH row. Turning the highlight off makes the background
        // transparent but leaves its tint as it was.
        if (highlight) {
            binding.menuBackground.background.alpha = 255
            val highlightColor = if (tag == DrawerTag.GAMES) colorGames else colorHighlight
            binding.menuBackground.background.setTint(highlightColor)
            binding.menuIcon.setColorFilter(highlightColor)
            binding.radioBg.setVisibility(tag == DrawerTag.GEO_SEARCH)
        } else {
            binding.menuBackground.background.alpha = 0
            binding.menuIcon.setColorFilter(regularColor)
            binding.radioBg.visibility = View.GONE
        }
    }
}
