package drug.vokrug.messaging.chat.domain

import io.reactivex.Maybe

interface ISupportUseCases {

    /**
     * Nullable; requestSupportUserId() returns a Maybe, which may complete without a value.
     */
    val supportUserId: Long?

    var requestHashSecret: String?

    fun requestSupportUserId(): Maybe<Long>
}
