/*
 * Feeds the stream chat list: a DiffUtil callback decides which old and new items are the same row
 * and whether that row changed, getItemViewType sorts each item into one of five row kinds,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder casts the
 * holder back to that kind before binding. The type constants in the companion tie these three
 * steps together, so adding a row kind means updating all three of them.
 */
package drug.vokrug.video.presentation.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.video.R
import drug.vokrug.videostreams.CommentType

/**
 * forStreamer only picks the layout of the fallback holder, and onClick is passed to every holder
 * except the tip holder.
 */
class StreamChatAdapter(
    private val forStreamer: Boolean,
    private val onClick: (ChatItem) -> Unit
) : ListAdapter<ChatItem, ViewHolder<ChatItem>>(object : DiffUtil.ItemCallback<ChatItem>() {

    /**
     * Identity keys differ per kind: comments, rules, joins and subscribe infos use id, bans use
     * userId, and info and tip items use time, so two info items with the same time count as one
     * row and DiffUtil treats the second as an update of the first.
     */
    override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean =
        when (oldItem) {
            is CommentChatItem -> newItem is CommentChatItem && oldItem.id == newItem.id
            // action items are matched by type only
            is SubscribeActionItem -> newItem is SubscribeActionItem
            is ShareActionItem -> newItem is ShareActionItem
            is RuleItem -> newItem is RuleItem && oldItem.id == newItem.id
            is InfoItem -> newItem is InfoItem && oldItem.time == newItem.time
            is JoinInfoItem -> newItem is JoinInfoItem && oldItem.id == newItem.id
            is SubscribeInfoItem -> newItem is SubscribeInfoItem && oldItem.id == newItem.id
            is UserBannedInfoItem -> newItem is UserBannedInfoItem && oldItem.userId == newItem.userId
            is TipItem -> newItem is TipItem && oldItem.time == newItem.time
        }

    /**
     * Action items report equal contents; other items compare by equality, so DiffUtil rebinds a
     * row whose contents changed.
     */
    override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean =
        when (oldItem) {
            is CommentChatItem -> oldItem == newItem
            is SubscribeActionItem -> true
            is ShareActionItem -> true
            is RuleItem -> oldItem == newItem
            is InfoItem -> oldItem == newItem
            is JoinInfoItem -> oldItem == newItem
            is SubscribeInfoItem -> oldItem == newItem
            is UserBannedInfoItem -> oldItem == newItem
            is TipItem -> oldItem == newItem
        }

    inline fun <reified A> A.isSameType(item: Any): Boolean = item is A
}) {

    // The choice depends on content as well as class: a SubscribeInfoItem listing one user gets
    // the extended row while one listing three users gets the simple row, and a comment of type
    // TEXT_TO_SPEECH gets the TTS row instead of the extended one.
    override fun getItemViewType(position: Int): Int =
        when (val item = getItem(position)) {
            is ShareActionItem, is SubscribeActionItem -> ACTION_TYPE
            is RuleItem, is InfoItem, is JoinInfoItem -> SIMPLE_TYPE
            is SubscribeInfoItem -> if (item.userIds.size == 1) EXTENDED_TYPE else SIMPLE_TYPE
            is UserBannedInfoItem -> EXTENDED_TYPE
            is CommentChatItem ->
                if (item.commentType == CommentType.TEXT_TO_SPEECH) TTS_TYPE else EXTENDED_TYPE
            is TipItem -> TIP_TYPE
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ChatItem> =
        when (viewType) {
            SIMPLE_TYPE -> SimpleStreamChatViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.stream_chat_simple_item,
                    parent,
                    false
                ), onClick
            )
            EXTENDED_TYPE -> ExtendedStreamChatViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.stream_chat_extended_item,
                    parent,
                    false
                ), onClick
            )
            // Tip rows get no click callback, so taps on them never reach onClick.
            TIP_TYPE -> TipStreamChatViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.stream_chat_tip_item,
                    parent,
                    false
                )
            )
            ACTION_TYPE -> ActionStreamChatViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.stream_chat_action_item,
                    parent,
                    false
                ), onClick
            )
            TTS_TYPE -> TtsStreamChatViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.stream_chat_tts_item,
                    parent,
                    false
                ), onClick
            )
            else -> StreamChatViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    if (forStreamer) R.layout.stream_chat_message_streamer_item else R.layout.stream_chat_message_item,
                    parent,
                    false
                ), onClick
            )
        }

    // The view type is recomputed from the item, and each cast holds only because
    // onCreateViewHolder built that same holder class for that constant; changing one mapping
    // without the other throws ClassCastException on bind.
    override fun onBindViewHolder(holder: ViewHolder<ChatItem>, position: Int) {
        when (getItemViewType(position)) {
            SIMPLE_TYPE -> (holder as SimpleStreamChatViewHolder).bind(getItem(position))
            EXTENDED_TYPE -> (holder as ExtendedStreamChatViewHolder).bind(getItem(position))
            ACTION_TYPE -> (holder as ActionStreamChatViewHolder).bind(getItem(position))
            TTS_TYPE -> (holder as TtsStreamChatViewHolder).bind(getItem(position))
            TIP_TYPE -> (holder as TipStreamChatViewHolder).bind(getItem(position))
            else -> holder.bind(getItem(position))
        }
    }

    // These values are only compared inside this adapter, so they just need to be distinct.
    companion object {
        private const val SIMPLE_TYPE = 0
        private const val EXTENDED_TYPE = 1
        private const val ACTION_TYPE = 2
        private const val TIP_TYPE = 3
        private const val TTS_TYPE = 4
    }
}
