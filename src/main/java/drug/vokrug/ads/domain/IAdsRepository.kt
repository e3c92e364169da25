/*
 * Exposes the ads format mask as a Flowable of Long values.
 */
package drug.vokrug.ads.domain

import io.reactivex.Flowable

interface IAdsRepository {

    fun maskFormat(): Flowable<Long>
}
