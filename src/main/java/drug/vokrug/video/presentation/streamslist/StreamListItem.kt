/*
 * Row data for one user's stream in the list, always typed USER. Preview, category and promo flag
 * default to empty, NOTHING and false.
 */
package drug.vokrug.video.presentation.streamslist

import drug.vokrug.user.User
import drug.vokrug.videostreams.StreamCategory

data class StreamListItem(
    val streamId: Long,
    val user: User,
    val active: Boolean,
    val previewUrl: String = "",
    val streamCategory: StreamCategory = StreamCategory.NOTHING,
    val needShowPromo: Boolean = false,
) : StreamListItemBase(StreamListItemBase.Type.USER)
