/*
 * Displays a user's name, a sex and age pair, a VIP icon and an official check mark in one row.
 * The init block reads XML attributes, or fixed defaults when there are none, picks one of two
 * layouts by truncate mode, inflates it into this FrameLayout and binds the child views. The
 * User-based setUser works out the display name and nick color from the user's role and relations,
 * then hands off to the lower-level setUser. That overload sets text, colors and visibilities, and
 * can rewire constraints to put the VIP icon on the left.
 */
package drug.vokrug.uikit

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.StringUtils
import drug.vokrug.getAttrColor
import drug.vokrug.px
import drug.vokrug.setVisibility
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import drug.vokrug.user.UserRole

/**
 * attrs may be null; in that case vipIconPosition and changeColorFriendsNick keep their field
 * initializers, because only the attrs branch overwrites them.
 */
class UserInfoView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    companion object {
        private val PARAMS_DEFAULT_NAME_MODE = NameMode.NICKNAME
        private const val PARAMS_DEFAULT_SHOW_SEX_AND_AGE = true
        private const val PARAMS_DEFAULT_SHOW_VIP_STATUS = true
        private const val PARAMS_DEFAULT_DRAW_SHADOW = false
        private const val PARAMS_DEFAULT_CHANGE_COLOR_FRIENDS_NICK = true
        /**
         * Both margins go through px before being used as left margins, and only when the VIP icon
         * is placed on the left.
         */
        private const val VIP_ICON_MARGIN_LEFT_WITH_LEFT_POSITION = 0
        private const val NAME_MARGIN_LEFT_WITH_RIGHT_POSITION = 4
    }

    private var vipIconPosition = VipIconPosition.RIGHT
    private var changeColorFriendsNick: Boolean = PARAMS_DEFAULT_CHANGE_COLOR_FRIENDS_NICK

    /**
     * These fields have no initializer, so the init block must assign them in both branches to
     * satisfy Kotlin's definite-assignment rule.
     */
    private var nameMode: NameMode
    private var nameTextAppearance = 0
    private var sexAgeAppearance = 0
    private var defaultNickColor = 0
    private var colorSexAndAge = 0
    private var showSexAndAge: Boolean
    private var showVipStatus: Boolean
    private var drawShadow: Boolean

    private val root: ConstraintLayout
    private val name: TextView
    private val sexAge: TextView
    private val vip: View
    private val officialCheck: View

    /**
     * Stays null in NOT_TRUNCATED mode, so every use goes through a safe call.
     */
    private var dotImage: ImageView? = null

    init {
        val defaultSexAndAgeColor = getAttrColor(context, R.attr.themeOnSurfaceMedium)
        // Stays TRUNCATED when attrs is null, since only the attrs branch reassigns it.
        var mode = TruncateMode.TRUNCATED

        val mDefaultNickColor = getAttrColor(context, R.attr.themeOnSurfaceHigh)

        if (attrs != null) {
            // Every attribute is read before the recycle call below; the array must not be used
            // after it.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserInfoView)

            val nameModeId = typedArray.getInteger(R.styleable.UserInfoView_name_mode, NameMode.NICKNAME.mode)
            // fromAttr throws IllegalArgumentException for any value other than 1 or 2, so a bad
            // XML value makes inflation of this view fail.
            nameMode = NameMode.fromAttr(nameModeId)
            nameTextAppearance = typedArray.getResourceId(R.styleable.UserInfoView_name_text_appearance, R.style.TextMedium_H2)
            sexAgeAppearance = typedArray.getResourceId(R.styleable.UserInfoView_sex_age_text_appearance, R.style.Text_H2)
            val modeId = typedArray.getInteger(R.styleable.UserInfoView_truncate_mode, TruncateMode.TRUNCATED.mode)
            mode = TruncateMode.fromAttr(modeId)
            defaultNickColor = typedArray.getColor(R.styleable.UserInfoView_color_name, mDefaultNickColor)
            colorSexAndAge = typedArray.getColor(R.styleable.UserInfoView_color_sex_and_age, defaultSexAndAgeColor)
            showSexAndAge = typedArray.getBoolean(R.styleable.UserInfoView_show_sex_and_age, PARAMS_DEFAULT_SHOW_SEX_AND_AGE)
            showVipStatus = typedArray.getBoolean(R.styleable.UserInfoView_show_vip_status, PARAMS_DEFAULT_SHOW_VIP_STATUS)
            drawShadow = typedArray.getBoolean(R.styleable.UserInfoView_draw_shadow, PARAMS_DEFAULT_DRAW_SHADOW)
            colorSexAndAge = typedArray.getColor(R.styleable.UserInfoView_color_sex_and_age, defaultSexAndAgeColor)
            val vipIconPositionValue = typedArray.getInteger(R.styleable.UserInfoView_vip_icon_position, VipIconPosition.RIGHT.position)
            vipIconPosition = VipIconPosition.fromAttr(vipIconPositionValue)
            changeColorFriendsNick = typedArray.getBoolean(R.styleable.UserInfoView_change_color_friends_nick, PARAMS_DEFAULT_CHANGE_COLOR_FRIENDS_NICK)
            typedArray.recycle()
        } else {
            nameMode = PARAMS_DEFAULT_NAME_MODE
            nameTextAppearance = R.style.TextMedium_H2
            sexAgeAppearance = R.style.Text_H2
            defaultNickColor = mDefaultNickColor
            colorSexAndAge = defaultSexAndAgeColor
            showSexAndAge = PARAMS_DEFAULT_SHOW_SEX_AND_AGE
            showVipStatus = PARAMS_DEFAULT_SHOW_VIP_STATUS
            drawShadow = PARAMS_DEFAULT_DRAW_SHADOW
        }

        // The when is exhaustive over the enum, so no else branch is needed.
        val rootViewId = when (mode) {
            TruncateMode.NOT_TRUNCATED -> R.layout.not_truncated_view_user_info
            TruncateMode.TRUNCATED -> R.layout.view_user_info
        }

        // Passing this as the parent attaches the inflated layout to this FrameLayout, and the
        // lookups below search inside it.
        val view = LayoutInflater.from(context).inflate(rootViewId, this)
        root = view.findViewById(R.id.root)
        name = view.findViewById(R.id.name)
        // The appearance is applied after inflation, so it overrides the layout's own text
        // styling. The setTextColor calls in setUser then override its color.
        TextViewCompat.setTextAppearance(name, nameTextAppearance)
        sexAge = view.findViewById(R.id.sex_age)
        TextViewCompat.setTextAppearance(sexAge, sexAgeAppearance)
        vip = view.findViewById(R.id.vip)
        officialCheck = view.findViewById(R.id.official_check)
        // only the truncated layout contains the dot separator
        if (mode == TruncateMode.TRUNCATED) {
            dotImage = view.findViewById(R.id.dot_image)
        }
    }

    /**
     * userName and surname are read only in REAL_NAME mode. For example, "Ann" with "Lee" gives
     * "Ann Lee", "Ann" with "" gives "Ann", and both empty falls back to user.nick.
     */
    fun setUser(user: User, messageBuilder: IRichTextInteractor, userUseCases: IUserUseCases, userName: String = "", surname: String = "") {
        // A deleted user gets the localized placeholder in either name mode. The lower-level
        // setUser also replaces the name text when isDeleted is set.
        val nickName = if (user.deleted) {
            L10n.localize("delete_profile_action_item_user_is_deleted")
        } else when (nameMode) {
            NameMode.NICKNAME -> {
                user.nick
            }
            NameMode.REAL_NAME -> {
                val fullName = if (surname.isNotEmpty()) {
                    "$userName $surname"
                } else {
                    userName
                }
                fullName.ifEmpty { user.nick }
            }
        }

        // The result is a SpannableString, which is what the lower-level overload requires for
        // userName.
        val processedNickName = messageBuilder.build(nickName, IRichTextInteractor.BuildType.SMILES)

        // Precedence: any non-USUAL role gets themePrimary whatever the relation. Otherwise
        // relations count only when changeColorFriendsNick is on: online friends get themePrimary,
        // offline friends themeAccentRed, and every other relation the default nick color.
        val color = when {
            user.role != UserRole.USUAL -> getAttrColor(context, R.attr.themePrimary)
            changeColorFriendsNick -> when (userUseCases.getRelations(user.userId)) {
                IUserUseCases.Relations.FRIEND_ONLINE -> getAttrColor(context, R.attr.themePrimary)
                IUserUseCases.Relations.FRIEND_OFFLINE -> getAttrColor(context, R.attr.themeAccentRed)
                IUserUseCases.Relations.INCOME_REQUEST -> defaultNickColor
                IUserUseCases.Relations.FRESH_FAMILIAR -> defaultNickColor
                IUserUseCases.Relations.FAMILIAR -> defaultNickColor
                IUserUseCases.Relations.SELF -> defaultNickColor
                IUserUseCases.Relations.DEFAULT -> defaultNickColor
            }
            else -> defaultNickColor
        }

        // The check mark shows for any non-USUAL role or for a system user. A non-USUAL role also
        // hides sex and age, because it passes isUsual as false.
        setUser(
            userName = processedNickName,
            userAge = user.age,
            userSex = user.sex,
            isVip = user.vip == 1L,
            color = color,
            isUsual = user.role == UserRole.USUAL,
            isOfficialCheck = user.role != UserRole.USUAL || userUseCases.isSystemUser(user.userId),
            isDeleted = user.deleted
        )
    }

    /**
     * color has no default, so callers must always supply it.
     */
    fun setUser(userName: SpannableString,
                userAge: Long = 0,
                userSex: Boolean = true,
                isVip: Boolean = false,
                @ColorInt color: Int,
                isUsual: Boolean = true,
                isOfficialCheck: Boolean = false,
                isDeleted: Boolean = false) {

        // The deleted branch ignores userName and color, so the name keeps whatever text color an
        // earlier call set.
        if (isDeleted) {
            name.text = L10n.localize("delete_profile_action_item_user_is_deleted")
            sexAge.visibility = View.GONE
            dotImage?.visibility = View.GONE
            vip.visibility = View.GONE
            officialCheck.visibility = View.GONE
        } else {
            name.text = userName
            name.setTextColor(color)

            // Sex and age appear only when enabled in the attributes and the role is usual. The
            // dot separator follows the same visibility.
            val showSexAge = showSexAndAge && isUsual
            sexAge.setVisibility(showSexAge)
            dotImage?.setVisibility(showSexAge)

            if (showSexAge) {
                sexAge.text = StringUtils.getSexAgePair(userAge, userSex)
                sexAge.setTextColor(colorSexAndAge)
                // The dot is tinted with the default nick color, not the per-user color passed in.
                dotImage?.setColorFilter(defaultNickColor)
            }

            val setVipStatus = showVipStatus && isVip

            // The constraints are rewired only when the icon will be visible and placed LEFT. In
            // every other case they stay as they are, whether from the layout or from an earlier
            // call.
            if (setVipStatus && vipIconPosition == VipIconPosition.LEFT) {
                // Cloning copies the root's current constraints, so only the connections set below
                // change when applyTo writes them back.
                val constraintSet = ConstraintSet()
                constraintSet.clone(root)

                // vip is pinned to the parent start, and name's start is tied to vip's end, which
                // puts the icon before the name.
                constraintSet.connect(R.id.vip, ConstraintSet.START, R.id.root, ConstraintSet.START)
                constraintSet.connect(R.id.vip, ConstraintSet.END, R.id.name, ConstraintSet.START)
                constraintSet.connect(R.id.name, ConstraintSet.START, R.id.vip, ConstraintSet.END)
                // sex_age and official_check are linked end-to-start so the check mark sits right
                // after the sex and age text.
                constraintSet.connect(R.id.sex_age, ConstraintSet.END, R.id.official_check, ConstraintSet.START)
                constraintSet.connect(R.id.official_check, ConstraintSet.START, R.id.sex_age, ConstraintSet.END)

                constraintSet.applyTo(root)

                // With 0 as input, the icon sits flush against the parent start.
                val vipIconMargin = px(context, VIP_ICON_MARGIN_LEFT_WITH_LEFT_POSITION)

                (vip.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    // The as? cast skips the change if the params are not ConstraintLayout params.
                    it.leftMargin = vipIconMargin
                }

                (name.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                    it.leftMargin = px(context, NAME_MARGIN_LEFT_WITH_RIGHT_POSITION)
                    // goneLeftMargin applies to name's start only while vip is GONE.
                    it.goneLeftMargin = vipIconMargin
                }
            }

            // Visibility is set after any constraint change, so a hidden icon collapses using the
            // gone margin.
            vip.setVisibility(setVipStatus)
            officialCheck.setVisibility(isOfficialCheck)

            // The shadow comes from the construction-time setting and is reapplied on every
            // non-deleted call.
            drawShadow(drawShadow)
        }
    }

    /**
     * The shadow uses radius 2 and offset (1, 1) in the disabled color. A radius of 0 removes it.
     */
    private fun drawShadow(hasShadow: Boolean) {
        if (hasShadow) {
            name.setShadowLayer(2.0f, 1.0f, 1.0f, ContextCompat.getColor(context, R.color.on_surface_disabled))
        } else {
            name.setShadowLayer(0.0f, 0.0f, 0.0f, ContextCompat.getColor(context, R.color.transparent))
        }
    }

    /**
     * Maps the integer XML value for name_mode to a constant, with 1 for NICKNAME and 2 for
     * REAL_NAME; fromAttr finds the constant by linear search.
     */
    private enum class NameMode(val mode: Int) {
        NICKNAME(1),
        REAL_NAME(2);

        companion object {
            internal fun fromAttr(modeId: Int): NameMode {
                return NameMode.values().find { it.mode == modeId } ?:
                    throw IllegalArgumentException("Illegal name mode value for mode :$modeId")
            }
        }
    }

    /**
     * Selects the layout in init, with 1 for TRUNCATED and 2 for NOT_TRUNCATED; unknown values
     * throw, as with NameMode.
     */
    private enum class TruncateMode(val mode: Int) {
        TRUNCATED(1),
        NOT_TRUNCATED(2);

        companion object {
            internal fun fromAttr(modeId: Int): TruncateMode {
                return TruncateMode.values().find { it.mode == modeId } ?:
                    throw IllegalArgumentException("Illegal name mode value for mode :$modeId")
            }
        }
    }

    /**
     * 1 keeps the layout's own VIP placement, and 2 (LEFT) triggers the constraint rewiring in
     * setUser.
     */
    private enum class VipIconPosition(val position: Int) {
        RIGHT(1),
        LEFT(2);

        companion object {
            internal fun fromAttr(position: Int): VipIconPosition {
                return values().find { it.position == position } ?:
                    throw IllegalArgumentException("Illegal name position value for position :$position")
            }
        }
    }
}
