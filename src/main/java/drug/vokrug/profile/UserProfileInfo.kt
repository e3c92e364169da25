/*
 * Holds one value for a profile Field, with a UserProfileInfoType that defaults to VALUE.
 */
package drug.vokrug.profile

import drug.vokrug.account.domain.Field

data class UserProfileInfo(val field: Field, val value: String, val type: UserProfileInfoType = UserProfileInfoType.VALUE)
