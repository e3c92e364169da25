/*
 * Shows one received gift and lets the user send the same gift to someone else. Gift data comes
 * from two optional parcelables in the fragment arguments. The sender's nick, colour, age, avatar,
 * message and date come only from the extended form. onStart fills the view and asks whether the
 * gift is still available, which shows or hides the button. A chosen user's id goes to sendGift,
 * which starts a coin purchase. Selection subscriptions are stored in the start-scoped composite
 * and purchase subscriptions in the create-scoped one.
 */
package drug.vokrug.gifts.presentation

import android.os.Bundle
import android.text.SpannableString
import drug.vokrug.IRichTextInteractor
import drug.vokrug.ISelectNavigator
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.billing.PurchaseType
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.gift.ExtendedUserGift
import drug.vokrug.gift.IGiftsUseCases
import drug.vokrug.gift.UserGift
import drug.vokrug.gifts.R
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import io.reactivex.Maybe
import javax.inject.Inject

class GiftInfoPresenter @Inject constructor(
        private val selectNavigator: ISelectNavigator,
        private val billingNavigator: IBillingNavigator,
        private val giftsUseCases: IGiftsUseCases,
        private val textBuilder: IRichTextInteractor,
        private val userUseCases: IUserUseCases,
        private val dateTimUseCases: IDateTimeUseCases,
        fragmentBundle: Bundle
) : BaseCleanPresenter<IContract.IGiftInfoView>(), IContract.IGiftInfoPresenter {

    companion object {
        private const val TAG = "GiftInfoPresenter"
    }

    /**
     * Either parcel may be null; the getters below fall back to the other parcel or to empty
     * defaults.
     */
    private val userGift: UserGift? = fragmentBundle.getParcelable("drug.vokrug.gifts.presentation.BUNDLE_USER_GIFT")
    private val extendedUserGift: ExtendedUserGift? = fragmentBundle.getParcelable("drug.vokrug.gifts.presentation.BUNDLE_EXTENDED_USER_GIFT")
    /**
     * This statistics source is passed to the purchase; it defaults to "GiftInfo" when the
     * argument is absent.
     */
    private val source: String = fragmentBundle.getString(GiftInfoDialogFragment.BUNDLE_STAT_SOURCE, "GiftInfo")

    override fun onCreate() {
        super.onCreate()
        // With no attached activity, no purchase result stream is observed.
        getView()?.lifecycleActivity?.let { activity ->
            billingNavigator.getSendGiftResult(activity, TAG)
                    .handleBuyGift()
        }
    }

    override fun onStart() {
        super.onStart()
        getView()?.showGift(getGiftId())
        getView()?.setNick(getNick(), getNickColor(), getUserAge(), isUsualUser())
        getView()?.setMessageText(getMessageText())
        getView()?.setDate(getDateText())
        getUser()?.let {
            getView()?.setAvatar(it)
        }
        // Each emission sets the button's visibility; errors only reach handleThrowable.
        giftsUseCases.isGiftAvailable(giftId = getGiftId())
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    getView()?.setButtonVisible(it)
                }, { it.handleThrowable() })
                .storeToComposite(getOnStartViewSubscription())

        // Listens for a selection result under TAG, which leads to sendGift just as the button's
        // own picker does.
        getView()?.lifecycleActivity?.let {
            selectNavigator.getSelectUserResult(it.supportFragmentManager, TAG)
                    .handleSelectUser()
        }
    }

    override fun onButtonClicked() {
        getView()?.lifecycleActivity?.let { activity ->
            selectNavigator.selectUser(activity.supportFragmentManager, TAG, L10n.localize("select_destination"), false, false)
                    .handleSelectUser()
        }
    }

    /**
     * Buys the displayed gift for the chosen user with coins; without an activity nothing is sent.
     */
    private fun sendGift(userId: Long) {
        getView()?.lifecycleActivity?.let { activity ->
            billingNavigator.sendGift(
                            activity,
                            TAG,
                            userId,
                            getGiftId(),
                            false,
                            PurchaseType.FOR_COINS,
                            source
                    )
                    .handleBuyGift()
        }
    }

    /**
     * userGift wins when both are present; with neither parcel the id becomes 0.
     */
    private fun getGiftId(): Long {
        return userGift?.giftId
                ?: extendedUserGift?.giftId
                ?: 0L
    }

    /**
     * Without an extended gift the sender is unknown, so the nick is empty.
     */
    private fun getNick(): SpannableString {
        return extendedUserGift?.let {
            textBuilder.build(userUseCases.getSharedUser(it.granterUserId).nick, IRichTextInteractor.BuildType.SMILES)
        } ?: SpannableString("")
    }

    private fun getUser(): User? {
        return extendedUserGift?.let { userUseCases.getSharedUser(it.granterUserId) }
    }

    /**
     * Example: a sender whose relation is FRIEND_OFFLINE gets themeAccentRed, while a missing
     * extended gift falls to DEFAULT and gets themeOnSurfaceHigh.
     */
    private fun getNickColor(): Int {
        val relations = extendedUserGift?.let {
            userUseCases.getRelations(it.granterUserId)
        } ?: IUserUseCases.Relations.DEFAULT

        return when (relations) {
            IUserUseCases.Relations.SELF,
            IUserUseCases.Relations.FRIEND_ONLINE -> R.attr.themePrimary
            IUserUseCases.Relations.FRIEND_OFFLINE -> R.attr.themeAccentRed
            IUserUseCases.Relations.INCOME_REQUEST,
            IUserUseCases.Relations.FRESH_FAMILIAR,
            IUserUseCases.Relations.FAMILIAR,
            IUserUseCases.Relations.DEFAULT -> R.attr.themeOnSurfaceHigh
        }
    }

    private fun getUserAge(): Long {
        return (getUser()?.age ?: 0L)
    }

    private fun isUsualUser(): Boolean {
        // Without an extended gift a null id is checked, so isSystemUser alone decides the result.
        return !userUseCases.isSystemUser(extendedUserGift?.granterUserId)
    }

    private fun getMessageText(): SpannableString {
        return extendedUserGift?.description?.let {
            textBuilder.build(it, IRichTextInteractor.BuildType.SMILES)
        } ?: SpannableString("")
    }

    private fun getDateText(): String {
        return extendedUserGift?.let {
            dateTimUseCases.getHumanDateTime(it.serverTime, true, true)
        } ?: ""
    }

    /**
     * A picked user triggers sendGift; an empty Maybe completes without sending anything.
     */
    private fun Maybe<User>.handleSelectUser() {
        this.subscribe({
                    sendGift(it.userId)
                }, { it.handleThrowable() })
                .storeToComposite(getOnStartViewSubscription())
    }

    /**
     * The purchase's Boolean result is ignored; only errors are handled.
     */
    private fun Maybe<Boolean>.handleBuyGift() {
        this.subscribe({}, { it.handleThrowable() })
                .storeToComposite(getOnCreateViewSubscription())
    }
}
