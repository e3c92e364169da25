/*
 * Defines the contract between the chat screen's presenter and its view. IChatPresenter exposes
 * RxJava Flowable streams of list updates, per-item texts and view states, along with click
 * handlers. IChatCleanView receives setters for the input panel, the attachment and privacy
 * controls, and the snackbar. View holders such as ActionsVoteViewHolder hold an IChatPresenter,
 * subscribe to its per-item streams in onBind and send taps back through its click methods with a
 * source string. Most item queries return a Flowable so that a bound row can keep updating, but
 * getGhostInfo, getDurationTime, getViewType and getVipOfferViewState return their values
 * directly.
 */
package drug.vokrug.messaging.chat.presentation

import android.content.Context
import android.text.SpannableString
import android.widget.TextView

import drug.vokrug.IRichTextInteractor
import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.IMessage
import drug.vokrug.messaging.chat.domain.MediaMessageState
import drug.vokrug.messaging.chat.domain.MessageStatus
import drug.vokrug.messaging.chat.domain.PresentMessage
import drug.vokrug.messaging.chat.domain.Privacy
import drug.vokrug.messaging.chat.domain.StickerMessage
import drug.vokrug.messaging.chat.domain.TextMessage
import drug.vokrug.messaging.chat.domain.VideoStreamMessage
import drug.vokrug.messaging.chat.domain.config.AudioMessageConfig
import drug.vokrug.messaging.chat.presentation.viewmodel.AdapterUpdate
import drug.vokrug.messaging.chat.presentation.viewmodel.BookmarkViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.GhostModeItem
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.PresentViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.ReadBookmarkChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.ShareStreamViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartChatViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithGiftViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithMessageToTopViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithNotFriendViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.StartWithVoteViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.TitleUpdateChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.TypingRecordingViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.UserChangeChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.VipOfferViewState
import drug.vokrug.messaging.chat.presentation.viewmodel.VoteViewState
import drug.vokrug.sticker.StickerCategory
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User

import io.reactivex.Flowable

interface IContract {

    interface IChatPresenter {
        fun request()

        /**
         * These are the updates the message list applies; because it is a Flowable, it can emit
         * many times while the screen is alive.
         */
        val items: Flowable<AdapterUpdate>

        fun becameActive()

        fun getUserEventText(item: UserChangeChatItem): Flowable<String>

        fun getTitleUpdateEventText(item: TitleUpdateChatItem): Flowable<String>

        fun getGhostInfo(item: GhostModeItem): String

        fun getDurationTime(duration: Long): CharSequence

        fun getVoteText(voteFor: Boolean): CharSequence

        fun getMessageText(item: TextMessage): CharSequence

        fun getBookmarkState(item: ReadBookmarkChatItem): Flowable<BookmarkViewState>

        fun getMessageTime(message: IMessage): CharSequence

        fun getMessageStatus(message: IMessage): Flowable<MessageStatus>

        fun stickersHintEnabledFlow(): Flowable<Boolean>

        val userUseCases: IUserUseCases

        val audioMessagesPresenter: AudioMessagesPresenter

        val spannableBuilder: IRichTextInteractor

        /**
         * Returns an Int directly instead of a stream, so the caller gets an answer without
         * subscribing.
         */
        fun getViewType(item: MessageChatItem): Int

        /**
         * giftId may be null and confirm defaults to true. ActionsVoteViewHolder passes only the
         * id and a source of "chat.reply.vote", so it gets the default confirm.
         */
        fun clickOnSendGift(giftId: Long?, source: String, confirm: Boolean = true)

        /**
         * confirm defaults to true, so callers that pass only a source, as ActionsVoteViewHolder
         * does, get the default.
         */
        fun clickOnSendVote(source: String, confirm: Boolean = true)

        /**
         * ActionsVoteViewHolder passes its own positive flag and reads presentId (which may be
         * null), priceText and visibility from each emission.
         */
        fun getPresentAnswerViewState(positive: Boolean): Flowable<PresentViewState>

