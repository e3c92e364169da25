/*
 * Exposes a single stream of AuthState values for a view to observe.
 */
package com.lannetia.auth.presentation

import drug.vokrug.auth.domain.AuthState

import io.reactivex.Flowable

interface IAuthViewModel {

    val authState: Flowable<AuthState>
}
