/*
 * Holds Chat::id as a reusable function that maps a Chat to its Long id.
 */
package drug.vokrug.messaging.chat.presentation

import drug.vokrug.messaging.chat.domain.Chat

internal val ChatIdGetter: Function1<Chat, Long> = Chat::id
