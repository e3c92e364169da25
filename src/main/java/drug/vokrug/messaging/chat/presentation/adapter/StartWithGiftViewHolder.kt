/*
 * Binds the gift-start chat item by subscribing to the presenter's gift view state and redrawing
 * the holder's views on every emitted state. Each emission fills up to three gift image slots,
 * shows the opponent's avatar and user info, and sets the label text. The subscription is added to
 * the base holder's compositeDisposable. Each gift click is routed back to the presenter.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.view.View
import android.widget.ImageView
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithGiftChatItem
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.widget.image.showMiddleUserAva
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class StartWithGiftViewHolder(
    root: View,
    presenter: IContract.IChatPresenter
) : ChatItemHolder<StartWithGiftChatItem>(root, presenter) {

    override fun onBind(item: StartWithGiftChatItem) {
        // Views are looked up inside the callback, so each emission writes to whatever the
        // holder's itemView contains at that moment.
        compositeDisposable.add(presenter.getStartWithGiftViewState().subscribe { state ->
            val presentIds = listOf<ImageView>(
                itemView.findViewById(R.id.present_start),
                itemView.findViewById(R.id.present_middle),
                itemView.findViewById(R.id.present_end)
            )
            // A null gift list becomes empty, so no slot gets an image or a click listener.
            val giftIds = state.giftIds ?: listOf()
            // Only as many slots are filled as both lists allow. With five gifts only the first
            // three are shown. With two gifts the third slot is left untouched.
            for (i in 0 until Math.min(presentIds.size, giftIds.size)) {
                val gift = giftIds[i]
                val ref = ImageType.GIFT.getSmallRef(gift)
                presentIds[i].apply {
                    showServerImage(ref, ShapeProvider.ORIGINAL)
                    // The listener captures this slot's gift, so each image sends its own gift
                    // with the fixed source tag "chat.impress".
                    setOnClickListener {
                        presenter.clickOnSendGift(gift, "chat.impress")
                    }
                }
            }

            // The safe-call lookups skip any view the layout lacks instead of failing.
            itemView.findViewById<ImageView>(R.id.avatar)?.let {
                it.showMiddleUserAva(state.opponent, ShapeProvider.CIRCLE)
            }

            itemView.findViewById<UserInfoView>(R.id.user_info)
                ?.setUser(state.opponent, presenter.spannableBuilder, presenter.userUseCases)

            itemView.findViewById<LocalizedTextView>(R.id.text)?.text = state.labelInfo
        })
    }

}
