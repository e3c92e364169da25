/*
 * Photo line status result: enabled flag, user count and cost, with -1 defaults.
 */
package drug.vokrug.search.data.entity

import drug.vokrug.RequestResult

data class PhotoLineStatusAnswer(
        val result: RequestResult,
        val enabled: Boolean = false,
        val userCount: Long = -1,
        val cost: Long = -1
)
