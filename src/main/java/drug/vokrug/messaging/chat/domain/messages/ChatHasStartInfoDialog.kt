/*
 * Kotlin property reference to Chat's Boolean dialog flag; get reads it from a receiver that must
 * be a Chat.
 */
package drug.vokrug.messaging.chat.domain.messages

import drug.vokrug.messaging.chat.domain.Chat

import kotlin.jvm.internal.PropertyReference1Impl

private object ChatHasStartInfoDialog : PropertyReference1Impl(Chat::class.java, "dialog", "getDialog()Z", 0) {
    override fun get(receiver: Any?): Any? { return (receiver as Chat).dialog }
}
