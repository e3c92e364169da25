/*
 * Pairs a non-null opponent and label text with a nullable list of gift ids.
 */
package drug.vokrug.messaging.chat.presentation.viewmodel

import drug.vokrug.user.User

data class StartWithGiftViewState(
        val opponent: User,
        val labelInfo: String,
        val giftIds: List<Long>?
)
