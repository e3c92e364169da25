/*
 * Declares the view and presenter contracts for three gift screens: a list of gifts, a list of
 * gift categories and a single gift's info dialog. Each view interface extends CleanView and
 * exposes setters the presenter drives. Each presenter interface receives the user's actions and
 * the view's shown signal.
 */
package drug.vokrug.gifts.presentation

import android.text.SpannableString
import drug.vokrug.billing.PurchaseType
import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.gifts.presentation.viewmodel.GiftViewModel
import drug.vokrug.gifts.presentation.viewmodel.GiftsCategoryViewModel
import drug.vokrug.user.User

interface IContract {

    interface IGiftsListView : CleanView {
        fun submitList(list: List<GiftViewModel>)
        fun setAbTitle(title: String)
        fun setAbSubTitle(subTitle: String)
        fun closeView()
    }

    interface IGiftsPresenter {
        fun viewShown()
        fun setCategoryId(id: Long)
        fun setPurchaseType(type: PurchaseType)
        fun setUserId(userId: Long)
        fun onItemClicked(uniqueId: Long, purchaseType: PurchaseType)
        /**
         * Takes no arguments, so the presenter itself must track how much of the list is already
         * loaded.
         */
        fun loadMore()
    }

    interface IGiftsCategoriesView : CleanView {
        fun submitList(list: List<GiftsCategoryViewModel>)
        fun setAbTitle(title: String)
        fun setAbSubTitle(subTitle: String)
        fun closeView()
        fun onCategoryClicked(categoryId: Long)
    }

    interface IGiftsCategoriesPresenter {
        fun viewShown()
        fun setPurchaseType(type: PurchaseType)
        fun onTitleClicked(categoryId: Long)
        /**
         * Unlike IGiftsPresenter.onItemClicked, which takes an item's uniqueId, this receives a
         * gift id; both also carry the purchase type.
         */
        fun onGiftClicked(giftId: Long, purchaseType: PurchaseType)
    }

    interface IGiftInfoView : CleanView {
        fun showGift(giftId: Long)
        fun setAvatar(user: User)
        fun setNick(nick: SpannableString, nickColorRes: Int, userAge: Long, isUsual: Boolean)
        fun setMessageText(text: SpannableString)
        fun setDate(date: String)
        fun setButtonVisible(visible: Boolean)
        fun dismissInfoDialog()
    }

    interface IGiftInfoPresenter {
        fun onButtonClicked()
    }
}
