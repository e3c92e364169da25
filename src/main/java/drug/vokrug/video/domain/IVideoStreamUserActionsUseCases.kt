/*
 * Declares stream user actions, each a Completable that signals only completion or error, with no
 * result value.
 */
package drug.vokrug.video.domain

import io.reactivex.Completable

interface IVideoStreamUserActionsUseCases {
    fun setCommentsAllowed(streamId: Long, userId: Long, allowed: Boolean): Completable
    fun inviteToStream(streamId: Long, userId: Long): Completable
    fun kickFromStream(streamId: Long, userId: Long): Completable
}
