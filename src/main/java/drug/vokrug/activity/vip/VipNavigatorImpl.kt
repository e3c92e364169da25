/*
 * Opens the VIP subscription screen from many entry points and carries out VIP purchases. Each
 * launchFrom method first stores a display type in the shared fragmentType field, either ACTIVITY
 * or a region-specific value from the JSON VIP config. It then calls launchVip, which builds a
 * statistics source string from a prefix, that type and the launch source key, logs it, and starts
 * VipSubscriptionActivity with VipSubscriptionArgs. subscribeForVip wraps a store purchase or a
 * coin purchase in a Maybe that reports whether the purchase went ahead. The type must be assigned
 * before launchVip runs, because launchVip reads the field and not a parameter.
 */
package drug.vokrug.activity.vip

import android.content.Intent

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.activity.vip.data.VipSubscriptionArgs
import drug.vokrug.activity.vip.domain.IVipUseCases
import drug.vokrug.activity.vip.presentation.VipSubscriptionActivity
import drug.vokrug.billing.IPaymentRequestHandler
import drug.vokrug.billing.PaidService
import drug.vokrug.config.Config
import drug.vokrug.config.VipConfig
import drug.vokrug.objects.business.CurrentUserInfo
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.utils.payments.BillingUtils
import drug.vokrug.utils.payments.impl.Billing
import drug.vokrug.vip.AdSource
import drug.vokrug.vip.IVipNavigator
import drug.vokrug.vip.VipAdvantage
import drug.vokrug.vip.VipPaymentType

import io.reactivex.Maybe
import java.util.Locale

import javax.inject.Inject

