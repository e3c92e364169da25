/*
 * Decides whether the rate-us prompt should appear and records that it was shown.
 */
package drug.vokrug.rateus

import io.reactivex.Maybe

interface IRateUsUseCase {
    fun shouldShowRateUs(): Maybe<Boolean>
    fun markAsShown()
}
