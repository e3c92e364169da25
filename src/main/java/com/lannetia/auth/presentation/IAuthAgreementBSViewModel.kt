/*
 * Contract for the agreement bottom sheet: a continue action plus a view state stream.
 */
package com.lannetia.auth.presentation

import io.reactivex.Flowable

interface IAuthAgreementBSViewModel {
    fun clickToContinue()
    fun getViewStateFlow(): Flowable<AcceptAgreementBSViewState>
}
