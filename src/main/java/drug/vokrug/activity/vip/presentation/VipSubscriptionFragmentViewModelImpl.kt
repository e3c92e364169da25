/*
 * Backs the VIP subscription screen by turning use-case configs into advantage and subscription
 * view-state lists, which are pushed into processors that the screen reads. Pricing depends on the
 * selected code in `selected` and two flags: one set when a payment is rejected, one set when the
 * exit dialog is shown. Once both flags are true, the subscription list is rebuilt with coin
 * prices and the payment type switches to COINS. Construction blocks on the first emission of two
 * config flows, so the use cases must already be able to supply them.
 */
package drug.vokrug.activity.vip.presentation

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModel

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.handleThrowable
import drug.vokrug.activity.vip.DvSubscription
import drug.vokrug.activity.vip.data.VipSubscriptionArgs
import drug.vokrug.activity.vip.domain.IVipUseCases
import drug.vokrug.activity.vip.domain.VipAdvantageItemConfig
import drug.vokrug.activity.vip.domain.VipAdvantageViewState
import drug.vokrug.activity.vip.domain.VipSubscriptionItemConfig
import drug.vokrug.activity.vip.domain.VipSubscriptionViewState
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.user.IUserUseCases
import drug.vokrug.vip.VipAdvantage
import drug.vokrug.vip.VipPaymentType

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class VipSubscriptionFragmentViewModelImpl @Inject constructor(
    private val vipUseCases: IVipUseCases,
    private val userUseCases: IUserUseCases,
    private val commandNavigator: ICommandNavigator,
    private val subscriptionArgs: VipSubscriptionArgs,
    commandProvider: INavigationCommandProvider,
) : ViewModel(), IVipSubscriptionFragmentViewModel {
    /**
     * Set at the end of init from the first emission of the VIP config.
     */
    override val vipAutoScrollDelay: Long

    override fun getPaymentType(): Flowable<VipPaymentType> = paymentTypeProcessor
    override fun getVipBenefits(): BehaviorProcessor<List<VipAdvantageViewState>> = vipAdvantagesProcessor
    override fun getVipSubscriptions(): BehaviorProcessor<List<VipSubscriptionViewState>> = subscriptionsProcessor

    override fun getPurchaseFlow(): PublishProcessor<SubscriptionPurchaseArguments> = purchaseProcessor
    override fun getPaymentWasRejected(): BehaviorProcessor<Boolean> = paymentWasRejectedProcessor
    override fun getNavigationCommandFlow(): PublishProcessor<VipNavigationCommand> = navigationCommandProcessor
    /**
     * Comes from the VIP config's default block, while `selected` starts from the subscriptions
     * config; the two are read separately.
     */
    override val defaultSelectionSubscription: String
    override val unifyStatKey: String
        get() = subscriptionArgs.unifyStatKey

    /**
     * Code of the highlighted subscription. New view states read it to set their `selected` flag,
     * and both click handlers and `onPurchaseClicked` use it.
     */
    private var selected: String
    private val composite = CompositeDisposable()
    /**
     * Seeded with the use-case payment type. The combined flag chain below replaces it with COINS
     * when coin pricing is forced.
     */
    private val paymentTypeProcessor = BehaviorProcessor.createDefault(vipUseCases.getPaymentType())
    private val paymentWasRejectedProcessor = BehaviorProcessor.createDefault(false)
    /**
     * Switched to true by `onBackPressed` when closing is blocked; it feeds both the pricing chain
     * and `allowToClose`.
     */
    private val openCoinsDialogProcessor = BehaviorProcessor.createDefault(false)
    private val navigationCommandProcessor: PublishProcessor<VipNavigationCommand> = PublishProcessor.create()
    private val purchaseProcessor: PublishProcessor<SubscriptionPurchaseArguments> = PublishProcessor.create()

    private val vipAdvantagesProcessor: BehaviorProcessor<List<VipAdvantageViewState>> = BehaviorProcessor.create()
    private val subscriptionsProcessor: BehaviorProcessor<List<VipSubscriptionViewState>> = BehaviorProcessor.create()

    init {
        // Must run before the pricing subscription, because `createSubscriptionViewState` reads
        // `selected`; blocks the constructing thread until the config emits.
        selected = vipUseCases.getVipSubscriptionsConfig().blockingFirst().defaultSelectedSubscription
        composite.add(
            commandProvider.getCommandFlow()
                .ofType(NavigationCommand.PerformBack::class.java)
                .subscribe({ onBackPressed() }, { handleThrowable(it) })
        )

        // Mapping runs on the io scheduler, so the processor may emit from a background thread.
        composite.add(
            vipUseCases.getVipAdvantagesConfigFlow()
                .mapList { createAdvantageViewState(it) }
                .subscribeOn(Schedulers.io())
                .subscribe({ vipAdvantagesProcessor.onNext(it) }, { handleThrowable(it) })
        )

        // Both inputs have default values, so this emits at once with (false, false) and builds
        // the normal-price list. `distinctUntilChanged` stops repeated rejections from rebuilding
        // the list.
        composite.add(
            Flowable.combineLatest(
                paymentWasRejectedProcessor.distinctUntilChanged(),
                openCoinsDialogProcessor
            ) { wasRejected: Boolean, coinsOpens: Boolean -> wasRejected to coinsOpens }
                .flatMap { (wasRejected, coinsOpens) ->
                    val useCoins = if (wasRejected && coinsOpens) {
                        true
                    } else {
                        vipUseCases.getPaymentType() == VipPaymentType.COINS
                    }

                    val type = when (useCoins) {
                        true -> VipPaymentType.COINS
                        false -> vipUseCases.getPaymentType()
                    }

                    // Published before the list is built, so `getViewState` reacts to the type
                    // change right away.
                    paymentTypeProcessor.onNext(type)

                    when (useCoins) {
                        true -> vipUseCases.getVipSubscriptionWithCoins()
                            .map { vipSubscriptions ->
                                vipSubscriptions.subscriptionItems.map {
                                    // Coin prices come from the `DvSubscription` entry matching
                                    // the item code, not from the use cases.
                                    val price = DvSubscription.getById(it.code).priceInCoins
                                    createSubscriptionViewState(it, price)
                                }
                            }
                        else -> vipUseCases.getVipSubscriptionsConfig()
                            .map { vipSubscriptions ->
                                vipSubscriptions.subscriptionItems.map {
                                    DvSubscription.getById(it.code)
                                    // The price is looked up for the current non-coin payment type
                                    // and item code.
                                    val price = vipUseCases.getPrice(type, it.code)
                                    createSubscriptionViewState(it, price)
                                }
                            }
                    }
                }
                .subscribeOn(Schedulers.io())
                .subscribe({ subscriptionsProcessor.onNext(it) }, { handleThrowable(it) })
        )

        vipAutoScrollDelay = vipUseCases.getVipConfig().blockingFirst().delayInMillis
        defaultSelectionSubscription = vipUseCases.getVipConfig().blockingFirst().default.defaultSelectedSubscription
    }

    /**
     * A click on another item only moves the highlight; a click on the item that is already
     * highlighted starts its purchase. Example: with "A" selected, tapping "B" marks B true and A
     * false and stores "B"; tapping "B" again emits purchase arguments for "B".
     */
    override fun onItemClick(selectedItem: VipSubscriptionViewState) {
        if (selected != selectedItem.code) {
            val list = subscriptionsProcessor.value
                ?.map {
                    when (it.code) {
                        selectedItem.code -> it.copy(selected = true)
                        selected -> it.copy(selected = false)
                        else -> it
                    }
                }

            subscriptionsProcessor.onNext(list)
            // Updated after the emission, because the mapping above needs the previous code to
            // clear its flag.
            selected = selectedItem.code
        } else {
            val arguments = SubscriptionPurchaseArguments(subscriptionArgs.source, selectedItem.code)
            purchaseProcessor.onNext(arguments)
        }
    }

    /**
     * Combines the current user's VIP status with the payment type. For example, a non-VIP user
     * paying with COINS sees the internal view but no info text; a VIP user sees neither the list
     * nor the button.
     */
    override fun getViewState(): Flowable<VipPaymentViewState> {
        val isVipFlow = userUseCases
            .getSharedUserObserver(userUseCases.currentUserId)
            .map { it.isVip() }
        return Flowable.combineLatest(isVipFlow, paymentTypeProcessor) { isVip: Boolean, type: VipPaymentType ->
            val internalSubscriptionVisible = type == VipPaymentType.COINS
            // The user object is passed only when they are already VIP.
            val subscriberUser = (if (isVip) userUseCases.sharedCurrentUser else null)
            // Only Google Play and Huawei get a store-specific conditions text; any other type
            // gets an empty string.
            val conditionsInfoText = when (type) {
                VipPaymentType.GOOGLE_PLAY -> L10n.localize("vip_info_template", L10n.localize("billing_google_play_name"))
                VipPaymentType.HUAWEI -> L10n.localize("vip_info_template", L10n.localize("huawei_app_gallery"))
                else -> ""
            }

            VipPaymentViewState(
                vipInternalViewVisible = !isVip && internalSubscriptionVisible,
                subscriptionRecyclerViewVisible = !isVip,
                subscribeButtonVisible = !isVip,
                infoTextVisible = !isVip && !internalSubscriptionVisible,
                infoText = conditionsInfoText,
                user = subscriberUser
            )
        }
    }

    override fun invokeDismissCommand() {
        commandNavigator.navigate(NavigationCommand.ApproveBack)
    }

    override fun onPurchaseClicked() {
        purchaseProcessor.onNext(SubscriptionPurchaseArguments(subscriptionArgs.source, selected))
    }

    /**
     * Returns the position of the first advantage config whose description maps to the requested
     * advantage, or 0 if none does. Because unknown descriptions map to GHOST, a GHOST request can
     * match an unknown entry that comes before the ghost entry.
     */
    override fun getDefaultAdvantageIndex(): Int {
        return vipUseCases.getVipAdvantagesConfig().indexOfFirst {
            // unknown descriptions count as the ghost advantage
            val advantage = when (it.description) {
                "vip_info_description_ghost" -> VipAdvantage.GHOST
                "vip_info_description_no_ad" -> VipAdvantage.AD_BLOCK
                "vip_info_description_free_stickers" -> VipAdvantage.STICKERS
                "vip_info_description_highlight" -> VipAdvantage.HIGHLIGHT
                else -> VipAdvantage.GHOST
            }
            subscriptionArgs.advantage == advantage
        }.takeIf { it != -1 } ?: 0
    }

    override fun onSubscriptionReject() {
        paymentWasRejectedProcessor.onNext(true)
    }

    /**
     * Both processors were created with defaults, so `value` is non-null here; closing is allowed
     * only while neither flag is true.
     */
    override fun allowToClose(): Boolean {
        return !paymentWasRejectedProcessor.value!! && !openCoinsDialogProcessor.value!!
    }

    /**
     * Disposes the init subscriptions and completes three of the processors, so their subscribers
     * receive completion.
     */
    override fun onCleared() {
        super.onCleared()
        composite.dispose()
        paymentTypeProcessor.onComplete()
        vipAdvantagesProcessor.onComplete()
        subscriptionsProcessor.onComplete()
    }

    /**
     * Reached through the PerformBack command. When closing is blocked, it shows the exit dialog
     * and sets the coins flag, which after a rejection switches pricing to coins.
     */
    private fun onBackPressed() {
        if (allowToClose()) {
            invokeDismissCommand()
        } else {
            navigationCommandProcessor.onNext(ShowExitDialogCommand)
            openCoinsDialogProcessor.onNext(true)
        }
    }

    /**
     * Example: discount 20 gives "-20%" with the discount visible; an empty `oldPrice` hides the
     * old-price text.
     */
    private fun createSubscriptionViewState(config: VipSubscriptionItemConfig, price: String): VipSubscriptionViewState {
        return VipSubscriptionViewState(
            code = config.code,
            title = L10n.localize(config.title),
            discount = config.discount,
            info = L10n.localize(config.info),
            oldPrice = config.oldPrice,
            selected = config.code == selected,
            price = price,
            discountText = "-${config.discount}%",
            discountTextVisible = config.discount > 0,
            discountCostTextVisible = config.oldPrice.isNotEmpty()
        )
    }

    private fun createAdvantageViewState(config: VipAdvantageItemConfig): VipAdvantageViewState {
        return VipAdvantageViewState(
            background = getBackgroundId(config),
            image = getImageId(config),
            title = L10n.localize(config.title),
            description = L10n.localize(config.description),
        )
    }

    /**
     * Picks a theme attribute from the description key; any unlisted key gets the gold accent.
     */
    @AttrRes
    private fun getBackgroundId(item: VipAdvantageItemConfig): Int {
        return when (item.description) {
            "vip_info_description_no_ad" -> R.attr.themeAdditional6
            "vip_info_description_free_stickers" -> R.attr.themeAccentBlue
            "vip_info_description_highlight" -> R.attr.themeAdditional5
            else -> R.attr.themeAccentGold
        }
    }

    /**
     * Picks the icon from the description key in the same way; any unlisted key gets the ghost
     * icon.
     */
    @DrawableRes
    private fun getImageId(item: VipAdvantageItemConfig): Int {
        return when (item.description) {
            "vip_info_description_no_ad" -> R.drawable.ic_vip_ad_free
            "vip_info_description_free_stickers" -> R.drawable.ic_vip_sticker
            "vip_info_description_highlight" -> R.drawable.ic_vip_message_ghost
            else -> R.drawable.ic_vip_ghost
        }
    }
}
