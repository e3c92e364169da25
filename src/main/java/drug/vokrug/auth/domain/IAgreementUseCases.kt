/*
 * Exposes the agreement links and the consent flag, which can be read once or observed through a
 * Flowable.
 */
package drug.vokrug.auth.domain

import io.reactivex.Flowable

interface IAgreementUseCases {
    fun getUALink(): String
    fun getPPLink(): String
    fun isAgree(): Boolean
    fun setAgree(isAgree: Boolean)
    fun getAgreementFlow(): Flowable<Boolean>
}
