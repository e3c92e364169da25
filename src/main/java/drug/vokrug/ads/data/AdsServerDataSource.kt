/*
 * Maps each message from listen(254) to its first element as a Long format mask.
 */
package drug.vokrug.ads.data

import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Flowable
import javax.inject.Inject

class AdsServerDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource
) : IAdsServerDataSource {

    override fun formatMaskInfo(): Flowable<Long> {
        return serverDataSource
                .listen(254)
                .map { it[0] as Long }
    }


}
