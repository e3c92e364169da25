/*
 * Combines the general offerwall state with IronSource ad availability. While the state is
 * disabled, isEnabledFlow emits false. On each enabled state it subscribes to the repository
 * stream, and switchMap drops the previous subscription.
 */
package com.lannetia.offerwall.domain.ironsource

import com.lannetia.offerwall.domain.IOfferwallUseCases
import io.reactivex.Flowable
import javax.inject.Inject

class IronSourceOfferwallUseCases @Inject constructor(
    private val offerwallUseCases: IOfferwallUseCases,
    private val repository: IIronSourceOfferwallRepository
) {
    fun isEnabledFlow(): Flowable<Boolean> = offerwallUseCases.stateFlow().switchMap {
        if (it.enabled) {
            isAdsAvailableFlow
        } else {
            Flowable.just(false)
        }
    }

    /**
     * Each read builds a new repository stream from the offerwall state current at that moment.
     */
    val isAdsAvailableFlow: Flowable<Boolean> get() = repository.listen(ironSourceInitParams)

    private val ironSourceInitParams: IronSourceInitParams
        get() = offerwallUseCases.getCurrentState().let {
            return IronSourceInitParams(
                appId = it.appId,
                userId = it.userId
            )
        }
}
