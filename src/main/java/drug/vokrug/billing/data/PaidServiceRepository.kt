/*
 * Forwards both calls straight to the injected server data source, with no caching, mapping or
 * extra state of its own.
 */
package drug.vokrug.billing.data

import drug.vokrug.billing.PaidService
import drug.vokrug.billing.domain.IPaidServiceRepository
import io.reactivex.Flowable
import javax.inject.Inject
import kotlin.Result

class PaidServiceRepository @Inject constructor(private val serverDataSource: IPaidServiceServerDataSource) : IPaidServiceRepository {

    /**
     * Fire-and-forget: results arrive on getPaidServicesFlow, not as a return value.
     */
    override fun requestServices() {
        serverDataSource.requestServices()
    }

    override fun getPaidServicesFlow(): Flowable<Result<List<PaidService>>> {
        return serverDataSource.getPaidServices()
    }

}
