/*
 * Consumer used by the SMS password subscription to pass its errors to handleThrowable.
 */
package com.lannetia.auth.domain

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

internal object InitVerificationSmsErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
