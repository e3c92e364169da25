/*
 * Immutable value pairing a shared User with extra profile fields: birthday as a Calendar, name,
 * surname, city and region code.
 */
package drug.vokrug.user

import java.util.Calendar

data class ExtendedUser(val birthDay : Calendar,
                        val name : String,
                        val surname : String,
                        val city : String,
                        val regionCode : String,
                        val user : User)
