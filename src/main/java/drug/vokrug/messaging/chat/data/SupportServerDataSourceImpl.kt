/*
 * Turns the server's channel 0 stream into support user ids. Events are subscribed on the io
 * scheduler, and only those whose first element equals 15 pass on, mapped to their second element.
 */
package drug.vokrug.messaging.chat.data

import drug.vokrug.server.data.IServerDataSource
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SupportServerDataSourceImpl @Inject constructor(private val serverDataSource: IServerDataSource) : ISupportServerDataSource {

    private val SUPPORT_USER = 15L
    private val SYSTEM = 0

    override fun getSupportUserId(): Flowable<Long> {
        return serverDataSource.listen(SYSTEM)
                .subscribeOn(Schedulers.io())
                .filter { SUPPORT_USER == it[0] as Long }
                .map{ it[1] as Long }
    }
}
