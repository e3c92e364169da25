/*
 * Inserts the shared in-app notification container layout into an activity's window hierarchy
 * once, after the activity reaches at least the STARTED state. The constructor checks whether the
 * container already exists and, if not, subscribes to the activity's lifecycle states on the UI
 * thread. It attaches the container on the first state that is STARTED or later. Errors are
 * reported and swallowed, and the subscription is disposed when the activity is destroyed. Only a
 * weak reference to the activity is held as a field.
 */
package drug.vokrug.notifications.inapp.presentation

import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.notifications.R
import drug.vokrug.stateAsFlowable
import drug.vokrug.uikit.increaseMarginTopOnStatusHeight

import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

import java.lang.ref.WeakReference

class InAppNotificatorBinding constructor(
        private val activityWeakReference: WeakReference<AppCompatActivity>
) {
    private fun attachNotificationView(activity: AppCompatActivity) {
        val content = activity.findViewById<FrameLayout>(android.R.id.content) ?: return
        // Uses the content frame's grandparent so the container sits above the content view, and
        // falls back to the content frame when that grandparent is null.
        val root = content.parent.parent as ViewGroup? ?: content
        // Checked again at attach time, so a container added after construction is not inflated a
        // second time.
        if (root.findViewById<View>(R.id.inapp_notification_root) == null) {
            // With a non-null root, View.inflate attaches the layout and returns root itself, so
            // the margin lookup below searches the whole root.
            val view = View.inflate(activity, R.layout.partial_innapp_notification, root)
            increaseMarginTopOnStatusHeightIfNeed(view)
        }
    }

    private fun increaseMarginTopOnStatusHeightIfNeed(v: View) {
        val activity = activityWeakReference.get() ?: return
        // With a translucent status bar the notification would be drawn under it
        val isFullScreen = activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS != 0
        if (!isFullScreen) return

        v.findViewById<ViewGroup>(R.id.in_app_root)?.increaseMarginTopOnStatusHeight()
    }

    private fun notificationsViewAttached(activity: AppCompatActivity): Boolean {
        return activity.findViewById<View>(R.id.inapp_notification_root) != null
    }

    init {
        activityWeakReference.get()?.let { activity ->
            if (!notificationsViewAttached(activity)) {
                // The STARTED filter plus firstElement makes the attach run at most once per
                // binding.
                activity.lifecycle
                    .stateAsFlowable()
                    .observeOn(UIScheduler.uiThread())
                    .filter { it.isAtLeast(Lifecycle.State.STARTED) }
                    .firstElement()
                    .doOnError { handleThrowable(it) }
                    .onErrorComplete()
                    .subscribe { attachNotificationView(activity) }
                    .disposeBy(activity.disposers.onDestroy)
            }

        }
    }
}
