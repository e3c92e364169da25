/*
 * Drives a gift list screen in one of three modes: the gifts of a category, which can be sent to
 * someone, or the gifts received by another user or by the current user. The mode is set from the
 * fragment bundle when the object is built, and setCategoryId can switch it to category mode.
 * onCreate, onStart, loadMore, onItemClicked and setupAb all branch on that mode, and UNDEFINED
 * makes each of them do nothing. Gift streams are mapped to GiftViewModel lists and handed to the
 * view on the UI thread. Subscriptions made from onStart go into onStartViewSubscription, while
 * purchase results go into onCreateViewSubscription.
 */
package drug.vokrug.gifts.presentation

import android.os.Bundle
import drug.vokrug.ISelectNavigator
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.PurchaseType
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.gift.IGiftsUseCases
import drug.vokrug.gift.getList
import drug.vokrug.gifts.presentation.viewmodel.GiftViewModel
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.user.IUserUseCases
import io.reactivex.Maybe
import javax.inject.Inject

/**
 * fragmentBundle and userUseCases are read only in init and are not kept as fields.
 */
class GiftsListPresenter @Inject constructor(
    private val giftsUseCases: IGiftsUseCases,
    private val billing: IBilling,
    private val billingNavigator: IBillingNavigator,
    private val selectNavigator: ISelectNavigator,
    private val giftsNavigator: IGiftsNavigator,
    userUseCases: IUserUseCases,
    fragmentBundle: Bundle
): BaseCleanPresenter<IContract.IGiftsListView>(), IContract.IGiftsPresenter {
    /**
     * A value of -1 means no category is set, and loadCategory then returns at once.
     */
    private var categoryId: Long
    /**
     * A value of 0 means no user is known; in category mode a click then asks for a recipient
     * first.
     */
    private var userId: Long
    private val statSource: String
    /**
     * handleSelectUser listens for a picked recipient only when this is non-zero.
     */
    private var currentGiftId: Long = 0L
    private var type: PresenterType
    /**
     * This only changes the subtitle that setupAb shows; clicks carry their own purchase type.
     */
    private var purchaseType: PurchaseType = PurchaseType.FOR_COINS

    init {
        userId = fragmentBundle.getLong("drug.vokrug.gifts.presentation.BUNDLE_USER_ID", 0L)
        statSource = fragmentBundle.getString("drug.vokrug.gifts.presentation.BUNDLE_STAT_SOURCE", "PresentsChoice")
        categoryId = fragmentBundle.getLong("drug.vokrug.gifts.presentation.BUNDLE_CATEGORY", -1L)

        type = PresenterType.UNDEFINED

        // User mode needs a non-zero userId and the show-user-gifts flag. For example, userId 5
        // without the flag and category 3 gives CATEGORY_PRESENTER, and neither condition gives
        // UNDEFINED.
        if (userId != 0L && fragmentBundle.getBoolean("drug.vokrug.gifts.presentation.BUNDLE_SHOW_USER_GIFTS")) {
            type = if (userUseCases.getSharedCurrentUser().userId == userId) {
                PresenterType.GIFTS_OF_CURRENT_USER
            } else {
                PresenterType.GIFTS_OF_USER
            }
        } else if (categoryId != -1L) {
            type = PresenterType.CATEGORY_PRESENTER
        }
    }

    override fun onCreate() {
        super.onCreate()
        when (type) {
            PresenterType.CATEGORY_PRESENTER -> {
                val activity = view?.getLifecycleActivity() ?: return
                // Listens for the send-gift result under the same "GiftsListFragment" key that
                // purchaseGift uses, so a true result closes the view. Without a view yet, nothing
                // is subscribed.
                handlePurchase(billingNavigator.getSendGiftResult(activity, "GiftsListFragment"))
            }
            // The first load passes true, while loadMore passes false for the pages that follow.
            PresenterType.GIFTS_OF_USER -> giftsUseCases.loadUserGifts(userId, true)
            PresenterType.GIFTS_OF_CURRENT_USER -> giftsUseCases.loadUserGifts(userId, true)
            PresenterType.UNDEFINED -> { /* NOP */ }
        }
    }

    override fun onStart() {
        super.onStart()
        when (type) {
            PresenterType.CATEGORY_PRESENTER -> {
                // The list and recipient subscriptions are set up again on each start, into
                // onStartViewSubscription.
                loadCategory()
                handleSelectUser()
            }
            PresenterType.GIFTS_OF_USER -> {
                handleUserGifts()
                setupAb()
            }
            PresenterType.GIFTS_OF_CURRENT_USER -> {
                handleCurrentUserGifts()
                setupAb()
            }
            PresenterType.UNDEFINED -> { /* NOP */ }
        }
    }

    /**
     * Only the user-gift modes load further pages; a category list arrives from a single stream.
     */
    override fun loadMore() {
        when (type) {
            PresenterType.CATEGORY_PRESENTER -> { /* NOP */ }
            PresenterType.GIFTS_OF_USER -> giftsUseCases.loadUserGifts(userId, false)
            PresenterType.GIFTS_OF_CURRENT_USER -> giftsUseCases.loadUserGifts(userId, false)
            PresenterType.UNDEFINED -> { /* NOP */ }
        }
    }

    /**
     * Enters category mode whatever init chose, and loads the list at once.
     */
    override fun setCategoryId(id: Long) {
        this.categoryId = id
        this.type = PresenterType.CATEGORY_PRESENTER
        loadCategory()
    }

    /**
     * Nothing is reloaded here; the new id is used on the next click or loadMore.
     */
    override fun setUserId(userId: Long) {
        this.userId = userId
    }

    override fun onItemClicked(uniqueId: Long, purchaseType: PurchaseType) {
        when (type) {
            PresenterType.CATEGORY_PRESENTER -> {
                val activity = view?.getLifecycleActivity() ?: return
                // With no user known, a recipient is picked in a dialog and the gift is sent
                // without confirmation. Otherwise the gift goes straight to userId, and
                // confirmation is asked only for coin purchases, so FOR_REWARDED_ACTION gives
                // needConfirm false.
                if (userId == 0L) {
                    selectNavigator.selectUser(activity.supportFragmentManager, TAG,
                            L10n.localize("select_destination"), false, false)
                            .subscribe({ user -> purchaseGift(user.userId, uniqueId, false, purchaseType) })
                            .storeToComposite(onStartViewSubscription)
                } else {
                    purchaseGift(userId, uniqueId, purchaseType == PurchaseType.FOR_COINS, purchaseType)
                }
            }
            PresenterType.GIFTS_OF_USER -> {
                // take(1) reads the current list once and matches the clicked id against factId.
                // If no gift matches, or there is no activity, nothing happens.
                giftsUseCases.getUserGifts(userId)
                        .take(1L)
                        .observeOn(UIScheduler.uiThread())
                        .subscribe { info ->
                            val gift = info.getList().find { it.factId == uniqueId } ?: return@subscribe
                            val activity = view?.getLifecycleActivity() ?: return@subscribe
                            giftsNavigator.showUserGift(activity.supportFragmentManager, gift, statSource)
                        }
                        .storeToComposite(onStartViewSubscription)
            }
            PresenterType.GIFTS_OF_CURRENT_USER -> {
                giftsUseCases.getCurrentUserGifts()
                        .take(1L)
                        .observeOn(UIScheduler.uiThread())
                        .subscribe { info ->
                            val gift = info.getList().find { it.factId == uniqueId } ?: return@subscribe
                            val activity = view?.getLifecycleActivity() ?: return@subscribe
                            giftsNavigator.showUserGift(activity.supportFragmentManager, gift, statSource)
                        }
                        .storeToComposite(onStartViewSubscription)
            }
            PresenterType.UNDEFINED -> { /* NOP */ }
        }
    }

    override fun viewShown() {
        setupAb()
    }

    override fun setPurchaseType(type: PurchaseType) {
        this.purchaseType = type
    }

    /**
     * Clears the list first, so items of the previous category do not show while the new stream
     * loads. Category items use the gift id for both fields, whereas user lists pair giftId with
     * factId.
     */
    private fun loadCategory() {
        if (categoryId == -1L) return
        setupAb()
        view?.submitList(emptyList())
        giftsUseCases.getGiftsForCategory(categoryId)
                .map { info -> info.list.map { (id) -> GiftViewModel(id, id) } }
                .observeOn(UIScheduler.uiThread())
                .subscribe { list -> view?.submitList(list) }
                .storeToComposite(onStartViewSubscription)
    }

    private fun handleUserGifts() {
        giftsUseCases.getUserGifts(userId)
                .map { info -> info.getList().map { gift -> GiftViewModel(gift.giftId, gift.factId) } }
                .observeOn(UIScheduler.uiThread())
                .subscribe { list ->
                    view?.submitList(list)
                }
                .storeToComposite(onStartViewSubscription)
    }

    private fun handleCurrentUserGifts() {
        giftsUseCases.getCurrentUserGifts()
                .map { info -> info.getList().map { gift -> GiftViewModel(gift.giftId, gift.factId) } }
                .observeOn(UIScheduler.uiThread())
                .subscribe { list ->
                    view?.submitList(list)
                }
                .storeToComposite(onStartViewSubscription)
    }

    /**
     * The title is built from the category id, so categoryId 7 gives the key "present.category.7".
     * User modes get a fixed title and no subtitle.
     */
    private fun setupAb() {
        when (type) {
            PresenterType.CATEGORY_PRESENTER -> {
                // The title is set before the null check, so a missing paid service only leaves
                // out the cost subtitle.
                val service = billing.getPaidService(PaidService.Type.PRESENT)
                view?.setAbTitle(L10n.localize(LOCALIZE_PREFIX + categoryId))
                if (service == null) {
                    return
                }
                when (purchaseType) {
                    // CANCELED shows the coin cost, the same as FOR_COINS.
                    PurchaseType.FOR_COINS, PurchaseType.CANCELED -> {
                        view?.setAbSubTitle(L10n.localize("costs_seven_coins",
                                String.format("%d", service.cost)))
                    }
                    PurchaseType.FOR_REWARDED_ACTION ->
                        view?.setAbSubTitle(L10n.localize("badge_change_buy_free"))
                }
            }
            else -> view?.setAbTitle(L10n.localize("presents"))
        }
    }

    /**
     * Errors are reported through handleThrowable and then turned into completion. A false result
     * leaves the view open.
     */
    private fun handlePurchase(source: Maybe<Boolean>) {
        source.observeOn(UIScheduler.uiThread())
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { result -> if (result) view?.closeView() }
                .storeToComposite(onCreateViewSubscription)
    }

    private fun handleSelectUser() {
        // This returns at once while currentGiftId is 0.
        if (currentGiftId == 0L) return
        val activity = view?.getLifecycleActivity() ?: return
        selectNavigator.getSelectUserResult(activity.supportFragmentManager, TAG)
                .subscribe { user -> purchaseGift(user.userId, currentGiftId, false, PurchaseType.FOR_COINS) }
                .storeToComposite(onStartViewSubscription)
    }

    /**
     * Returns silently when there is no view or no activity, so no gift is sent.
     */
    private fun purchaseGift(userId: Long, giftId: Long, needConfirm: Boolean, purchaseType: PurchaseType) {
        val activity = view?.getLifecycleActivity() ?: return
        handlePurchase(billingNavigator.sendGift(activity, "GiftsListFragment", userId, giftId, needConfirm, purchaseType, statSource))
    }

    private enum class PresenterType {
        CATEGORY_PRESENTER, GIFTS_OF_USER, GIFTS_OF_CURRENT_USER, UNDEFINED
    }

    companion object {
        /**
         * The same tag is used for selectUser and getSelectUserResult, which ties a picked
         * recipient back to this presenter.
         */
        private const val TAG: String = "GiftsListPresenter"
        /**
         * The category id is appended to this prefix to form the localized title key in setupAb.
         */
        private const val LOCALIZE_PREFIX: String = "present.category."
    }
}
