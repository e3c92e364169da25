/*
 * Contract for a sign-in screen that takes button clicks and streams view state.
 */
package com.lannetia.auth.social.presentation

import io.reactivex.Flowable

interface ISocialAuthViewModel {
    fun loginClicked(buttonId: Int)
    fun getViewState(): Flowable<SocialAuthViewState>
}
