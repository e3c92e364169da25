/*
 * Contract for reading deep-link notice-reply ids and recording shown ones per place.
 */
package drug.vokrug.broadcast.presentation

interface IBroadcastListPresenter {
    fun getNoticeReplyIdFromDeeplink(): Long?
    fun setShownNoticeReplyId(placeCode: String, id: Long)
    fun clearNoticeReplyPref()
}
