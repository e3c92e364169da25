/*
 * Draws the current user's badge button as three children: a rounded badge image, plus a small
 * edit icon and a dot that are both aligned to the image's right edge. initViews builds the
 * children once. setupBadgeView then styles them from CurrentUserInfo.badgeId, where 0 means no
 * badge, and setDotVisibility toggles the dot from outside. With a badge set, the server image is
 * loaded, the dot is hidden and the edit icon is shown. Without one, an empty-badge icon sits on a
 * tinted background, the edit icon is hidden and the dot keeps its visibility.
 */
package drug.vokrug.profile.presentation.my.ui.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import drug.vokrug.dagger.Components
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.profile.R
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class ProfileBadgeView(context: Context) : RelativeLayout(context) {

    /**
     * These stay null until initViews runs, and every access uses a safe call, so styling them
     * earlier changes no child.
     */
    private var badgeView: AppCompatImageView? = null
    private var editView: AppCompatImageView? = null
    private var redDotView: View? = null

    companion object{
        /**
         * Id that the edit icon and dot use as their ALIGN_RIGHT anchor.
         */
        private const val ID_BADGE_VIEW = 999
    }

    fun initViews() {
        // Throws a NullPointerException when getBadgesComponent returns null, before any child is
        // added.
        Components.getBadgesComponent()!!
        // The badge is added first, so the edit icon and dot, added later, draw on top of it.
        initBadgeView()
        initEditView()
        initDotView()
    }

    private fun initBadgeView() {
        badgeView = AppCompatImageView(context)
        badgeView?.id = ID_BADGE_VIEW
        val size = resources
            .getDimensionPixelSize(R.dimen.kama_design_profile_badge_button_size)
        // A square of the button size with no rules, so it sits at the layout's top-left.
        val params = LayoutParams(size,size)
        badgeView?.layoutParams = params
        addView(badgeView)
    }

    private fun initEditView(){
        editView = AppCompatImageView(context).apply {
            setImageResource(R.drawable.ic_profile_badge_edit)
        }
        val size = resources
            .getDimensionPixelSize(R.dimen.kd_profile_badge_edit_size)
        val params = LayoutParams(
            size,
            size
        ).apply {
            // The right edges line up with the badge, and with no vertical rule the icon sits at
            // the top.
            addRule(ALIGN_RIGHT, ID_BADGE_VIEW)
        }
        editView?.layoutParams = params
        addView(editView)
    }

    private fun initDotView() {
        redDotView = View(context)
        val dotSize = resources
            .getDimensionPixelSize(R.dimen.kama_design_profile_badge_dot_size)
        // The radius equals the whole dot size, more than half its side, so the dot is drawn fully
        // rounded.
        redDotView?.background = getDotBackground(dotSize.toFloat())
        val params =
            LayoutParams(dotSize, dotSize).apply {
                addRule(ALIGN_RIGHT, ID_BADGE_VIEW)
                // These margins move the dot down from the top and in from the badge's right edge.
                topMargin = resources
                    .getDimensionPixelOffset(R.dimen.kama_design_profile_badge_dot_margin_top)
                rightMargin = resources
                    .getDimensionPixelOffset(R.dimen.kama_design_profile_badge_dot_margin_right)
            }
        redDotView?.layoutParams = params
        addView(redDotView)
    }

    private fun getDotBackground(radius: Float): GradientDrawable {
        val shape = GradientDrawable()
        shape.setColor(ContextCompat.getColor(context, R.color.cyan_additional_1))
        shape.cornerRadius = radius
        // A white stroke rings the cyan fill.
        shape.setStroke(
            resources
                .getDimensionPixelOffset(R.dimen.kama_design_profile_badge_dot_stroke),
            Color.WHITE
        )
        return shape
    }

    fun setupBadgeView(profile: CurrentUserInfo) {
        // A badgeId of 0 is treated as having no badge.
        if (profile.badgeId == 0L) {
            badgeView?.background = getBadgeBackground(
                ContextCompat.getColor(context, R.color.cyan_primary_pc65)
            )
            // INVISIBLE hides the icon but keeps its space in the layout.
            editView?.visibility = View.INVISIBLE
            val padding = resources
                .getDimensionPixelOffset(R.dimen.kama_design_profile_badge_empty_padding)

            badgeView?.setPadding(padding, padding, padding, padding)
            badgeView?.setImageResource(R.drawable.ic_profile_badge_empty)
        } else {
            // The dot is only hidden in this branch; the no-badge branch leaves it as it was.
            setDotVisibility(View.INVISIBLE)
            editView?.visibility = View.VISIBLE
            badgeView?.background = getBadgeBackground(
                ContextCompat.getColor(
                    context,
                    R.color.kama_design_profile_badge_background
                )
            )
            val padding = resources
                .getDimensionPixelOffset(R.dimen.kama_design_profile_badge_icon_padding)

            badgeView?.setPadding(padding, padding, padding, padding)

            // Decoded on every call from the drug.vokrug R class, not this module's, and passed as
            // showServerImage's third argument.
            val error = BitmapFactory.decodeResource(resources, drug.vokrug.R.drawable.ic_no_badge)

            badgeView?.showServerImage(
                ImageType.BADGE.getMiddleRef(profile.badgeId),
                ShapeProvider.ORIGINAL,
                BitmapDrawable(resources, error)
            )
        }
    }

    fun setDotVisibility(visibilityValue: Int) {
        redDotView?.visibility = visibilityValue
    }

    /**
     * The radius is the full button size, larger than half of the square badge, so the background
     * is drawn fully rounded.
     */
    private fun getBadgeBackground(color: Int): GradientDrawable {
        val shape = GradientDrawable()
        shape.setColor(color)
        shape.cornerRadius = resources
            .getDimensionPixelSize(R.dimen.kama_design_profile_badge_button_size).toFloat()
        return shape
    }

    override fun setOnClickListener(onClickListener: OnClickListener?) {
        // Same NullPointerException check as initViews, made before the listener is stored.
        Components.getBadgesComponent()!!
        super.setOnClickListener(onClickListener)

    }
}
