/*
 * Server-side source of the support user id, as a Flowable of Long values.
 */
package drug.vokrug.messaging.chat.data

import io.reactivex.Flowable

interface ISupportServerDataSource {

    fun getSupportUserId(): Flowable<Long>

}
