/*
 * Pairs old and new chat item lists with a DiffUtil result for an adapter update.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

import androidx.recyclerview.widget.DiffUtil

data class AdapterUpdate(
    val newList: List<ChatItem>,
    val oldList: List<ChatItem>,
    val updates: DiffUtil.DiffResult
)
