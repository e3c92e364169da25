/*
 * Turns home button presses into a flow of Unit events. Between startWatch and stopWatch the inner
 * receiver hears ACTION_CLOSE_SYSTEM_DIALOGS broadcasts and emits on clickProcessor only when the
 * reason extra is homekey. clickFlow exposes that processor, so a subscriber gets only presses
 * that happen after it subscribes. stopWatch must follow a matching startWatch, because
 * unregistering a receiver that is not registered throws.
 */
package drug.vokrug.video.presentation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class HomeButtonReceiver(
    private var context: Context
) {
    private val mFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
    private var mReceiver: InnerReceiver

    private val clickProcessor = PublishProcessor.create<Unit>()
    val clickFlow: Flowable<Unit> = clickProcessor

    init {
        mReceiver = InnerReceiver()
    }

    fun startWatch() {
        context.registerReceiver(mReceiver, mFilter)
    }

    fun stopWatch() {
        context.unregisterReceiver(mReceiver)
    }

    // The home button closes system dialogs with the reason "homekey"
    inner class InnerReceiver : BroadcastReceiver() {

        private val systemDialogReasonKey = "reason"
        private val systemDialogReasonHomeKey = "homekey"

        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent?.action
            if (action == Intent.ACTION_CLOSE_SYSTEM_DIALOGS) {
                val reason = intent?.getStringExtra(systemDialogReasonKey)
                // A broadcast without the reason extra gives null, fails this check and emits
                // nothing.
                if (reason != null && reason == systemDialogReasonHomeKey) {
                    clickProcessor.onNext(Unit)
                }
            }
        }
    }
}
