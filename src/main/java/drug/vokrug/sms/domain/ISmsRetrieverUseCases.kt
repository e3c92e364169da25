/*
 * Contract for starting SMS retrieval and receiving passwords parsed from SMS.
 */
package drug.vokrug.sms.domain

import io.reactivex.Flowable

interface ISmsRetrieverUseCases {
    fun getPassFlow(): Flowable<String>

    fun retrieve()

    fun newSms(smsText: String)

    fun timeout()
}