class VipNavigatorImpl @Inject constructor(
    val currentUser: CurrentUserInfo,
    private val vipUseCases: IVipUseCases,
    private val commonNavigator: ICommonNavigator,
    private val billing: Billing
) : IVipNavigator {

    /**
     * Parsed once, when the object is built, from the VIP_CONFIG JSON, and nullable. Every
     * region-dependent entry point dereferences it with !!, so those paths throw if parsing gave
     * null. The profile, block-conversation and menu launches never read it.
     */
    private val vipConfig: VipConfig? = Config.VIP_CONFIG.objectFromJson(VipConfig::class.java)

    /**
     * Written by each launch path and read only by fragmentTypeToString, so its value is whatever
     * the most recent launch on this instance set.
     */
    private var fragmentType: VipConfig.FragmentType? = VipConfig.FragmentType.ACTIVITY //для простановки в статистику

    override fun launchFromProfile(activity: FragmentActivity) {
        fragmentType = VipConfig.FragmentType.ACTIVITY
        launchVip(activity, LaunchSource.MY_PROFILE, "", VipAdvantage.GHOST)
    }

    override fun launchFromBlockConversationDialog(activity: FragmentActivity) {
        fragmentType = VipConfig.FragmentType.ACTIVITY
        launchVip(activity, LaunchSource.BLOCK_CONVERSATION, "", VipAdvantage.HIGHLIGHT)
    }

    override fun launchFromMenu(activity: FragmentActivity) {
        fragmentType = VipConfig.FragmentType.ACTIVITY
        launchVip(activity, LaunchSource.MENU, "", VipAdvantage.GHOST)
    }

    override fun launchFromInternalAd(activity: FragmentActivity) {
        fragmentType = vipConfig!!.getBannerType(currentUser.regionId)
        launchVip(activity, LaunchSource.INTERNAL_AD, "", VipAdvantage.AD_BLOCK)
    }

    override fun launchFromBanner(activity: FragmentActivity) {
        fragmentType = vipConfig!!.getBannerType(currentUser.regionId)
        launchVip(activity, LaunchSource.BANNER, "", VipAdvantage.GHOST)
    }

    /**
     * Each known ad source picks both the launch source and a region-specific display type. The
     * else branch sets only AD_WALL and leaves fragmentType as the previous launch left it.
     */
    override fun launchFromAdClose(activity: FragmentActivity, source: AdSource) {
        val launchSource: LaunchSource

        when (source) {
            AdSource.WALL -> {
                launchSource = LaunchSource.AD_WALL
                fragmentType = vipConfig!!.getWallAdType(currentUser.regionId)
            }
            AdSource.SEARCH -> {
                launchSource = LaunchSource.AD_SEARCH
                fragmentType = vipConfig!!.getSearchAdType(currentUser.regionId)
            }
            AdSource.EVENT -> {
                launchSource = LaunchSource.AD_EVENTS
                fragmentType = vipConfig!!.getEventAdType(currentUser.regionId)
            }
            else -> launchSource = LaunchSource.AD_WALL
        }
        // The source name, lowercased and followed by a dot, becomes the prefix. So a SEARCH ad
        // with type string "activity" logs the source "search.activity.adClose", which AD_SEARCH
        // shares with the other ad-close sources apart from this prefix.
        val type = source.toString().toLowerCase(Locale.ROOT) + "."
        launchVip(activity, launchSource, type, VipAdvantage.AD_BLOCK)
    }

    override fun launchFromInvisibilitySpan(activity: FragmentActivity, tag: String) {
        val launchSource: LaunchSource
        // Only the exact tag "search" selects the search path. Any other tag, including an empty
        // one, is treated as guests.
        fragmentType = if ("search" == tag) {
            launchSource = LaunchSource.SEARCH
            vipConfig!!.getSearchInvisibleType(currentUser.regionId)
        } else {
            launchSource = LaunchSource.GUESTS
            vipConfig!!.getGuestInvisibleType(currentUser.regionId)
        }
        // Reuses the same tag test to pick the label for the incognito tap event.
        UnifyStatistics.clientTapEnableIncognito(if ("search" == tag) "SearchResults" else "Guests")

        launchVip(activity, launchSource, STAT_INVISIBLE, VipAdvantage.GHOST)
    }

    override fun launchFromSettings(activity: FragmentActivity) {
        fragmentType = vipConfig!!.getSettingsType(currentUser.regionId)
        launchVip(activity, LaunchSource.SETTINGS, STAT_INVISIBLE, VipAdvantage.GHOST)
    }

    override fun launchFromStickers(activity: FragmentActivity, source: String) {
        fragmentType = vipConfig!!.getStickersType(currentUser.regionId)
        // The caller's source, lowercased and followed by a dot, becomes the statistics prefix.
        launchVip(activity, LaunchSource.STICKERS, source.toLowerCase() + ".", VipAdvantage.STICKERS)
    }

    override fun launchFromChat(activity: FragmentActivity, initial: Boolean) {
        fragmentType = vipConfig!!.getStickersType(currentUser.regionId)
        UnifyStatistics.clientTapVipNoReplies(if (initial) "initial" else "return")
        launchVip(activity, LaunchSource.CHAT, "", VipAdvantage.HIGHLIGHT)
    }

    override fun launchFromPaidRating(activity: FragmentActivity, showVipActivity: Boolean) {
        // When showVipActivity is true, the full-screen ACTIVITY type is forced and the config is
        // not consulted.
        fragmentType = if (showVipActivity) VipConfig.FragmentType.ACTIVITY else vipConfig!!.getStickersType(currentUser.regionId)
        launchVip(activity, LaunchSource.PAID_RATING, "", VipAdvantage.HIGHLIGHT)
    }

    override fun subscribeForVip(activity: FragmentActivity, code: String,
                                 statSource: String, paymentType: VipPaymentType): Maybe<Boolean> {
        // Emits at most once, with true when the purchase proceeded and false otherwise. Store and
        // coin purchases go down separate branches.
        return Maybe.create { emitter ->
            if (paymentType == VipPaymentType.GOOGLE_PLAY || paymentType == VipPaymentType.HUAWEI) {
                val subscriptionExecutor = vipUseCases.getSubscriptionExecutor(paymentType, code)
                subscriptionExecutor?.execute(activity, object : IPaymentRequestHandler {
                    override fun onSuccess() {
                        UnifyStatistics.clientVipPurchased(code, statSource, "store")
                        // Marks the current user as VIP locally as soon as the store reports
                        // success.
                        currentUser.vip = 1L
                        // When the purchase was started from the billing screen, that screen is
                        // closed before the result is emitted.
                        if (statSource == "activity.billing") {
                            activity.finish()
                        }
                        emitter.onSuccess(true)
                    }

                    override fun onFailed() {
                        emitter.onSuccess(false)
                    }
                })
            } else if (paymentType == VipPaymentType.COINS) {
                // Resolves the coin subscription by code and its paid service. The !! throws if
                // billing has no service for that code.
                val subscription = DvSubscription.getById(code)
                val paidService = billing.getPaidService(subscription.paidServiceCode)!!
                // When the balance covers the price, a confirmation dialog comes first and the
                // purchase runs only from its positive action. Otherwise executePaidAction is
                // called directly and true is emitted right away.
                if (BillingUtils.enoughMoney(paidService)) {
                    UnifyStatistics.clientScreenVipPurchaseCoinsConfirm()
                    ConfirmDialog()
                            .setPositiveAction {
                                UnifyStatistics.clientTapScreenVipPurchaseCoinsConfirmBuy()
                                executePaidAction(subscription, paidService, activity, statSource)
                                if (statSource == "activity.billing") {
                                    activity.finish()
                                }
                                emitter.onSuccess(true)
                            }
                            .setNegativeAction { UnifyStatistics.clientTapScreenVipPurchaseCoinsConfirmCancel() }
                            .setCaption(subscription.getConfirmCaption())
                            .setText(subscription.getConfirmText())
                            .setPositiveText(L10n.localize("purchase"))
                            .setNegativeText(L10n.localize("cancel"))
                            .show(activity)
                } else {
                    executePaidAction(subscription, paidService, activity, statSource)
                    emitter.onSuccess(true)
                }
            } else {
                // Any payment type other than Google Play, Huawei or coins is reported as not
                // purchased.
                emitter.onSuccess(false)
            }
        }
    }

    override fun openPreventCloseDialog(fragment: FragmentManager): Maybe<Boolean> {
        // Shows a confirm UI tagged with SUBSCRIPTION_TAG, with "close" and "buy with coins" texts
        // and vertical actions. The Maybe from the common navigator is passed through as the
        // dialog result.
        return commonNavigator.showConfirmUi(
            fragment,
            SUBSCRIPTION_TAG,
            L10n.localize("close"),
            L10n.localize("vip_by_with_coins"),
            "",
            L10n.localize("vip_negative_action_dialog_title"),
            ICommonNavigator.ConfirmUiStyle.VERTICAL_ACTIONS
        )
    }

    private fun executePaidAction(subscription: DvSubscription, paidService: PaidService,
                                  activity: FragmentActivity, statSource: String) {

        // Hands the purchase to BillingUtils with a VipPurchaseExecutor bound to this subscription
        // and statSource, labelled "vip_for_coins".
        BillingUtils.executePaidAction(activity, paidService, subscription.getPaymentAction(),
                VipPurchaseExecutor(subscription, statSource), null, true, true, "vip_for_coins")
    }

    private fun launchVip(activity: FragmentActivity, launchSource: LaunchSource, prefixSource: String, advantage: VipAdvantage) {
        // Example: a guests invisibility tap with type string "popup" gives the source
        // "invisible.popup.guests" and the event "vip.invisible.popup.guests.open".
        val source = prefixSource + getStatStringFromLaunchSource(launchSource)

        Statistics.userAction("$STAT_VIP_PREFIX$source$STAT_OPEN")
        // The unified event uses the enum-derived key, not the composed source string.
        UnifyStatistics.clientScreenPurchaseVip(launchSource.unifyStatKey, "list")

        val subscriptionArgs = VipSubscriptionArgs(source, launchSource.unifyStatKey, advantage, false)
        val intent = Intent(activity, VipSubscriptionActivity::class.java)
        intent.putExtra("subscription_args", subscriptionArgs)
        activity.startActivity(intent)
    }

    private fun fragmentTypeToString(): String {
        // Throws if fragmentType is null, which can happen when a config getter returned null.
        return fragmentType!!.toString().toLowerCase(Locale.ROOT)
    }

    private fun getStatStringFromLaunchSource(source: LaunchSource): String {
        return fragmentTypeToString() + "." + source.statLaunchSource
    }

    /**
     * statLaunchSource feeds the dotted statistics source. The three AD_* values share "adClose"
     * and differ there only by the prefix added in launchFromAdClose.
     */
    enum class LaunchSource private constructor(val statLaunchSource: String) {
        SEARCH("search"), GUESTS("guests"), CHAT("chat"), MY_PROFILE("myprofile"),
        WALLET("wallet"), STICKERS("stickers"), INTERNAL_AD("internalAds"), BANNER("banner"),
        AD_WALL("adClose"), AD_SEARCH("adClose"), AD_EVENTS("adClose"), SETTINGS("settings"),
        MENU("menu"), PAID_RATING("paidRating"), BLOCK_CONVERSATION("blockConversation");

        val unifyStatKey: String
            get() {
                // Ad sources turn underscores into dots, so AD_WALL gives "ad.wall". Other sources
                // keep them, so MY_PROFILE gives "my_profile".
                return when (this) {
                    AD_WALL, AD_SEARCH, AD_EVENTS ->
                        toString().toLowerCase(Locale.ROOT).replace("_", ".")
                    else ->
                        toString().toLowerCase(Locale.ROOT)
                }
            }
    }

    companion object {
        /**
         * launchVip wraps the source between these two constants, which gives the form
         * "vip.<source>.open".
         */
        private const val STAT_VIP_PREFIX = "vip."
        private const val STAT_OPEN = ".open"
        /**
         * Prefix used by both invisibility-related entry points, search/guests and settings.
         */
        private const val STAT_INVISIBLE = "invisible."

        private const val SUBSCRIPTION_TAG = "subscription_tag"
    }
}