        /**
         * ActionsVoteViewHolder reads priceText and visibility from each emission and applies them
         * to the vote price view.
         */
        fun getVoteAnswerViewState(positive: Boolean): Flowable<VoteViewState>

        /**
         * Takes a nullable message, so a caller does not need to null-check before asking for the
         * text.
         */
        fun getIncomePresentText(message: PresentMessage?): Flowable<SpannableString>

        val sendingPresenter: MessageSendingPresenter

        fun getCurrentUser(): User

        fun getUser(userId: Long): Flowable<User>

        fun isIncomeMessage(message: IMessage): Boolean

        /**
         * Takes a nullable message, unlike showMessageBottomSheet and deleteMessage, which require
         * a non-null TextMessage.
         */
        fun longClick(message: TextMessage?)

        /**
         * Needs a Context, so the view supplies its own when it asks for the sheet.
         */
        fun showMessageBottomSheet(message: TextMessage, context: Context)

        fun showUser(userId: Long)

        fun clickOnSendSticker(stickerId: Long, source: String)

        fun parseUrlIfNeed(view: TextView, message: IMessage)

        fun clickOnLink(message: TextMessage)

        fun mediaViewState(message: IMediaMessage): Flowable<MediaMessageState>

        fun getStreamViewText(message: VideoStreamMessage): Flowable<ShareStreamViewState>

        /**
         * Takes a nullable StickerMessage, so a row can forward its item without checking it
         * first.
         */
        fun clickOnSticker(message: StickerMessage?)

        fun clickOnBuyVip()

        fun deleteMessage(message: TextMessage)

        fun getVipOfferViewState(): VipOfferViewState

        fun clickOnPresent(message: PresentMessage)

        fun readStorageGranted()

        fun clickOnAddToFriends()

        fun clickOnBlock()

        fun purchaseCompliments()

        fun showPaymentNotAvailable()

        fun showMessageSettings()

        fun clickOnShowGiftStore(source: String)

        fun clickOnSendMessageToTop()

        fun clickOnShareStream(streamId: Long)

        fun getStartWithMessageToTopViewState(): Flowable<StartWithMessageToTopViewState>

        fun getStartWithVoteViewState(): Flowable<StartWithVoteViewState>

        fun getStartWithGiftViewState(): Flowable<StartWithGiftViewState>

        fun getStartWithNotFriendViewState(): Flowable<StartWithNotFriendViewState>

        fun getStartChatViewState(): Flowable<StartChatViewState>

        fun getTypingViewState(): Flowable<TypingRecordingViewState>
    }

    interface IChatCleanView : CleanView {
        fun setMessageText(text: String)

        fun getEnteredText(): String

        fun setMessagePanelState(state: Boolean)

        fun setEmoticonState()

        fun setGhostModeState(state: Boolean)

        fun setMttState(state: Boolean)

        fun setComplimentsState(state: Boolean)

        fun setStickersState(state: Boolean)

        fun showStickersInKeyboard(category: StickerCategory?)

        /**
         * Takes a SpannableString rather than a plain String, so the clipboard call receives the
         * spans as well as the text.
         */
        fun copyToClipBoard(message: SpannableString)

        /**
         * dialogOpponent is nullable here and in setAudioState, but setVotePresentState requires a
         * non-null Long.
         */
        fun setPhotoState(state: Privacy.State, dialogOpponent: Long?)

        fun setAudioState(state: Privacy.State, dialogOpponent: Long?, config: AudioMessageConfig)

        fun onScreen(): Boolean

        fun setVotePresentState(state: Boolean, dialogOpponent: Long)

        /**
         * Every parameter except show has a default: the texts default to null and listener
         * defaults to a no-op lambda, so a caller can pass just show.
         */
        fun setSnackBarState(show: Boolean, text: String? = null, buttonText: String? = null, listener: () -> Unit = {})

        fun isReadStorageGranted(): Boolean
    }
}
