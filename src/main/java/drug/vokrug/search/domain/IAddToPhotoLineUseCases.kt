/*
 * Contract for the add-to-photo-line screen's data; destroy comes from IDestroyable.
 */
package drug.vokrug.search.domain

import drug.vokrug.dagger.IDestroyable
import drug.vokrug.user.User
import io.reactivex.Flowable

interface IAddToPhotoLineUseCases : IDestroyable {
    fun getCurrentStateFlow(): Flowable<State>
    fun getCurrentUserFlow(): Flowable<User>
    fun getPromotePrice(): Long
    fun getRegionCode(): String

    /**
     * value is a plain constructor parameter, not a property, so callers can read only name and
     * ordinal.
     */
    enum class State(value: Int) {
        UNSET(0), PROMOTE_YOURSELF(1), NEED_AVATAR(2)
    }
}
