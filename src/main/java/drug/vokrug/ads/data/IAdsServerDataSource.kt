/*
 * Source of the ads format mask, emitted as a stream of Long values.
 */
package drug.vokrug.ads.data

import io.reactivex.Flowable

interface IAdsServerDataSource {

    fun formatMaskInfo(): Flowable<Long>
}
