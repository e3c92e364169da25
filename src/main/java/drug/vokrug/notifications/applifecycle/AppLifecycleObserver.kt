/*
 * Tracks whether the whole process is in the foreground or background, and keeps the latest state
 * in a behavior processor. The process lifecycle's ON_START and ON_STOP callbacks push the new
 * state. Each callback then sends the app-state command with that state's code on an IO thread,
 * ignoring any reply.
 */
package drug.vokrug.notifications.applifecycle

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import drug.vokrug.runOnIo
import drug.vokrug.runOnMainThread
import drug.vokrug.server.data.IServerDataSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

class AppLifecycleObserver @Inject constructor(
        private val serverDataSource: IServerDataSource) : LifecycleObserver, IAppLifecycleObserver {

    /**
     * Starts as FOREGROUND, so getState has a value before the first lifecycle event arrives.
     */
    val stateFlow: BehaviorProcessor<AppState> = BehaviorProcessor.createDefault(AppState.FOREGROUND)
    val compositeDisposable = CompositeDisposable()

    init {
        // Registration is posted to the main thread, because the process lifecycle accepts
        // observers only there.
        runOnMainThread { ProcessLifecycleOwner.get().lifecycle.addObserver(this) }
    }

    /**
     * Falls back to FOREGROUND if the processor holds no value.
     */
    override fun getState() = stateFlow.value ?: AppState.FOREGROUND

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onEnterForeground() {
        Log.i("TEST_LIFECYCLE", "onEnterForeground")
        stateFlow.onNext(AppState.FOREGROUND)
        // The payload is one row holding the state code, so foreground sends 1 and background
        // sends 0.
        runOnIo { serverDataSource.requestWithIgnoreResult(COMMAND_NOTIFY_APP_STATE, arrayOf(arrayOf(AppState.FOREGROUND.code))) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onEnterBackground() {
        Log.i("TEST_LIFECYCLE", "onEnterBackground")
        stateFlow.onNext(AppState.BACKGROUND)
        Log.i("CONNECT_STATE", "Lifecycle.Event.ON_STOP")
        runOnIo { serverDataSource.requestWithIgnoreResult(COMMAND_NOTIFY_APP_STATE, arrayOf(arrayOf(AppState.BACKGROUND.code))) }
    }

    companion object {
        private const val COMMAND_NOTIFY_APP_STATE = 365
    }
}
