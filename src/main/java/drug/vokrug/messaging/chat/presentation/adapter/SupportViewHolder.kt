/*
 * Shows a fixed support-chat notice. The localized text is run through the presenter's spannable
 * builder with tag parsing once, at construction, so binding never touches the view.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.widget.TextView

import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.SupportChatInfo
import android.view.View

class SupportViewHolder(
    root: View,
    presenter: IContract.IChatPresenter
) : ChatItemHolder<SupportChatInfo>(root, presenter) {
    init {
        itemView.findViewById<TextView>(R.id.info_text).text =
                presenter.spannableBuilder.build(L10n.localize("support_chat_info"), IRichTextInteractor.BuildType.TAGS)
    }

    /**
     * Nothing differs between items, so binding does nothing.
     */
    override fun onBind(item: SupportChatInfo) {}
}
