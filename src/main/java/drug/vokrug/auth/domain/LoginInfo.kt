/*
 * Bundles the user data, balance, counters, timestamps, capability flags, country, hash and active
 * AB tests returned by a successful login.
 */
package drug.vokrug.auth.domain

import drug.vokrug.billing.Balance
import drug.vokrug.user.ExtendedUser

/**
 * Because orderedUserCapabilities is an Array, the generated equals and hashCode compare it by
 * reference rather than by contents.
 */
data class LoginInfo(val userData: ExtendedUser,
                val balance: Balance,
                val meetingsCount: Long,
                val visitorsCount: Long,
                val unreadNotificationCount: Long,
                val loginCount: Long,
                val registrationDate: Long,
                val vipEndDate: Long,
                val serverTime: Long,
                val orderedUserCapabilities: Array<Boolean?>?,
                val authRelatedData: Any?,
                val country: String,
                val superSecretHash: String,
                val abTests: Set<AbTest.Active>) {

}
