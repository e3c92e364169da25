/*
 * Feeds a RecyclerView from a list of ChatItem values, choosing a holder class and layout for each
 * row from an integer view type. updateList swaps in a new list and applies a DiffUtil result
 * computed elsewhere, or falls back to a full refresh. getItemViewType asks the presenter for
 * message rows and the item itself for all other rows, onCreateViewHolder turns that number into a
 * holder, and onBindViewHolder hands the row's item to the holder's bind. Every holder shares the
 * one presenter, and recycling a row clears its holder's subscriptions.
 */
package drug.vokrug.messaging.chat.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.presentation.IContract
import drug.vokrug.messaging.chat.presentation.viewmodel.ChatItem
import drug.vokrug.messaging.chat.presentation.viewmodel.MessageChatItem
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar

class ChatAdapter(
        val presenter: IContract.IChatPresenter,
        private val layoutInflater: LayoutInflater,
        private val dataTimeUseCases: IDateTimeUseCases
    ) : RecyclerView.Adapter<ChatItemHolder<ChatItem>>() {

    /**
     * Each number returned by getItemViewType must have a branch in onCreateViewHolder, or
     * creation throws AssertionError; every constant below has one. Most message kinds come in
     * income/outcome pairs that share a holder class but inflate different layouts.
     */
    companion object {
        const val VIEW_TYPE_TEXT_INCOME = 0
        const val VIEW_TYPE_TEXT_OUTCOME = 1
        const val VIEW_TYPE_STICKER_INCOME = 2
        const val VIEW_TYPE_STICKER_OUTCOME = 3
        const val VIEW_TYPE_PHOTO_INCOME = 4
        const val VIEW_TYPE_PHOTO_OUTCOME = 5
        const val VIEW_TYPE_PRESENT_INCOME = 6
        const val VIEW_TYPE_READ_BOOKMARK = 7
        const val VIEW_TYPE_TIME = 8
        const val VIEW_TYPE_VOTE_UP_IN = 9
        const val VIEW_TYPE_VOTE_UP_OUT = 10
        const val VIEW_TYPE_VOTE_DOWN_IN = 11
        const val VIEW_TYPE_VOTE_DOWN_OUT = 12
        const val VIEW_TYPE_PRESENT_OUTCOME = 13
        const val VIEW_TYPE_USER_CHANGES = 14
        const val VIEW_TYPE_AUDIO_INCOME = 15
        const val VIEW_TYPE_AUDIO_OUTCOME = 16
        const val VIEW_TYPE_GHOST_MODE_START = 17
        const val VIEW_TYPE_GHOST_MODE_END = 18
        const val VIEW_TYPE_SHARE_STREAM_INCOME = 19
        const val VIEW_TYPE_SHARE_STREAM_OUTCOME = 20
        const val VIEW_TYPE_VIDEO_INCOME = 21
        const val VIEW_TYPE_VIDEO_OUTCOME = 22
        const val VIEW_TYPE_VIDEO_SENDING = 23
        const val VIEW_TYPE_AUDIO_SENDING = 24
        const val VIEW_TYPE_PHOTO_SENDING = 25
        /**
         * These two reuse the plain text layouts with their own holder.
         */
        const val VIEW_TYPE_UNSUPPORTED_INCOME = 42
        const val VIEW_TYPE_UNSUPPORTED_OUTCOME = 43

        /**
         * The only type with no layout file; its view is built in code by getLoadingViewHolder.
         */
        const val VIEW_TYPE_LOADING = 100

        const val VIEW_TYPE_START_WITH_VOTE = 101
        const val VIEW_TYPE_START_WITH_GIFT = 102
        const val VIEW_TYPE_START_SHOWILY = 103
        const val VIEW_TYPE_START_CHAT = 104
        const val VIEW_TYPE_VIP_OFFER = 105
        const val VIEW_TYPE_START_WITH_NOT_FRIEND = 106
        const val VIEW_TYPE_TYPING_RECORDING = 107
        const val VIEW_TYPE_TITLE_UPDATE = 108
        const val VIEW_TYPE_START_SUPPORT_CHAT = 109
        const val VIEW_TYPE_START_WITH_MESSAGE_TO_TOP = 110
        const val VIEW_TYPE_STARTED_WITH_MESSAGE_TO_TOP = 111
        const val VIEW_TYPE_PINNED_TO_TOP = 112
        const val VIEW_TYPE_IMPRESS_AVATAR_HEADER = 113
    }

    /**
     * Replaced only in updateList, never changed in place; it starts empty, so no rows show until
     * the first update.
     */
    private var items: List<ChatItem> = emptyList()

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ChatItemHolder<ChatItem>, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The presenter alone decides which constant a message row gets, while other rows report their
     * own type; the result comes back to onCreateViewHolder, so it must be one of the companion
     * constants.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item is MessageChatItem) {
            presenter.getViewType(item)
        } else {
            item.getViewType(false)
        }
    }

    /**
     * Each branch builds a holder for one ChatItem subtype, and the cast widens it so
     * onBindViewHolder can pass any item; if a view type and the item class at that position
     * disagree, the holder's onBind fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, contentViewType: Int): ChatItemHolder<ChatItem> {

        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the layout's root params resolve against it.
        val inflate = { resId: Int -> layoutInflater.inflate(resId, parent, false) }

        return when (contentViewType) {
            // The Boolean is true for the incoming layout and false for the outgoing one; the
            // share-stream branches follow the same rule.
            VIEW_TYPE_TEXT_INCOME -> TextViewHolder(inflate(R.layout.view_chat_text_in), true, presenter, dataTimeUseCases)
            VIEW_TYPE_TEXT_OUTCOME -> TextViewHolder(inflate(R.layout.view_chat_text_out), false, presenter, dataTimeUseCases)
            VIEW_TYPE_TIME -> TimeInfoViewHolder(inflate(R.layout.view_chat_time), presenter, dataTimeUseCases)
            VIEW_TYPE_READ_BOOKMARK -> ReadBookmarkViewHolder(inflate(R.layout.view_chat_readmark), presenter)
            VIEW_TYPE_STICKER_INCOME -> StickerViewHolder(inflate(R.layout.view_chat_sticker_in), presenter)
            VIEW_TYPE_STICKER_OUTCOME -> StickerViewHolder(inflate(R.layout.view_chat_sticker_out), presenter)
            VIEW_TYPE_PHOTO_INCOME -> PhotoIncomeViewHolder(inflate(R.layout.view_chat_photo_in), presenter)
            VIEW_TYPE_PHOTO_OUTCOME -> PhotoOutcomeViewHolder(inflate(R.layout.view_chat_photo_out), presenter)
            VIEW_TYPE_PHOTO_SENDING -> PhotoSendingViewHolder(inflate(R.layout.view_chat_photo_sending), presenter)
            VIEW_TYPE_VIDEO_INCOME -> VideoIncomeViewHolder(inflate(R.layout.view_chat_video_in), presenter)
            VIEW_TYPE_VIDEO_OUTCOME -> VideoOutcomeViewHolder(inflate(R.layout.view_chat_video_out), presenter)
            VIEW_TYPE_VIDEO_SENDING -> VideoSendingViewHolder(inflate(R.layout.view_chat_video_sending), presenter)
            VIEW_TYPE_AUDIO_SENDING -> AudioSendingViewHolder(inflate(R.layout.view_chat_audio_sending), presenter)
            VIEW_TYPE_PRESENT_INCOME -> PresentIncomeViewHolder(inflate(R.layout.view_chat_present_in), presenter)
            VIEW_TYPE_PRESENT_OUTCOME -> PresentOutcomeViewHolder(inflate(R.layout.view_chat_present_out), presenter)
            VIEW_TYPE_USER_CHANGES -> ChatInfoViewHolder(inflate(R.layout.view_chat_info), presenter)
            // Incoming votes get ActionsVoteViewHolder and outgoing ones VoteViewHolder; the
            // Boolean is true for up votes and false for down votes.
            VIEW_TYPE_VOTE_UP_IN -> ActionsVoteViewHolder(inflate(R.layout.view_chat_vote_up_in), presenter, true)
            VIEW_TYPE_VOTE_UP_OUT -> VoteViewHolder(inflate(R.layout.view_chat_vote_up_out), presenter, true)
            VIEW_TYPE_VOTE_DOWN_IN -> ActionsVoteViewHolder(inflate(R.layout.view_chat_vote_down_in), presenter, false)
            VIEW_TYPE_VOTE_DOWN_OUT -> VoteViewHolder(inflate(R.layout.view_chat_vote_down_out), presenter, false)
            VIEW_TYPE_AUDIO_INCOME -> AudioIncomeViewHolder(inflate(R.layout.view_chat_audio_in), presenter, dataTimeUseCases)
            VIEW_TYPE_AUDIO_OUTCOME -> AudioOutcomeViewHolder(inflate(R.layout.view_chat_audio_out), presenter, dataTimeUseCases)
            // Start and end markers share one holder and layout; the text shown comes from
            // presenter.getGhostInfo for the bound item.
            VIEW_TYPE_GHOST_MODE_START, VIEW_TYPE_GHOST_MODE_END -> GhostModeViewHolder(inflate(R.layout.view_chat_ghost_header), presenter)
            VIEW_TYPE_SHARE_STREAM_INCOME -> ShareStreamViewHolder(inflate(R.layout.view_chat_share_stream_in), presenter, true, dataTimeUseCases)
            VIEW_TYPE_SHARE_STREAM_OUTCOME -> ShareStreamViewHolder(inflate(R.layout.view_chat_share_stream_out), presenter, false, dataTimeUseCases)
            VIEW_TYPE_LOADING -> getLoadingViewHolder(parent.context)
            VIEW_TYPE_START_WITH_VOTE -> StartWithVoteViewHolder(inflate(R.layout.impress_vote_chat_view_holder), presenter)
            VIEW_TYPE_START_WITH_GIFT -> StartWithGiftViewHolder(inflate(R.layout.impress_present_chat_view_holder), presenter)
            VIEW_TYPE_START_WITH_MESSAGE_TO_TOP -> StartWithMessageToTopViewHolder(inflate(R.layout.impress_message_to_top_chat_view_holder), presenter)
            VIEW_TYPE_STARTED_WITH_MESSAGE_TO_TOP -> StartedWithMessageToTopViewHolder(inflate(R.layout.impress_next_message_in_top_view_holder), presenter)
            VIEW_TYPE_IMPRESS_AVATAR_HEADER -> ImpressAvatarViewHolder(inflate(R.layout.impress_header_view_holder), presenter)
            VIEW_TYPE_START_CHAT -> StartChatViewHolder(inflate(R.layout.view_chat_header_creation), presenter)
            VIEW_TYPE_VIP_OFFER -> VipOfferViewHolder(inflate(R.layout.vip_offer), presenter)
            VIEW_TYPE_UNSUPPORTED_INCOME -> UnsupportedMessageViewHolder(inflate(R.layout.view_chat_text_in), presenter)
            VIEW_TYPE_UNSUPPORTED_OUTCOME -> UnsupportedMessageViewHolder(inflate(R.layout.view_chat_text_out), presenter)
            VIEW_TYPE_START_SUPPORT_CHAT -> SupportViewHolder(inflate(R.layout.support_chat_title), presenter)
            VIEW_TYPE_START_SHOWILY -> StartShowilyViewHolder(inflate(R.layout.view_chat_start_with_payment), presenter)
            VIEW_TYPE_START_WITH_NOT_FRIEND -> StartWithNotFriendViewHolder(inflate(R.layout.view_chat_not_friend), presenter)
            VIEW_TYPE_TYPING_RECORDING -> TypingViewHolder(inflate(R.layout.view_chat_typing), presenter)
            VIEW_TYPE_TITLE_UPDATE -> TitleUpdateViewHolder(inflate(R.layout.view_chat_info), presenter)
            VIEW_TYPE_PINNED_TO_TOP -> PinnedToTopViewHolder(inflate(R.layout.view_chat_pinned_to_top), presenter)

            else -> throw AssertionError("unimplemented viewType: $contentViewType")
        } as ChatItemHolder<ChatItem>
    }

    /**
     * The progress bar is created with no parent and given full width and wrap-content height.
     */
    private fun getLoadingViewHolder(context: Context): LoadingViewHolder {
        val progressBar = MaterialProgressBar(context)
        progressBar.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return LoadingViewHolder(progressBar, presenter)
    }

    /**
     * The DiffResult describes the change from old to items and fits this adapter only if old
     * matches the shown list element by element; if the shown list is [a, b] but the diff came
     * from [a], its positions would be wrong. isUpdate is read before this.items is overwritten,
     * and the new list is stored before dispatch so the notify callbacks see the new count.
     */
    fun updateList(items: List<ChatItem>, old: List<ChatItem>, updates: DiffUtil.DiffResult) {
        val isUpdate = old.deepEquals(this.items)
        this.items = items
        if (isUpdate) {
            updates.dispatchUpdatesTo(this)
        } else if (!isUpdate) {
            // The diff was computed against a different list, so redraw everything
            notifyDataSetChanged()
        }
    }

    /**
     * Clearing the holder's subscriptions keeps results still pending for the old item from
     * writing into a view that is about to show another row.
     */
    override fun onViewRecycled(holder: ChatItemHolder<ChatItem>) {
        super.onViewRecycled(holder)
        holder.recycled()
    }

    /**
     * True when both lists have the same size and each pair at an index is equal by equals; two
     * empty lists match, while [a, b] against [a, c] fails at index 1.
     */
    private fun List<*>.deepEquals(other: List<*>) = size == other.size && withIndex().all { (i, o) -> o == other[i] }

}
