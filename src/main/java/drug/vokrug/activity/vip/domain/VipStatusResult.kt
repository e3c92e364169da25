/*
 * MVI result holding a VIP flag and end date, which default to not VIP and 0.
 */
package drug.vokrug.activity.vip.domain

import drug.vokrug.clean.base.presentation.mvi.MviResult

data class VipStatusResult(
    val isVip: Boolean = false,
    val vipEndDate: Long = 0
) : MviResult
