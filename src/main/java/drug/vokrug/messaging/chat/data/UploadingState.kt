/*
 * Holds one snapshot of a media upload: its sending state, its percent and whether it can be
 * paused, plus a final message and media id, either of which may be null.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.messaging.chat.domain.IMediaMessage
import drug.vokrug.messaging.chat.domain.SendingMediaState

internal data class UploadingState(val state: SendingMediaState.State,
                                   val percent: Int,
                                   val finalMessage: IMediaMessage?,
                                   val mediaId: Long?,
                                   val pausable: Boolean)
