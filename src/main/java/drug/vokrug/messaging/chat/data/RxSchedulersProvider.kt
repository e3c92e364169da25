/*
 * Provides one Rx Scheduler for message work, backed by a single-thread executor so tasks run in
 * order.
 */
package drug.vokrug.messaging.chat.data

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors

import javax.inject.Inject

class RxSchedulersProvider @Inject constructor() {
    val messagesScheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
}
