/*
 * Builds the display state of a purchase bottom sheet that offers paying with coins and, in one
 * mode, with a rewarded action. Mutable fields hold the current look of the sheet.
 * bottomSheetViewStateFlow first fills the header from the paid service type. It then branches on
 * the sheet type, either mapping each rewarded-ads availability update into a fresh state or
 * emitting one stream-mode state. getButtonText builds the button labels with a leading icon and
 * calls isEnoughMoney to choose the coin wording, so balance and prices are read while the view
 * model is being built.
 */
package drug.vokrug.uikit.bottomsheet.purchasing

import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModel
import drug.vokrug.L10n.localize
import drug.vokrug.L10n.localizePlural
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.billing.PurchaseType
import drug.vokrug.px
import drug.vokrug.uikit.IResourcesProvider
import drug.vokrug.uikit.R
import io.reactivex.Flowable
import javax.inject.Inject
import javax.inject.Named

/**
 * The price, type, serviceTypes and statSource values come from the fragment arguments through
 * PurchasingBottomSheetViewModelModule; price is only read for NOTICE and NOTICE_TEMPLATE.
 */
class PurchasingBottomSheetViewModelImpl @Inject constructor(
    @Named("purchasingBS") private val resourcesProvider: IResourcesProvider,
    private val billing: IBilling,
    private val rewardedActionUseCases: IRewardedActionUseCases,
    private val price: Long,
    private val balanceRepository: IBalanceRepository,
    private val type: PurchasingBottomSheet.Type,
    private val serviceTypes: PaidServiceTypes,
    private val statSource: String
) : ViewModel(),
    IPurchasingBottomSheetViewModel {

    /**
     * These fields start at defaults that suit VOTE, and later steps overwrite them in place;
     * nothing resets them, so a value set for one emission carries into later ones.
     */
    private var colorBg: Int = resourcesProvider.getColor(R.color.primary_primary)
    private var imageRes: Int = R.drawable.ic_vote_up_green_rotated
    private var titleText: String = ""
    private var descriptionText: String = ""

    /**
     * Built while the object is constructed, using only constructor parameters; the VOTE label
     * type is the default here whatever serviceTypes is, so GIFT and NOTICE replace it later.
     */
    private var coinsBtnText: SpannableString = getButtonText(PurchaseType.FOR_COINS)
    /**
     * Показ варианта оплаты "рекламой"
     */
    private var adsBtnVisible: Boolean = true

    private var adsPaidInfoText: SpannableString = SpannableString(localize("bs_paid_info_text"))
    private var adsPaidInfoVisible: Boolean = false
    private var adsBtnEnabled: Boolean = true
    private var adsBtnTextColor: Int = resourcesProvider.getColor(R.color.primary_primary)
    private var orLabelText: SpannableString = SpannableString(localize("choose_purchase_type_bs_or"))
    private var orLabelVisible: Boolean = true
    private var adsBtnText: SpannableString = SpannableString("")
    private var paidInfoContainerVisible: Boolean = false
    private var timerVisible: Boolean = false
    private var purchaseTypeCoinsBtn: PurchaseType = PurchaseType.FOR_COINS
    private var priceText: String = ""
    private var priceVisible: Boolean = false
    private var priceDrawableRes: Int = 0

    /**
     * Service types outside the listed branches keep the initial primary colour, green vote icon
     * and empty title and description; this header work runs again on each call.
     */
    override fun bottomSheetViewStateFlow(): Flowable<PurchasingBottomSheetViewState> {
        // заполнятор стейта для всех BS
        when (serviceTypes) {
            PaidServiceTypes.VOTE -> {
                titleText = localize("vote_for_message_text")
                descriptionText = localize("choose_purchase_type_bs_vote_description")
            }
            PaidServiceTypes.STREAM_VOTE -> {
                colorBg = resourcesProvider.getColor(R.color.stream_gradient_5)
                imageRes = R.drawable.ic_vote_up_blue_rotated
                titleText = localize("vote_for_message_text")
                descriptionText = localize("choose_purchase_type_bs_stream_vote_description")
            }
            PaidServiceTypes.GIFT -> {
                colorBg = resourcesProvider.getColor(R.color.dgvg_accent_alt)
                imageRes = R.drawable.ic_gift_colored_rotated
                titleText = localize("action_button_present")
                descriptionText = localize("choose_purchase_type_bs_gift_description")
                coinsBtnText = getButtonText(PurchaseType.FOR_COINS, false)
            }
            PaidServiceTypes.NOTICE, PaidServiceTypes.NOTICE_TEMPLATE -> {
                colorBg = resourcesProvider.getColor(R.color.dgvg_main_orange)
                imageRes = R.drawable.ic_broadcast_colored_rotated
                titleText = localize("no_guest_write_wall")
                descriptionText = localize("choose_purchase_type_bs_broadcast_description")
                coinsBtnText = getButtonText(PurchaseType.FOR_COINS, type = serviceTypes)
            }
            PaidServiceTypes.STREAM_SUPER_LIKE -> {
                colorBg = resourcesProvider.getColor(R.color.dgvg_main_orange)
                imageRes = R.drawable.ic_super_like_rotated
                titleText = localize("action_button_super_like")
                descriptionText = localize("choose_purchase_type_bs_stream_super_like_description")
            }
            else -> { /* nothing */ }
        }
        return when (type) {
            PurchasingBottomSheet.Type.GETTING_REWARDED_ACTION -> {
                // The preload is started before subscribing to availability, so an ad may already
                // be loading when the first state arrives.
                rewardedActionUseCases.preLoadRewardedAction(serviceTypes, statSource)
                // Each availability pair first updates the button fields and then becomes a new
                // state, so the sheet redraws on every update; the remaining time is passed
                // through for the timer.
                rewardedActionUseCases.getRewardedAdsAvailabilityFlow(serviceTypes).map { (hasAvailableRewardedAd, timeToNextRewardedAction) ->
                    settingBSForGettingRewardedAction(hasAvailableRewardedAd, timeToNextRewardedAction)
                    PurchasingBottomSheetViewState(
                        colorBg,
                        imageRes,
                        titleText,
                        descriptionText,
                        purchaseTypeCoinsBtn,
                        coinsBtnText,
                        orLabelVisible,
                        orLabelText,
                        adsBtnVisible,
                        adsBtnEnabled,
                        adsBtnText,
                        adsBtnTextColor,
                        adsPaidInfoText,
                        paidInfoContainerVisible,
                        timerVisible,
                        "${localize("choose_purchase_type_bs_button_prefix_timer")} ",
                        timeToNextRewardedAction
                    )
                }
            }
            PurchasingBottomSheet.Type.STREAM -> {
                // The stream fields must be set before the single state below is built; the price
                // fields are passed by name and the remaining parameters keep their defaults.
                settingBSForStream()
                Flowable.just(
                    PurchasingBottomSheetViewState(
                        colorBg,
                        imageRes,
                        titleText,
                        descriptionText,
                        purchaseTypeCoinsBtn,
                        coinsBtnText,
                        orLabelVisible,
                        orLabelText,
                        adsBtnVisible,
                        adsBtnEnabled,
                        adsBtnText,
                        adsBtnTextColor,
                        adsPaidInfoText,
                        paidInfoContainerVisible,
                        timerVisible,
                        "${localize("choose_purchase_type_bs_button_prefix_timer")} ",
                        priceText = priceText,
                        priceDrawableRes = priceDrawableRes,
                        priceVisible = priceVisible
                    )
                )
            }
        }
    }

    /**
     * Проверка, достаточно ли монет на счету для покупки
     */
    override fun isEnoughMoney(): Boolean {
        // Compares the current coin balance with the cost for the sheet's service; if billing
        // returns no service, the cost is taken as 0, so any non-negative balance passes. For
        // example, a balance of 5 against a vote cost of 3 returns true.
        when (serviceTypes) {
            PaidServiceTypes.VOTE -> {
                if (balanceRepository.getBalance().coins >= (billing.getPaidService(PaidService.Type.VOTE.code)?.cost
                        ?: 0)) {
                    return true
                }
            }
            PaidServiceTypes.NOTICE, PaidServiceTypes.NOTICE_TEMPLATE -> {
                // Notices are priced by the price argument rather than by billing, so a price of 0
                // always counts as affordable.
                if (balanceRepository.getBalance().coins >= price) {
                    return true
                }
            }
            else -> {
                // Other types are looked up by their enum name, so the paid service code must
                // match that name.
                if (balanceRepository.getBalance().coins >= (billing.getPaidService(serviceTypes.name)?.cost
                        ?: 0)) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Заполняет параметры колбэков для BS = GETTING_REWARDED_ACTION
     */
    private fun settingBSForGettingRewardedAction(isAvailableRewardedAd: Boolean, timeToNextRewardedAction: Long) {
        // Free rewarded activities take priority: the coin button becomes a free action and the ad
        // option and "or" label are hidden.
        val hasAvailableRewardedActivities = rewardedActionUseCases.hasAvailableRewardedActivities(serviceTypes)
        if (hasAvailableRewardedActivities) {
            adsBtnVisible = false
            coinsBtnText = SpannableString(localize("badge_change_buy_free"))
            orLabelVisible = false
            purchaseTypeCoinsBtn = PurchaseType.FOR_REWARDED_ACTION
        } else {
            // No ad and zero waiting time means no ad can be offered at all, so the ad button,
            // timer and "or" label are hidden.
            if (!isAvailableRewardedAd && timeToNextRewardedAction == 0L) {
                orLabelVisible = false
                adsBtnVisible = false
                timerVisible = false
                adsPaidInfoVisible = true
            } else {
                // With an ad ready, for example (true, 0), the button is enabled and the timer
                // hidden. With (false, 30), the button is disabled and greyed, and the timer is
                // shown.
                adsBtnText = getButtonText(PurchaseType.FOR_REWARDED_ACTION, isEnabled = isAvailableRewardedAd)
                timerVisible = !isAvailableRewardedAd
                adsPaidInfoVisible = isAvailableRewardedAd
                // The first part of this condition holds for both values of the flag, so
                // visibility depends only on whether the paid info text is non-empty.
                paidInfoContainerVisible = (!isAvailableRewardedAd || isAvailableRewardedAd) && adsPaidInfoText.isNotEmpty()
                adsBtnEnabled = isAvailableRewardedAd
                adsBtnTextColor = if (adsBtnEnabled) {
                    resourcesProvider.getColor(R.color.primary_primary)
                } else {
                    resourcesProvider.getColor(R.color.on_surface_disabled)
                }
            }
        }
    }

    /**
     * Заполняет параметры для BS = STREAM
     */
    private fun settingBSForStream() {
        // Stream mode shows a single send button with a price tag, so the ad button and "or" label
        // are hidden.
        coinsBtnText = SpannableString(localize("action_send"))
        adsBtnVisible = false
        orLabelVisible = false
        priceVisible = true
        when (serviceTypes) {
            PaidServiceTypes.STREAM_VOTE -> {
                // The cost is read from billing on each call; service types other than these two
                // leave the price text empty and the icon id 0.
                priceText = billing.getPaidService(PaidService.Type.VIDEO_STREAM_VOTE_UP.code)?.cost.toString()
                priceDrawableRes = R.drawable.ic_drugles_colored_inverted
            }
            PaidServiceTypes.STREAM_SUPER_LIKE -> {
                priceText = billing.getPaidService(PaidService.Type.VIDEO_STREAM_SUPER_LIKE.code)?.cost.toString()
                priceDrawableRes = R.drawable.ic_diamond_colored
            }
            else -> {}
        }
    }

    /**
     * Создает текст для кнопки
     */
    private fun getButtonText(
        purchaseType: PurchaseType,
        hasCost: Boolean = true,
        type: PaidServiceTypes = PaidServiceTypes.VOTE,
        isEnabled: Boolean = true
    ): SpannableString {
        // The three leading spaces reserve room for the icon; the first one is replaced by the
        // image span below.
        val str = SpannableStringBuilder("   ")
        var drawable: Drawable? = null
        when (purchaseType) {
            PurchaseType.FOR_COINS -> {
                if (hasCost) {
                    // hasCost is false only for GIFT, which shows a generic "for coins" label
                    // instead of an amount.
                    str.append(when (type) {
                        // The text shows the VOTE cost, but the affordability check uses the
                        // sheet's own serviceTypes; when coins are short, the button asks the user
                        // to top up.
                        PaidServiceTypes.VOTE -> if (isEnoughMoney()) {
                            localizePlural("billing_charged_coins", billing.getPaidService(PaidService.Type.VOTE.code)?.cost ?: 0)
                        } else {
                            localize("choose_purchase_type_bs_replenish")
                        }
                        // The Long price is narrowed to Int for the plural form; other types get
                        // no text, leaving just the spaces and the icon.
                        PaidServiceTypes.NOTICE, PaidServiceTypes.NOTICE_TEMPLATE -> localizePlural("billing_charged_coins", price.toInt())
                        else -> ""
                    })
                } else {
                    str.append(localize("choose_purchase_type_bs_button_for_coins"))
                }
                drawable = resourcesProvider.getDrawable(R.drawable.ic_drugli_white)
                if (drawable != null) {
                    DrawableCompat.setTint(drawable, resourcesProvider.getColor(R.color.on_primary_primary))
                }
            }
            PurchaseType.FOR_REWARDED_ACTION -> {
                str.append(localize("choose_purchase_type_bs_button_for_rewarded_action"))
                drawable = resourcesProvider.getDrawable(R.drawable.ic_video_ad_green)
                if (drawable != null) {
                    DrawableCompat.setTint(drawable, if (isEnabled) {
                        resourcesProvider.getColor(R.color.primary_primary)
                    } else {
                        resourcesProvider.getColor(R.color.on_surface_disabled)
                    })
                }
            }
            else -> {}
        }

        if (drawable != null) {
            // The bounds keep the drawable's intrinsic size but shift it up and left by the
            // margin. For example, a 24×24 icon with a margin of 3 gets bounds (-3, -3, 21, 21).
            val margin = resourcesProvider.context.px(3)
            drawable.setBounds(-margin,
                -margin,
                drawable.intrinsicWidth - margin,
                drawable.intrinsicHeight - margin)
            // The span covers only index 0, one of the reserved spaces, so the label text after it
            // is left untouched.
            str.setSpan(ImageSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return SpannableString.valueOf(str)
    }
}
