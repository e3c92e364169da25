/*
 * Gives offerwall state as a snapshot or stream, and accepts offerwall actions.
 */
package com.lannetia.offerwall.domain

import io.reactivex.Flowable

interface IOfferwallUseCases {

    fun getCurrentState(): OfferwallState

    fun stateFlow(): Flowable<OfferwallState>

    fun process(action: OfferwallAction)

}
