/*
 * Reactive storage contract for chat-to-message records: writes and deletes return Completable,
 * and reads return Flowable lists of either all rows or a single chat's rows.
 */
package drug.vokrug.messaging.messagetotop.data

import drug.vokrug.messaging.messagetotop.data.model.NextMessageToTopIntentEntity
import io.reactivex.Completable
import io.reactivex.Flowable

interface MessageToTopIntentDao {

    fun insert(entity: NextMessageToTopIntentEntity): Completable

    fun get(): Flowable<List<NextMessageToTopIntentEntity>>

    fun getForChat(peer: Long): Flowable<List<NextMessageToTopIntentEntity>>

    fun delete(entity: NextMessageToTopIntentEntity): Completable
}
