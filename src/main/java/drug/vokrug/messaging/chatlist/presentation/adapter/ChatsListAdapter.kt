/*
 * Builds the rows of a chat list from a list of ChatListItemBase values whose differences are
 * computed by ChatsListDiffUtilsCallback. Each item's type ordinal serves as the view type, and
 * onCreateViewHolder maps it back to one of four kinds of holder: regular chats, the megachat
 * entry, an invite promo header and a loading spinner. Chat and megachat holders receive click
 * lambdas that take an adapter position. The adapter resolves that position to the current item
 * before calling the outer itemClick or longClick callbacks. Partial rebinds are driven by the
 * payloads that the diff callback produces.
 */
package drug.vokrug.messaging.chatlist.presentation.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.NO_POSITION

import drug.vokrug.IRichTextInteractor
import drug.vokrug.config.Config
import drug.vokrug.config.VipConfig
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.invites.IInvitesUseCases
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.R
import drug.vokrug.messaging.chat.domain.IConversationUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatParticipantsUseCases
import drug.vokrug.messaging.chat.domain.chats.IChatsUseCases
import drug.vokrug.messaging.chat.domain.messages.IMessagesUseCases
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItem
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase
import drug.vokrug.messaging.chatlist.presentation.viewmodel.ChatListItemBase.Type
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar
import drug.vokrug.user.IUserUseCases

class ChatsListAdapter(
        context: Context,
        private val layoutInflater: LayoutInflater,
        private val itemClick: (peer: ChatPeer, active: Boolean, type: ChatListItemBase.Type) -> Unit,
        private val longClick: (peer: ChatPeer, type: ChatListItemBase.Type) -> Unit,
        private val userUseCases: IUserUseCases,
        private val invitesUseCases: IInvitesUseCases,
        private val conversationUseCases: IConversationUseCases,
        private val chatParticipantsUseCases: IChatParticipantsUseCases,
        private val chatsUseCases: IChatsUseCases,
        private val messagesUseCases: IMessagesUseCases,
        private val messageBuilder: IRichTextInteractor,
        private val dateTimeUseCases: IDateTimeUseCases) :
        ListAdapter<ChatListItemBase, ViewHolder<ChatListItemBase>>(ChatsListDiffUtilsCallback()) {

    /**
     * Built on first use, so an invite row only creates the helper when one is actually shown. It
     * may be null, and its hide action switches off visibility for the same helper id 1 it was
     * created with.
     */
    private val uiHelper by lazy {
        invitesUseCases.createUIHelper(context, 1)
            ?.apply {
                setHideAction {
                    invitesUseCases.setHelperVisibility(1, false)
                }
            }
    }
    /**
     * Parsed once per adapter and shared by every chat holder instead of being read from config on
     * each bind.
     */
    private val vipConfig = Config.VIP_CONFIG.objectFromJson(VipConfig::class.java)
    /**
     * Decoded a single time here so that all chat holders reuse one bitmap rather than decoding
     * the drawable per row.
     */
    private val groupChatImageStub = BitmapFactory.decodeResource(context.resources, drug.vokrug.uikit.R.drawable.ic_chat)

    /**
     * Cached because values() allocates a new array on every call; it is indexed by the ordinal
     * that getItemViewType returns.
     */
    private val arrayOfTypes = Type.values()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder<ChatListItemBase> {
        // Reversing getItemViewType: a viewType of Type.CHAT.ordinal yields a ChatItemViewHolder,
        // and so on for each enum constant.
        return when (arrayOfTypes[viewType]) {
            Type.CHAT ->
                ChatItemViewHolder(
                        layoutInflater.inflate(R.layout.material_list_item_chat, parent, false),
                        userUseCases, conversationUseCases, chatParticipantsUseCases, chatsUseCases,
                        messagesUseCases, messageBuilder, getItemClick(), getLongClick(), vipConfig, groupChatImageStub)
            // With no UI helper, an empty View stands in so the row still has a holder.
            Type.INVITE -> Holder(uiHelper?.createPromoHeader(parent.context, "promo.messages") ?: View(parent.context))
            Type.LOADER -> Holder(MaterialProgressBar(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            } as View)
            Type.MEGACHAT -> MegaChatViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.material_list_item_chat, parent, false),
                    userUseCases, messageBuilder, dateTimeUseCases, getItemClick(), getLongClick())
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.ordinal
    }

    override fun onBindViewHolder(holder: ViewHolder<ChatListItemBase>, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * An empty payload list means a full rebind. Otherwise the list carries the Long bit masks
     * from getChangePayload, and the holder can update only the flagged parts.
     */
    override fun onBindViewHolder(holder: ViewHolder<ChatListItemBase>, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.bind(getItem(position), payloads)
        }
    }

    /**
     * Lets the holder release whatever it holds for the previous item before it is reused for
     * another position.
     */
    override fun onViewRecycled(holder: ViewHolder<ChatListItemBase>) {
        super.onViewRecycled(holder)
        holder.onStopUsing()
    }

    /**
     * Positions can be stale by the time a click arrives, so NO_POSITION or an index past the end
     * reports the event as not handled. Any valid position returns true, even for loader or invite
     * rows where no callback runs. The megachat entry is reported with a CHAT peer whose id is 0L.
     */
    private fun getLongClick(): (position: Int) -> Boolean =
        { position ->
            when {
                position == NO_POSITION || position >= itemCount -> false
                else -> {
                    getItem(position).let { chat ->
                        when (chat.type) {
                            Type.CHAT -> longClick.invoke((chat as ChatListItem).peer, chat.type)
                            Type.MEGACHAT -> longClick.invoke(ChatPeer(ChatPeer.Type.CHAT, 0L), chat.type)
                            else -> {}
                        }
                    }
                    true
                }
            }
        }

    /**
     * Uses the same position guard as the long click. Clicks on loader and invite rows are
     * ignored, and the megachat entry is again passed as a CHAT peer with id 0L.
     */
    private fun getItemClick(): (position: Int, active: Boolean) -> Unit =
        { position, active ->
            when {
                position != NO_POSITION && position < itemCount -> {
                    getItem(position).let { chat ->
                        when (chat.type) {
                            Type.CHAT -> itemClick.invoke((chat as ChatListItem).peer, active, chat.type)
                            Type.MEGACHAT -> itemClick.invoke(ChatPeer(ChatPeer.Type.CHAT, 0L), active, chat.type)
                            else -> {}
                        }
                    }
                }
                else -> {}
            }
        }
}
