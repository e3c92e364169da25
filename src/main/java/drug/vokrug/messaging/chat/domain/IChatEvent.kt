/*
 * Marks conversation events that belong to chats and adds no members.
 */
package drug.vokrug.messaging.chat.domain

interface IChatEvent : IConversationEvent
