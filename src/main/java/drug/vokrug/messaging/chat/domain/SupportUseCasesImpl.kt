/*
 * Passes support use cases through to the support repository: the support user id comes from the
 * repository's processor, and the request hash secret is stored and read there.
 */
package drug.vokrug.messaging.chat.domain

import drug.vokrug.messaging.chat.data.ISupportRepository

import io.reactivex.Maybe

import javax.inject.Inject

class SupportUseCasesImpl @Inject constructor(
        private val supportRepository: ISupportRepository
) : ISupportUseCases {

    override fun getSupportUserId(): Long? {
        return supportRepository.getSupportUserIdProcessor().value
    }

    override fun requestSupportUserId(): Maybe<Long> {
        return with(supportRepository.getSupportUserIdProcessor()) {
            // If no id is held yet, the result completes empty at once, so callers never wait for
            // one to arrive.
            if (hasValue()) {
                firstElement()
            } else {
                Maybe.empty()
            }
        }
    }

    override fun setRequestHashSecret(secret: String) {
        supportRepository.setHashSecret(secret)
    }

    override fun getRequestHashSecret(): String {
        return supportRepository.getHashSecret()
    }

}
