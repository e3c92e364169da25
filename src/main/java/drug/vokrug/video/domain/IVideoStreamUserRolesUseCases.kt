/*
 * Gives either a given user's or the current user's role in a stream, as a Flowable.
 */
package drug.vokrug.video.domain

import io.reactivex.Flowable

interface IVideoStreamUserRolesUseCases {
    fun getUserRoleFlow(streamId: Long, userId: Long): Flowable<StreamUserRole>
    fun getCurrentUserRoleFlow(streamId: Long): Flowable<StreamUserRole>
}
