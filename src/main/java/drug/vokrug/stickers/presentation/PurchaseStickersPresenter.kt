/*
 * Drives the sticker-pack purchase dialog: it reads a statistics source and a category id from the
 * fragment bundle, waits for purchase results, fills the price and button texts, and starts a
 * purchase or the VIP flow on clicks. onCreate and buyClicked store their subscriptions in
 * onCreateViewSubscription, and onStart stores its category load in onStartViewSubscription. Each
 * stream passes errors to an error consumer, and onErrorComplete then ends the stream without a
 * value. A true purchase result dismisses the dialog.
 */
package drug.vokrug.stickers.presentation

import android.os.Bundle
import drug.vokrug.L10n
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.sticker.IStickersUseCases
import drug.vokrug.storeToComposite
import drug.vokrug.vip.IVipNavigator
import javax.inject.Inject

class PurchaseStickersPresenter @Inject constructor(
        fragmentBundle: Bundle,
        private val stickersUseCases: IStickersUseCases,
        private val dateTimeUseCases: IDateTimeUseCases,
        private val vipNavigator: IVipNavigator,
        private val billingNavigator: IBillingNavigator
) : BaseCleanPresenter<IContract.IPurchaseStickersCleanView>(), IContract.IPurchaseStickersPresenter {

    /**
     * A missing key gives an empty source and category id 0.
     */
    private val statSource: String = fragmentBundle.getString("drug.vokrug.stickers.presentation.BUNDLE_SOURCE", "")
    private val categoryId: Long = fragmentBundle.getLong("drug.vokrug.stickers.presentation.BUNDLE_CATEGORY_ID", 0L)

    override fun onCreate() {
        super.onCreate()

        // Nothing is subscribed if the view or its lifecycle activity is null at this point.
        view?.let { v -> v.getLifecycleActivity()?.let { activity ->
            billingNavigator.getPurchaseStickerPackResult(activity, TAG, categoryId)
                    .doOnError(CreateErrorConsumer)
                    .onErrorComplete()
                    .subscribe { if (it) view?.dismissDialog()
                    }.storeToComposite(onCreateViewSubscription)
        }}
    }

    override fun buyClicked() {
        view?.let { v -> v.getLifecycleActivity()?.let { activity ->
            billingNavigator.purchaseStickerPack(activity, TAG, categoryId, statSource)
                    .doOnError(BuyErrorConsumer)
                    .onErrorComplete()
                    .subscribe { if (it) view?.dismissDialog()
                    }.storeToComposite(onCreateViewSubscription)
        }}
    }

    override fun getFreeClicked() {
        view?.let { v -> v.getLifecycleActivity()?.let { activity ->
            vipNavigator.launchFromStickers(activity, statSource)
            view?.dismissDialog()
        }}
    }

    override fun onStart() {
        super.onStart()
        stickersUseCases.getCategoryWithStickers(categoryId)
                .map {
                    // Each sticker becomes a StickerViewItem with its flag set to false, and the
                    // category is kept alongside the list.
                    at -> at.first to at.second.map { sticker -> StickerViewItem(sticker.id, false) }
                }
                .doOnError(StartErrorConsumer)
                .onErrorComplete()
                .subscribe { (category, items) ->
                    val price = category.price
                    // A missing duration or timestamp counts as 0, which rules out the branches
                    // that need it.
                    val duration = category.duration ?: 0L
                    val timestamp = category.timestamp ?: 0L

                    var str: String
                    var price2str = ""
                    // Branch order matters: a positive duration and price means a subscription, a
                    // price alone means a one-off purchase, and a future timestamp with no price
                    // shows the remaining days.
                    if (duration > 0 && price > 0) {
                        str = L10n.localizePlural("sticker_subscribe", duration.toInt())
                        price2str = L10n.localizePlural("billing_charged_coins", price.toInt())
                    } else if (price > 0) {
                        str = L10n.localize("sticker_purchase")
                        price2str = L10n.localizePlural("billing_charged_coins", price.toInt())
                    } else if (timestamp > 0) {
                        // remaining whole days, counting the current one
                        val days = (timestamp - dateTimeUseCases.getServerTime()) / 86400000L + 1
                        str = L10n.localizePlural("sticker_activate_till", days.toInt())
                        // Both free branches hide the get-free button and the price text. Nothing
                        // here makes them visible again.
                        view?.setVisibleGetFreeButton(false)
                        view?.setVisiblePriceText(false)
                    } else {
                        str = L10n.localize("sticker_activate")
                        view?.setVisibleGetFreeButton(false)
                        view?.setVisiblePriceText(false)
                    }
                    // In the free branches price2str is still empty, so an empty price text is
                    // set.
                    view?.setPriceText(price2str)
                    view?.setPurchaseButtonText(str)
                    view?.submitData(items)
        }.storeToComposite(onStartViewSubscription)
    }

    companion object {
        private const val TAG = "PurchaseStickersPresenter"
    }
}
