/*
 * Backs the add-to-photo-line screen with the current user's stream, a state stream derived from
 * it, the promotion price and the region code. The state stream emits only while
 * getCurrentUserFlow is subscribed, because that subscription is what pushes each state.
 */
package drug.vokrug.search.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.search.data.IPhotoLineRepository
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

@UserScope
class AddToPhotoLineUseCases @Inject constructor(
        private val photoLineRepository: IPhotoLineRepository,
        private val userUseCases: IUserUseCases
) : IAddToPhotoLineUseCases {

    /**
     * Replays the latest state to new subscribers; it starts empty, so nothing arrives before a
     * user is emitted.
     */
    private val currentState: BehaviorProcessor<IAddToPhotoLineUseCases.State> = BehaviorProcessor.create()

    override fun destroy() {
    }

    override fun getCurrentStateFlow(): Flowable<IAddToPhotoLineUseCases.State> {
        return currentState
    }

    override fun getCurrentUserFlow(): Flowable<User> {
        // Each emitted user sets the state: photoId 5 gives PROMOTE_YOURSELF, photoId 0 gives
        // NEED_AVATAR.
        return userUseCases.getSharedUserObserver(userUseCases.getCurrentUserId())
                .doOnNext { user ->
                    currentState.onNext(if (user.photoId > 0L) IAddToPhotoLineUseCases.State.PROMOTE_YOURSELF else IAddToPhotoLineUseCases.State.NEED_AVATAR)
                }
    }

    override fun getPromotePrice(): Long {
        return photoLineRepository.promotePhotoLinePrice
    }

    override fun getRegionCode(): String {
        return userUseCases.getExtendedCurrentUser().regionCode
    }
}
