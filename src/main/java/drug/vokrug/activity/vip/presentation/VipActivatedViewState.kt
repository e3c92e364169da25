/*
 * One emitted state: the header background colour and the user it shows.
 */
package drug.vokrug.activity.vip.presentation

import drug.vokrug.user.User

data class VipActivatedViewState(val colorBg: Int, val user: User)
