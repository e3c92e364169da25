/*
 * Sends RxJava subscription errors to handleThrowable and serves as an onError consumer.
 */
package com.lannetia.billing.sales.data

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

internal object SubscribeWithLogErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        handleThrowable(t)
    }
}
