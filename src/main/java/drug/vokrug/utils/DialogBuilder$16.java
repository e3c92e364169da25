package drug.vokrug.utils;

import android.app.Dialog;
import androidx.fragment.app.FragmentActivity;

import com.squareup.otto.Subscribe;

import drug.vokrug.objects.system.UserActions;
import drug.vokrug.utils.image.PresentsProvider;

import java.lang.ref.WeakReference;

final class DialogBuilder$16 {
    final WeakReference activityRef;
    final Long userId;
    final WeakReference dialogRef;

    DialogBuilder$16(WeakReference activityRef, Long userId, WeakReference dialogRef) {
        this.activityRef = activityRef;
        this.userId = userId;
        this.dialogRef = dialogRef;
    }

    /**
     * Any PresentsProvider posted on the bus triggers this. The present is sent only if the
     * activity is still alive.
     */
    @Subscribe
    public void handleGodEvent(PresentsProvider event) {
        FragmentActivity activity = (FragmentActivity) activityRef.get();
        if (activity != null) {
            UserActions.sendPresent(userId, activity);
        }
        // Dismissed either way, which unregisters this subscriber. A cleared reference passes
        // null, which dismissDialog ignores.
        DialogUtils.dismissDialog((Dialog) dialogRef.get());
    }
}
