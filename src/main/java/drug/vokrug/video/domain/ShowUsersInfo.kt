/*
 * Groups user ids with a title text and the stream and hoster ids.
 */
package drug.vokrug.video.domain

data class ShowUsersInfo(
        val list: List<Long>,
        val titleL10n: String,
        val streamHosterId: Long,
        val streamId: Long
)
