/*
 * Streams IronSource offerwall ad availability for the given init parameters.
 */
package com.lannetia.offerwall.domain.ironsource

import io.reactivex.Flowable

interface IIronSourceOfferwallRepository {
    fun listen(params: IronSourceInitParams): Flowable<Boolean>
}
