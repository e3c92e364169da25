/*
 * Drives the gift-category screen: onStart loads categories with their complete gift lists and
 * sets the action-bar title and price subtitle. A gift click either sends straight to the bundle's
 * recipient or first asks for one, and every send goes through billingNavigator.sendGift. Send
 * results, including one reattached in onCreate, feed handlePurchase, which closes the view on
 * success. currentGift and the TAG shared with the user selector let onStart resubscribe to a
 * pending selection, while purchaseType, set from outside, only changes the subtitle.
 */
package drug.vokrug.gifts.presentation

import android.os.Bundle
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.PurchaseType
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.gift.IGiftsUseCases
import drug.vokrug.gifts.presentation.viewmodel.GiftViewModel
import drug.vokrug.gifts.presentation.viewmodel.GiftsCategoryViewModel
import drug.vokrug.handleThrowable
import drug.vokrug.ISelectNavigator
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import io.reactivex.Flowable
import io.reactivex.Maybe
import javax.inject.Inject

class GiftsCategoriesPresenter @Inject constructor(
        private val giftsUseCases: IGiftsUseCases,
        private val billing: IBilling,
        private val billingNavigator: IBillingNavigator,
        private val selectNavigator: ISelectNavigator,
        fragmentBundle: Bundle
): BaseCleanPresenter<IContract.IGiftsCategoriesView>(),
    IContract.IGiftsCategoriesPresenter {

    companion object {
        private val TAG = "GiftsCategoriesPresenter"
        private val LOCALIZE_PREFIX = "present.category."
    }

    /**
     * Zero means no gift is waiting for a recipient; it is set only when onGiftClicked has to open
     * the user selector.
     */
    private var currentGift: Long = 0
    private var purchaseType: PurchaseType = PurchaseType.FOR_COINS
    /**
     * A missing key reads as 0, which onGiftClicked takes to mean no recipient is known yet.
     */
    private val userId = fragmentBundle.getLong("drug.vokrug.gifts.presentation.BUNDLE_USER_ID")
    /**
     * Falls back to "store" when the fragment was opened without a source; it is passed along with
     * every send.
     */
    private val statSource = fragmentBundle.getString("drug.vokrug.gifts.presentation.BUNDLE_STAT_SOURCE", "store")

    override fun onCreate() {
        super.onCreate()
        // Listens under the same tag that purchaseGift passes to sendGift, so a send result
        // delivered through billingNavigator still reaches handlePurchase.
        view?.lifecycleActivity?.let { controller ->
            handlePurchase(billingNavigator.getSendGiftResult(controller, "GiftsCategoriesFragment"))
        }
    }

    override fun onStart() {
        super.onStart()
        setupAb()
        handleCategories()
        handleSelectUser()
    }

    private fun handleSelectUser() {
        // Resubscribes only when a gift is pending; TAG matches the one onGiftClicked gives
        // selectUser, so the chosen user completes that gift.
        if(currentGift != 0L) {
            view?.lifecycleActivity?.let { activity ->
                selectNavigator.getSelectUserResult(activity.supportFragmentManager, TAG)
                .subscribe {
                    purchaseGift(it.userId, currentGift, false, PurchaseType.FOR_COINS)
                }
                .storeToComposite(onStartViewSubscription)
            }
        }
    }

    private fun handleCategories() {
        // the shop is asked for on opening: nothing else loads it
        giftsUseCases.loadGiftsInfo()
        // Each categories emission rebuilds the whole list; toList waits until every category has
        // produced one complete gift list, so a category that never does holds back the submit.
        giftsUseCases.getCategories()
                .map {
                    it.list
                }.flatMap {
                    Flowable.fromIterable(it)
                    .flatMap {
                            giftsUseCases.getGiftsForCategory(it)
                                    .filter { !it.hasMore }
                                    .take(1)
                                    .map { gifts ->
                                        (it to gifts.list)
                                    }
                    }.map {
                        GiftsCategoryViewModel(
                                categoryId = it.first,
                                title = L10n.localize(LOCALIZE_PREFIX+it.first),
                        countGifts = it.second.size,
                        gifts = it.second.map { (id) ->
                                GiftViewModel(id, id)
                           }
                        )
                   }.toList()
                        .toFlowable()
                }.observeOn(UIScheduler.uiThread())
                .subscribe {
                    view?.submitList(it)

                }.storeToComposite(onStartViewSubscription)
    }

    private fun setupAb() {
        val giftService: PaidService? = billing.getPaidService(PaidService.Type.PRESENT)
        view?.setAbTitle(L10n.localize("presents"))
        giftService?.let {
            when(purchaseType) {
                // CANCELED shows the coin price just as FOR_COINS does; nothing is shown when
                // there is no PRESENT service.
                PurchaseType.CANCELED, PurchaseType.FOR_COINS -> view?.setAbSubTitle(L10n.localize("costs_seven_coins", String.format("%d", it.cost)))
                PurchaseType.FOR_REWARDED_ACTION -> view?.setAbSubTitle(L10n.localize("badge_change_buy_free"))
            }
        }
    }

    override fun onGiftClicked(giftId: Long, purchaseType: PurchaseType) {
        view?.lifecycleActivity?.let {
            // No recipient in the bundle: remember the gift so onStart can resume the selection,
            // then buy for whoever is picked.
            if (userId == 0L) {

                currentGift = giftId

                selectNavigator.selectUser(
                        it.supportFragmentManager,
                        TAG,
                        L10n.localize("select_destination"),
                        false,
                        false
                )
                        .subscribe { user ->
                            purchaseGift(user.userId, giftId, false, purchaseType)
                        }.storeToComposite(onStartViewSubscription)
            } else {
                purchaseGift(userId, giftId, false, purchaseType)
            }

        }


    }

    override fun onTitleClicked(categoryId: Long) {
        UnifyStatistics.clientGiftCategory(categoryId.toString())
        view?.onCategoryClicked(categoryId)
    }

    override fun viewShown() {
        setupAb()
    }

    override fun setPurchaseType(type: PurchaseType) {
        // Only stored; the subtitle changes on the next setupAb, from onStart or viewShown.
        purchaseType = type
    }

    private fun purchaseGift(userId: Long, giftId: Long, needConfirm: Boolean, purchaseType: PurchaseType) {
        view?.lifecycleActivity?.let {
            handlePurchase(billingNavigator.sendGift(
                    it, "GiftsCategoriesFragment",
                    userId, giftId, needConfirm, purchaseType, statSource
            ))
        }
    }

    private fun handlePurchase(maybe: Maybe<Boolean>) {
        maybe.observeOn(UIScheduler.uiThread())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { result ->
                    if (result) {
                        view?.closeView()
                    }
                }
                .storeToComposite(onCreateViewSubscription)
    }
}
