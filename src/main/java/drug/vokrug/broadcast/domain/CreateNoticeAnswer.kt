/*
 * Result of creating a notice; resultCode, balance and noticeId default to 0 and Balance(), so
 * only result is required.
 */
package drug.vokrug.broadcast.domain

import drug.vokrug.RequestResult
import drug.vokrug.billing.Balance

data class CreateNoticeAnswer(
        val result: RequestResult,
        val resultCode: Long = 0,
        val balance: Balance = Balance(),
        val noticeId: Long = 0
)
