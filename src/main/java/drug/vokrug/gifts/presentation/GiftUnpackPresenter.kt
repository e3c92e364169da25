/*
 * Reads the gift id, the user id and the message from the fragment bundle once, at construction.
 * On each start it loads the gift image into the view and sets the message text. It asks for the
 * appear animation only on the first start, and showUser opens the user's profile.
 */
package drug.vokrug.gifts.presentation

import android.os.Bundle
import android.text.SpannableString

import drug.vokrug.IRichTextInteractor
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.gifts.presentation.IContractGiftUnpack.IGiftUnpackPresenter
import drug.vokrug.gifts.presentation.IContractGiftUnpack.IGiftUnpackView
import drug.vokrug.user.IUserNavigator

import javax.inject.Inject

class GiftUnpackPresenter @Inject constructor(
        fragmentBundle: Bundle,
        private val userNavigator: IUserNavigator,
        private val richTextInteractor: IRichTextInteractor
) : BaseCleanPresenter<IGiftUnpackView>(), IGiftUnpackPresenter {
    /**
     * If a key is missing, the ids default to 0 and the message defaults to null.
     */
    private val giftId: Long = fragmentBundle.getLong(GiftUnpackDialogFragment.GIFT_ID)
    private val userId: Long = fragmentBundle.getLong(GiftUnpackDialogFragment.USER_ID)
    private val message: String? = fragmentBundle.getString(GiftUnpackDialogFragment.MESSAGE)
    /**
     * Cleared after the first onStart, so the appear animation plays once per presenter instance.
     */
    private var firstAppear = true

    override fun showUser() {
        // If there is no view or no activity, nothing happens.
        view?.lifecycleActivity?.let {
            userNavigator.showProfile(it, userId, "GiftDetail")
        }
    }

    override fun onStart() {
        super.onStart()
        view?.setGiftId(giftId)
        view?.let {
            val text = richTextInteractor.build(message, IRichTextInteractor.BuildType.SMILES)
            // If building the text gives null, an empty string is used instead, and the view then
            // hides the text.
            it.setText(text ?: SpannableString(""))
        }
        if (firstAppear) {
            view?.performAppearAnimation()
            firstAppear = false
        }
    }
}
