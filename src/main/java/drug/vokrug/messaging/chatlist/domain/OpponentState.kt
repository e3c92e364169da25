/*
 * Holds a user that may be null together with an online flag.
 */
package drug.vokrug.messaging.chatlist.domain

import drug.vokrug.user.User

data class OpponentState(val user: User?, val isOnline: Boolean)
