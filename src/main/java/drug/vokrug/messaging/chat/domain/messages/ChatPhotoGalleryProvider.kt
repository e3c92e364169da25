/*
 * Presents a chat's media list as a CHAT-typed media collection, using the peer's id as its id and
 * the chat's title.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.media.IMediaCollectionProvider
import drug.vokrug.messaging.ChatPeer
import drug.vokrug.messaging.chat.domain.Chat

private class ChatPhotoGalleryProvider(private val peer: ChatPeer,
                                       override val media: List<IMediaCollectionProvider.Media>,
                                       private val useCases: MessagesUseCasesImpl, private val chat: Chat) :
        IMediaCollectionProvider {
    override val type: IMediaCollectionProvider.ProviderType = IMediaCollectionProvider.ProviderType.CHAT
    override var id: Long? = peer.id
    /**
     * Computed once at construction through chatsUseCases, so later changes to the chat do not
     * update it.
     */
    override val title: String = useCases.chatsUseCases.getChatTitle(chat)
    /**
     * Always empty.
     */
    override val subtitle: String = ""
}
