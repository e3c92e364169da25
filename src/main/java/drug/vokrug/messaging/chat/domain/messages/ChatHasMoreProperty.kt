/*
 * Kotlin property reference to ChatState's Boolean hasMore flag; get reads it from a receiver that
 * must be a ChatState.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.ChatState

import kotlin.jvm.internal.PropertyReference1Impl

private object ChatHasMoreProperty : PropertyReference1Impl(ChatState::class.java, "hasMore", "getHasMore()Z", 0) {
    override fun get(receiver: Any?): Any? { return (receiver as ChatState).hasMore }
}
