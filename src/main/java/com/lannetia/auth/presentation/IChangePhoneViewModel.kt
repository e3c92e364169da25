/*
 * Takes pass input and repeat-SMS clicks from a view, and exposes pass input, new-phone text and
 * waiting-view state streams.
 */
package com.lannetia.auth.presentation

import io.reactivex.Flowable
import io.reactivex.Maybe

interface IChangePhoneViewModel {

    fun setPassInput(passInput: String)
    val passInputState: Maybe<PassInputState>

    val newPhoneViewState: Flowable<String>
    val waitingViewStateFlow: Flowable<SmsWaitingViewState>

    fun repeatSmsClicked()
}
