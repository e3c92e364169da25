/*
 * Declares the gift unpack screen contract: the view animates in and shows text and a gift, and
 * the presenter shows the user.
 */
package drug.vokrug.gifts.presentation

import android.text.SpannableString
import drug.vokrug.clean.base.presentation.CleanView

interface IContractGiftUnpack {

    interface IGiftUnpackView : CleanView {
        fun performAppearAnimation()
        fun setText(text: SpannableString)
        fun setGiftId(giftId: Long)
    }

    interface IGiftUnpackPresenter {
        fun showUser()
    }
}
