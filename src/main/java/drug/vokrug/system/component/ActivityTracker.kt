/*
 * Records which activity is currently started, through lifecycle callbacks it registers on the
 * application as soon as it is built, and publishes UI visibility both as a boolean and as a
 * Flowable. Each start stores the activity weakly, runs the queued actions in order and then emits
 * true. A stop clears the activity and emits false, but only when the stopped activity is the
 * stored one.
 */
package drug.vokrug.system.component

import android.app.Activity
import android.app.Application
import android.os.Bundle
import drug.vokrug.IActivityTrackerUseCases
import drug.vokrug.app.DVApplication
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.IDestroyable
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import java.lang.ref.WeakReference
import javax.inject.Inject

class ActivityTracker @Inject constructor(app: DVApplication) : Application.ActivityLifecycleCallbacks, IActivityTrackerUseCases, IDestroyable {

    /**
     * The WeakReference does not keep the activity alive. Visibility depends on whether this
     * holder is null, not on whether its referent has been collected.
     */
    private var currentActivity: WeakReference<Activity>? = null
    /**
     * FIFO queue that is drained on the next onActivityStarted. It is kept across stops until
     * then.
     */
    private val onUIVisibleActions = arrayListOf<Runnable>()
    /**
     * BehaviorProcessor gives each new subscriber the latest value, which is false before any
     * start.
     */
    private val uiVisibleProcessor = BehaviorProcessor.createDefault(false)

    init {
        app.registerActivityLifecycleCallbacks(this)
    }

    @Synchronized
    override fun isUIVisible(): Boolean {
        // This is true between a start and the matching stop, even if get() would now return null.
        return currentActivity != null
    }

    @Synchronized
    fun getCurrentActivity(): Activity? {
        return currentActivity?.get()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {
        // The newer activity replaces the older one. For A started, then B started, then A
        // stopped, the stored activity stays B and no false is emitted.
        currentActivity = WeakReference(activity)
        // The count is read again on every pass, so a runnable queued during this loop also runs
        // now. A throwing runnable is logged and does not stop the ones after it.
        while (onUIVisibleActions.count() > 0) {
            val runnable = onUIVisibleActions.removeAt(0)
            try {
                runnable.run()
            } catch (th: Throwable) {
                CrashCollector.logException(th)
            }
        }
        // Emitted only after all queued actions have run.
        uiVisibleProcessor.onNext(true)
    }

    override fun onActivityStopped(activity: Activity) {
        if (currentActivity == null || currentActivity?.get() != activity) return
        currentActivity = null
        uiVisibleProcessor.onNext(false)
    }

    fun addOnUIVisibleActions(runnable: Runnable) {
        onUIVisibleActions.add(runnable)
    }

    override fun isUIVisibleFlow(): Flowable<Boolean> = uiVisibleProcessor

    override fun destroy() {
        // Once the processor completes, later onNext calls from lifecycle callbacks reach no
        // subscriber.
        uiVisibleProcessor.onComplete()
    }
}
