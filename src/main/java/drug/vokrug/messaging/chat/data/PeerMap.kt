/*
 * Stores values per chat peer in a LinkedHashMap keyed by chat id or by negated user id. The
 * ChatPeer-based methods resolve the key: CHAT peers use their id, while other peers use the chat
 * id recorded by connect, or the negated user id when none is recorded. The raw Long get and put
 * throw, so callers have to go through the peer overloads, which reach the map through super.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.messaging.ChatPeer

// Entries for users are kept under the negated user id until connected to a chat id
class PeerMap<T> : LinkedHashMap<Long, T>() {
    /**
     * Maps user id to chat id; once an entry is set, that user's peer resolves to the chat id.
     */
    private val connections = mutableMapOf<Long, Long>()

    /**
     * Example: userId 5, chatId 9 moves the entry at -5 to 9, merged with any entry already at 9
     * as mergeFunc(userEntry, chatEntry).
     */
    fun connect(userId: Long, chatId: Long, mergeFunc: (T, T) -> T) {
        connections[userId] = chatId
        super.remove(-userId)?.let { dialogMessage ->
            val prevMessage = super.remove(chatId)
            if (prevMessage != null) {
                val merged = mergeFunc(dialogMessage, prevMessage)
                super.put(chatId, merged)
            } else {
                super.put(chatId, dialogMessage)
            }
        }
    }

    /**
     * Throws on every call so that lookups go through get(peer).
     */
    override fun get(key: Long): T? {
        throw IllegalAccessException("Fuck you, use get(peer)")
    }

    override fun put(key: Long, value: T): T? {
        throw IllegalAccessException("Fuck you, use put(peer)")
    }

    fun contains(key: ChatPeer) = when (key.type) {
        ChatPeer.Type.CHAT -> super.containsKey(key.id)
        else -> {
            val chatId = connections[key.id]
            if (chatId != null) super.containsKey(chatId) else super.containsKey(-key.id)
        }
    }

    operator fun get(key: ChatPeer): T? = when (key.type) {
        ChatPeer.Type.CHAT -> super.get(key.id)
        else -> {
            val chatId = connections[key.id]
            if (chatId != null) super.get(chatId) else super.get(-key.id)
        }
    }

    fun put(key: ChatPeer, value: T): T? {
        return when (key.type) {
            ChatPeer.Type.CHAT -> super.put(key.id, value)
            else -> {
                val chatId = connections[key.id]
                if (chatId != null) super.put(chatId, value) else super.put(-key.id, value)
            }
        }
    }

    fun getOrPut(peer: ChatPeer, defaultValue: () -> T): T = getOrPut(peer, defaultValue, {})

    /**
     * A new value is stored before onDefaultCreated runs, so the callback already sees it in the
     * map.
     */
    fun getOrPut(peer: ChatPeer, defaultValue: () -> T, onDefaultCreated: (T) -> Unit = {}): T {
        var message = get(peer)
        if (message == null) {
            message = defaultValue()
            put(peer, message)
            onDefaultCreated(message)
        }
        @Suppress("UNCHECKED_CAST")
        return message as T
    }

}
