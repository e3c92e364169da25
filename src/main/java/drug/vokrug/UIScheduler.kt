package drug.vokrug

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The scheduler that delivers results on the main (UI) thread.
 */
object UIScheduler {
    @JvmStatic
    fun uiThread(): Scheduler = AndroidSchedulers.mainThread()
}
