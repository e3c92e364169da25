package com.lannetia.offerwall.data.ironsource

import com.lannetia.offerwall.domain.ironsource.IIronSourceOfferwallRepository
import com.lannetia.offerwall.domain.ironsource.IronSourceInitParams
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Fulfils the domain repository by handing listen straight to IronSourceOfferwallDataSource and
 * returning its availability Flowable unchanged.
 */
class IronSourceOfferwallRepository @Inject constructor(
    private val dataSource: IronSourceOfferwallDataSource
) : IIronSourceOfferwallRepository {
    override fun listen(params: IronSourceInitParams): Flowable<Boolean> =
        dataSource.listen(params)
}
