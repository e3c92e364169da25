/*
 * Supplies a scheduler backed by one single-thread executor, so its tasks run one at a time.
 */
package drug.vokrug.image.data

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executors
import javax.inject.Inject

class RxSchedulersImageDataSource
@Inject constructor() {
    val scheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
}
