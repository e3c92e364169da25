/*
 * Rx error callback that hands each received Throwable to handleThrowable.
 */
package com.lannetia.friends.data

import drug.vokrug.handleThrowable
import io.reactivex.functions.Consumer

internal object ErrorLogConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        handleThrowable(t)
    }
}
