/*
 * Push payload that carries only the id of the notice to delete.
 */
package drug.vokrug.broadcast.domain

data class DeleteNoticePush(
        val noticeId: Long
)
