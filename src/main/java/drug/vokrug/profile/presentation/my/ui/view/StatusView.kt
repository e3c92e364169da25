/*
 * Draws a rounded status card in code: the user's status with smiles rendered, a bold likes line
 * beneath it, and a like icon aligned to that line at the right edge. The constructor sets the
 * background and padding, then creates the three children. setProfile then fills all three from a
 * CurrentUserInfo. The children are linked through the fixed ids in the companion object.
 */
package drug.vokrug.profile.presentation.my.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import drug.vokrug.IRichTextInteractor
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.profile.R
import drug.vokrug.utils.MessageBuilder

class StatusView(context: Context) : RelativeLayout(context) {

    companion object {
        private const val ID_TEXT = 101
        private const val ID_LIKED_TEXT = 102
        /**
         * Declared as a Long so it compares directly with the Long count in setProfile.
         */
        private const val NO_LIKES = 0L
    }

    private var statusTextView: AppCompatTextView? = null
    private var likedTextView: AppCompatTextView? = null
    private var likeIcon: AppCompatImageView? = null

    init {
        // Each view gets its own GradientDrawable, so its corner radius and colour come from
        // resources at construction time.
        ViewCompat.setBackground(this, getBackgroundWithRoundCorners())
        val padding = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_block_status_padding_left)
        val paddingTop = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_block_status_padding_top)
        // The left dimension is used for both sides and the top one for top and bottom, so the
        // padding is symmetric.
        setPadding(padding, paddingTop, padding, paddingTop)
        initStatusTextView()
        initLikedView()
        initLikeIcon()
    }

    private fun getBackgroundWithRoundCorners(): GradientDrawable {
        val drawable = GradientDrawable()
        drawable.cornerRadius = resources.getDimensionPixelOffset(
                R.dimen.kama_design_profile_block_status_corner_radius).toFloat()
        drawable.setColor(ContextCompat.getColor(context, R.color.kd_profile_block_status_bg))
        return drawable
    }

    private fun initStatusTextView() {
        statusTextView = AppCompatTextView(context).apply {
            id = ID_TEXT
            setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_block_title))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelOffset(
                    R.dimen.kama_design_profile_block_info_nick).toFloat())
        }

        // Full width so the status text wraps across the card; the likes line hangs below it
        // through ID_TEXT.
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        statusTextView?.layoutParams = params
        addView(statusTextView)
    }

    private fun initLikedView() {
        likedTextView = AppCompatTextView(context).apply {
            id = ID_LIKED_TEXT
            setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(
                    R.dimen.kama_design_profile_block_status_liked_text_size).toFloat())
            setTypeface(null, Typeface.BOLD)
            setTextColor(ContextCompat.getColor(context, R.color.kama_design_profile_block_age))
        }

        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(BELOW, ID_TEXT)
        // The top margin sets the gap between the status text and the likes line.
        params.topMargin = resources.getDimensionPixelOffset(R.dimen.kama_design_profile_block_status_liked_margin_top)

        likedTextView?.layoutParams = params
        addView(likedTextView)
    }

    private fun initLikeIcon() {
        // The icon has no image until setProfile picks one. It is aligned to the likes text's
        // bottom and the card's right edge, so it shares that line and needs no anchor to the
        // status text.
        likeIcon = AppCompatImageView(context)
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.addRule(ALIGN_BOTTOM, ID_LIKED_TEXT)
        params.addRule(ALIGN_PARENT_RIGHT)
        likeIcon?.layoutParams = params
        addView(likeIcon)
    }

    @SuppressLint("SetTextI18n")
    fun setProfile(profile: CurrentUserInfo) {
        // TextUtils.isEmpty treats null and "" alike, so either falls back to a fixed greeting.
        // Both branches go through MessageBuilder with SMILES, so smiles are rendered the same
        // way.
        statusTextView?.text = if (!TextUtils.isEmpty(profile.status))
            MessageBuilder.build(context, profile.status, IRichTextInteractor.BuildType.SMILES)
        else
            MessageBuilder.build(context, "Всем привет! Я здесь новенький \uD83D\uDE09", IRichTextInteractor.BuildType.SMILES)

        // TODO Тут нужно вставить число лайков
        val likes = System.currentTimeMillis() % 2
        likedTextView?.text = "Нравится: $likes"

        // A count equal to NO_LIKES shows the outline like icon; any other value shows the filled
        // one.
        if (likes == NO_LIKES)
            likeIcon?.setImageResource(R.drawable.ic_profile_status_like)
        else
            likeIcon?.setImageResource(R.drawable.ic_profile_status_like_filled)
    }
}
