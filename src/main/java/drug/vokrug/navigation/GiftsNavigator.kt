/*
 * Routes gift-related UI requests to the gift screen, gift info and unpack dialogs and the stream
 * gift picker. Opening the market for a user first checks whether a rewarded action can pay for a
 * gift. If it can, a purchasing sheet is shown and its first click decides how the gift screen
 * starts; otherwise the screen starts for coins. That sheet's subscription lives in a shared
 * composite that destroy disposes.
 */
package drug.vokrug.navigation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import drug.vokrug.activity.gifts.GiftsActivity
import drug.vokrug.ad.IRewardedActionUseCases
import drug.vokrug.billing.PaidServiceTypes
import drug.vokrug.billing.PurchaseType
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.gift.ExtendedUserGift
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.gift.UserGift
import drug.vokrug.gifts.presentation.GiftInfoDialogFragment
import drug.vokrug.gifts.presentation.GiftUnpackDialogFragment
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.bottomsheet.purchasing.PurchasingBottomSheet
import drug.vokrug.video.presentation.bottomsheet.StreamGiftsChooseBottomSheet
import drug.vokrug.videostreams.StreamAvailableGift

import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class GiftsNavigator @Inject constructor(
    private val rewardedActionUseCases: IRewardedActionUseCases
) : IGiftsNavigator, IDestroyable {
    
    /**
     * Holds the purchasing sheet subscriptions so that destroy can cancel any still waiting for a
     * click.
     */
    private val navigationDisposables = CompositeDisposable()

    override fun showGiftMarket(activity: FragmentActivity, statSource: String) {
        // Opens the market with user id 0 and coin payment, without the rewarded action check that
        // the overload with a user id performs.
        GiftsActivity.start(activity, 0, PurchaseType.FOR_COINS, statSource)
    }

    override fun showGiftMarket(activity: FragmentActivity, userId: Long, @UnifyStatistics.GiftSourcesSource statSource: String) {
        // Only the first click from the sheet is used. An error goes to handleThrowable and
        // completes the stream, so no screen opens. Any purchase type other than the two handled
        // below is ignored.
        if (rewardedActionUseCases.checkRewardedActionAvailability(PaidServiceTypes.GIFT)) {
            // Let the user choose between paying with coins and a rewarded action
            PurchasingBottomSheet
                .show(
                    activity.supportFragmentManager,
                    "sendGift",
                    PurchasingBottomSheet.Type.GETTING_REWARDED_ACTION,
                    PaidServiceTypes.GIFT,
                    null,
                    statSource
                )
                .onClickFlow
                .firstElement()
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe { purchaseType ->
                    when (purchaseType) {
                        PurchaseType.FOR_COINS -> {
                            GiftsActivity.start(activity, userId, PurchaseType.FOR_COINS, statSource)
                        }
                        PurchaseType.FOR_REWARDED_ACTION -> {
                            GiftsActivity.start(activity, userId, PurchaseType.FOR_REWARDED_ACTION, statSource)
                        }
                        else -> {}
                    }
                }
                .storeToComposite(navigationDisposables)
        } else {
                // With no rewarded action available, the gift screen opens directly for coins.
                GiftsActivity.start(activity, userId, PurchaseType.FOR_COINS, statSource)
        }
    }

    override fun showUserGifts(activity: FragmentActivity, userId: Long, statSource: String) {
        GiftsActivity.showUserGifts(activity, userId, statSource)
    }

    override fun showUserGift(fragmentManager: FragmentManager, userGift: UserGift, statSource: String) {
        // Records a preview statistic, with the gift id converted to a string, before the dialog
        // is shown.
        UnifyStatistics.clientGiftPreview(userGift.giftId.toString(), statSource, "preview")
        GiftInfoDialogFragment.showUserGift(fragmentManager, userGift, statSource)
    }

    override fun showUserGift(fragmentManager: FragmentManager, userGift: ExtendedUserGift, statSource: String) {
        UnifyStatistics.clientGiftPreview(userGift.giftId.toString(), statSource, "preview")
        GiftInfoDialogFragment.showUserGift(fragmentManager, userGift, statSource)
    }

    override fun showGiftUnpackDialog(activity: FragmentActivity, giftId: Long, message: String, userId: Long) {
        GiftUnpackDialogFragment.start(activity, giftId, message, userId)
    }

    override fun showChooseStreamGift(fragmentManager: FragmentManager, tag: String): Maybe<StreamAvailableGift> {
        // The tag lets getChooseStreamGiftResult find this same sheet later and read its result.
        return StreamGiftsChooseBottomSheet.show(fragmentManager, tag)
    }

    override fun getChooseStreamGiftResult(fragmentManager: FragmentManager, tag: String): Maybe<StreamAvailableGift> {
        // Looks up an already shown sheet by tag and takes only its first result. If no fragment
        // has that tag, or it is another type, an empty Maybe is returned.
        return (fragmentManager.findFragmentByTag(tag) as? StreamGiftsChooseBottomSheet)
            ?.resultFlow
            ?.firstElement()
            ?: Maybe.empty()
    }

    override fun destroy() {
        // Cancels any pending purchasing sheet subscription, so a later click opens no gift
        // screen.
        navigationDisposables.dispose()
    }
}
