/*
 * Builds a profile header entirely in code: a RelativeLayout whose children are created and
 * positioned in the constructor, then filled from a CurrentUserInfo by setProfile. The children
 * find each other through the fixed integer ids in the companion object. The share button is
 * pinned right, the name sits top-left with age and gender beside it, and the nickname and
 * location share the row below the name. RelativeLayout resolves rules by id at layout time, so
 * the init order only decides drawing order. Click handlers for the share button and the nickname
 * are attached through the two setter methods.
 */
package drug.vokrug.profile.presentation.my.ui.view

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.profile.R

class ProfileUserInfoBlockView(context: Context) : RelativeLayout(context) {

    /**
     * These ids exist only as anchors for the RelativeLayout rules and must stay distinct within
     * this layout; the age and gender view gets none because no rule points at it.
     */
    companion object {
        private const val ID_USER_NAME = 500
        private const val ID_LOCATION_TITLE = 504
        private const val ID_LOCATION_ICON = 503
        private const val ID_NICKNAME = 502
        private const val ID_SHARE_BUTTON = 501
    }

    /**
     * The views are nullable because each is assigned in its init method, but all six are set once
     * the constructor returns, so the safe calls below always reach a view.
     */
    private var nameTextView: AppCompatTextView? = null
    private var ageAndGenderTextView: AppCompatTextView? = null
    private var shareButton: AppCompatImageView? = null
    private var nicknameTextView: AppCompatTextView? = null
    private var locationIconView: AppCompatImageView? = null
    private var locationTextView: AppCompatTextView? = null

    init {
        initShareButton()
        initNameView()
        initAgeAndGenderView()
        initNicknameView()
        initLocationText()
    }

    private fun initShareButton() {
        shareButton = AppCompatImageView(context).apply {
            id = ID_SHARE_BUTTON
            setImageResource(R.drawable.ic_profile_share)
        }

        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Pinned to the right edge; the location text's LEFT_OF rule uses this id so it stops
        // before the button.
        params.addRule(ALIGN_PARENT_RIGHT)

        shareButton?.layoutParams = params
        addView(shareButton)
    }

    private fun initNameView() {
        nameTextView = AppCompatTextView(context).apply {
            // Kept to one line so a long name cannot grow the first row and push the nickname row
            // down.
            setSingleLine()
            id = ID_USER_NAME
            setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_block_title))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(
                    R.dimen.kama_design_profile_block_info_name).toFloat())
        }

        // No rules are added, so the name sits at the top-left corner and acts as the anchor for
        // the other rows.
        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        nameTextView?.layoutParams = params

        addView(nameTextView)
    }

    private fun initAgeAndGenderView() {
        ageAndGenderTextView = AppCompatTextView(context).apply {
            setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_block_age))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(
                    R.dimen.kama_design_profile_block_info_name).toFloat())
        }

        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(RIGHT_OF, ID_SHARE_BUTTON)
        // RelativeLayout keeps one anchor per verb, so this second RIGHT_OF replaces the
        // share-button rule and the view ends up directly right of the name.
        params.addRule(RIGHT_OF, ID_USER_NAME)

        ageAndGenderTextView?.layoutParams = params
        addView(ageAndGenderTextView)
    }

    private fun initNicknameView() {
        nicknameTextView = AppCompatTextView(context).apply {
            id = ID_NICKNAME
            setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_block_nickname))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(
                    R.dimen.kama_design_profile_block_info_nick).toFloat())
        }

        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Below the name with no horizontal rule, so it starts at the left edge.
        params.addRule(BELOW, ID_USER_NAME)
        nicknameTextView?.layoutParams = params

        addView(nicknameTextView)
    }

    private fun initLocationText() {
        locationIconView = AppCompatImageView(context).apply {
            id = ID_LOCATION_ICON
            setImageResource(R.drawable.ic_profile_location)
        }

        val params = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The top and bottom rules bound the icon to the location text's height; RelativeLayout
        // resolves this reference even though that text is added later in this method.
        params.addRule(ALIGN_TOP, ID_LOCATION_TITLE)
        params.addRule(RIGHT_OF, ID_NICKNAME)
        params.addRule(ALIGN_BOTTOM, ID_LOCATION_TITLE)

        params.leftMargin = resources.getDimensionPixelOffset(
                R.dimen.kama_design_profile_block_info_location_icon_margin_left)
        params.rightMargin = resources.getDimensionPixelOffset(
                R.dimen.kama_design_profile_block_info_location_icon_margin_right)

        locationIconView?.layoutParams = params
        addView(locationIconView)

        locationTextView = AppCompatTextView(context).apply {
            setSingleLine()
            id = ID_LOCATION_TITLE
            setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_block_age))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(
                    R.dimen.kama_design_profile_block_info_nick).toFloat())
        }

        val locationParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // These rules place the text on the nickname's row, between the icon and the share button,
        // and it stays on one line within that gap.
        locationParams.addRule(BELOW, ID_USER_NAME)
        locationParams.addRule(RIGHT_OF, ID_LOCATION_ICON)
        locationParams.addRule(LEFT_OF, ID_SHARE_BUTTON)

        locationTextView?.layoutParams = locationParams
        addView(locationTextView)
    }

    /**
     * Each call overwrites every text and the nickname's visibility, so it can be called again on
     * the same view with another profile.
     */
    fun setProfile(profile: CurrentUserInfo) {
        // The trailing comma separates the name from the age view; name "Name" and surname
        // "Surname" give "Name Surname,".
        nameTextView?.text = "${profile.name} ${profile.surname},"

        val gender = if (profile.isMale)
            "м"
        else
            "ж"

        // The leading space pairs with the name's comma: a male profile whose getAge(false)
        // returns 30 shows " м 30" right after it.
        ageAndGenderTextView?.text = " $gender ${profile.getAge(false)}"
        // An empty nick hides the view instead of showing a bare "@"; a later non-empty nick makes
        // it visible again.
        if (profile.nick.isEmpty()) {
            nicknameTextView?.visibility = View.GONE
        } else {
            nicknameTextView?.visibility = View.VISIBLE
            nicknameTextView?.text = "@${profile.nick}"
        }
        locationTextView?.text = profile.getRegionName2(false)
    }

    /**
     * Setting a listener replaces any previous one on the share button; the nickname setter below
     * works the same way.
     */
    fun setOnShareProfileButtonClickListener(listener: OnClickListener) {
        shareButton?.setOnClickListener(listener)
    }

    fun setOnNicknameClickListener(listener: OnClickListener) {
        nicknameTextView?.setOnClickListener(listener)
    }
}
