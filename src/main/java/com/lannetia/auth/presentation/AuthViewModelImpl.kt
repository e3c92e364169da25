/*
 * Hands the use cases' auth state stream to the view unchanged, reading it anew on each access.
 */
package com.lannetia.auth.presentation

import androidx.lifecycle.ViewModel
import drug.vokrug.auth.domain.AuthState
import drug.vokrug.auth.domain.IAuthUseCases
import io.reactivex.Flowable
import javax.inject.Inject

class AuthViewModelImpl @Inject constructor(
        private val authUseCases: IAuthUseCases
) : ViewModel(), IAuthViewModel {

    override val authState: Flowable<AuthState> get() {
        return authUseCases.getAuthState()
    }
}
