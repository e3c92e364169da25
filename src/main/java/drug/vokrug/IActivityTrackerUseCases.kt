package drug.vokrug

import io.reactivex.Flowable

/**
 * Reports whether app UI is shown, both as a current value and as a stream.
 */
interface IActivityTrackerUseCases {
    /**
     * Equals to lifecycle onStart and onStop
     */
    fun isUIVisible(): Boolean

    /**
     * Equals to lifecycle onStart and onStop
     */
    fun isUIVisibleFlow(): Flowable<Boolean>
}
