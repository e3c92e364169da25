/*
 * An error consumer whose only action is passing each incoming throwable to handleThrowable.
 */
package com.lannetia.auth.domain

import drug.vokrug.handleThrowable

import io.reactivex.functions.Consumer

internal object SendVerificationTokenErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        handleThrowable(e)
    }
}
