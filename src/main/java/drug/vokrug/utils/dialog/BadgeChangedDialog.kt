/*
 * Shows a modal that offers a badge or congratulates the user on one, with the current user's
 * avatar previewed wearing that badge. The companion entry points do nothing unless the badges
 * component knows the badge. Otherwise they fill the dialog arguments through chained setters and
 * show it. onViewCreated reads those arguments back into the fields and sets up three buttons. The
 * setters only write to the arguments, so they must be called before the view is created.
 */
package drug.vokrug.utils.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.profile.badges.BadgesStoreActivity
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.common.domain.toSharedUser
import drug.vokrug.dagger.Components
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.objects.system.actionitem.ChangeBadgeAction
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.component.badges.BadgesComponent
import drug.vokrug.typeface.TypefaceCompat
import drug.vokrug.uikit.dialog.CustomDialog
import drug.vokrug.uikit.widget.image.showMiddleUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.payments.PaymentUIUtils

class BadgeChangedDialog : CustomDialog<BadgeChangedDialog>() {

    companion object {

        /**
         * Offer mode. It records a statistics event with the badge ID and source, then shows the
         * dialog with isCongrats false and the source stored for ChangeBadgeAction.
         */
        @JvmStatic
        fun showCommon(activity: FragmentActivity, badgeId: Long, @UnifyStatistics.BadgeSourcesSource source: String) {
            if (Components.getBadgesComponent().hasBadge(badgeId)) {
                UnifyStatistics.clientModalBadges(badgeId.toString(), source)
                BadgeChangedDialog()
                    .setCaption(L10n.localize("badge_want_a_badge_dialog_title"))
                    .setBadgeId(badgeId)
                    .setIsCongrats(IS_CONGRATS_DEFAULT)
                    .setStatSource(source)
                    .show(activity)
            }
        }

        /**
         * Congratulation mode. It records no statistics and stores no source, so statSource falls
         * back to "menu"; only the offer branch uses it.
         */
        @JvmStatic
        fun showCongrats(activity: FragmentActivity, badgeId: Long) {
            if (Components.getBadgesComponent().hasBadge(badgeId)) {
                BadgeChangedDialog()
                    .setCaption(L10n.localize("badge_congrats_dialog_title"))
                    .setBadgeId(badgeId)
                    .setIsCongrats(true)
                    .show(activity)
            }
        }

        /**
         * Argument keys and the fallbacks used when a key is absent. A missing badge ID reads as
         * 0.
         */
        private const val BADGE_ID = "badgeId"
        private const val BADGE_ID_DEFAULT = 0L

        private const val IS_CONGRATS = "isCongrats"
        private const val IS_CONGRATS_DEFAULT = false

        private const val STAT_SOURCE = "statSource"
        private const val STAT_SOURCE_DEFAULT = "menu"
    }

    private val badges: BadgesComponent = Components.getBadgesComponent()
    /**
     * This may be null. In that case the avatar preview is skipped and the ImageView keeps
     * whatever the layout gives it.
     */
    private val currentUser: CurrentUserInfo? = Components.getCurrentUser()
    private val userUseCases: UserUseCases = Components.getUserUseCases()

    private var badgeId: Long = 0
    private var statSource : String = STAT_SOURCE_DEFAULT
    private var isCongrats: Boolean = false

    private var btn1: Button? = null
    private var btn2: Button? = null
    private var btn3: Button? = null

    private var avatar: ImageView? = null

    override val layout: Int = R.layout.dialog_badge_changed

    override fun onViewCreated(rootView: View?) {
        super.onViewCreated(rootView)

        // The fields are taken from the arguments bundle, not from the setters directly, so the
        // arguments are the single source of these values.
        badgeId = dialogArguments().getLong(BADGE_ID, BADGE_ID_DEFAULT)
        isCongrats = dialogArguments().getBoolean(IS_CONGRATS, IS_CONGRATS_DEFAULT)
        statSource = dialogArguments().getString(STAT_SOURCE, STAT_SOURCE_DEFAULT)

        btn1 = rootView?.findViewById(R.id.btn_1)
        btn2 = rootView?.findViewById(R.id.btn_2)
        btn3 = rootView?.findViewById(R.id.btn_3)
        TypefaceCompat.setRobotoMediumTypeface(btn1)
        TypefaceCompat.setRobotoMediumTypeface(btn2)
        TypefaceCompat.setRobotoMediumTypeface(btn3)

        avatar = rootView?.findViewById(fr.im.R.id.avatar)
        // Preview the current user's avatar wearing the offered badge
        currentUser?.let {
            it.toSharedUser()?.let { user ->
                val newBadgeUser = user.copy(badgeId = badgeId)
                avatar?.showMiddleUserAva(newBadgeUser, ShapeProvider.CIRCLE)
            }
        }

        // Congratulation mode keeps one "great" button that only dismisses. The store and cancel
        // buttons are hidden.
        if (isCongrats) {
            btn1?.text = L10n.localize("badge_great")
            btn1?.setOnClickListener { dismiss() }
            btn2?.visibility = android.view.View.GONE
            btn3?.visibility = android.view.View.GONE
        } else {
            // A priced label appears only when the badge is not owned and its price is non-zero.
            // For example, an owned badge or one priced 0 shows "change" instead. The line height
            // is passed through, or 0 when btn1 is missing.
            if (!badges.myBadges.contains(badgeId) && badges.getPrice(badgeId) != 0) {
                btn1?.text = PaymentUIUtils.createTextWithPrice(lifecycleActivity as Context,
                    "badge_buy_the_badge",
                    badges.getPrice(badgeId), btn1?.lineHeight ?: 0)
            } else {
                btn1?.text = L10n.localize("badge_change")
            }

            // The dialog is dismissed before ChangeBadgeAction runs. The action receives the badge
            // looked up again by ID and the stat source read from the arguments.
            btn1?.setOnClickListener {
                    dismiss()
                    ChangeBadgeAction
                        .create(lifecycleActivity, badges, badges.getBadge(badgeId), userUseCases, false, statSource)
                        .perform()
            }

            btn2?.text = L10n.localize("badge_badges_store")
            btn2?.setOnClickListener {
                // The store is always opened with the fixed source "modal_badges", whatever
                // statSource holds.
                BadgesStoreActivity.start(it.context, "modal_badges")
                dismiss()
            }

            btn3?.text = L10n.localize("badge_buy_the_badge_cancel")
            btn3?.setOnClickListener { dismiss() }
        }
    }

    /**
     * Each setter returns this so calls can be chained before show().
     */
    fun setBadgeId(badgeId: Long): BadgeChangedDialog {
        dialogArguments().putLong(BADGE_ID, badgeId)
        return this
    }

    fun setIsCongrats(isCongrats: Boolean): BadgeChangedDialog {
        dialogArguments().putBoolean(IS_CONGRATS, isCongrats)
        return this
    }

    fun setStatSource(source: String): BadgeChangedDialog {
        dialogArguments().putString(STAT_SOURCE, source)
        return this
    }
}
