package drug.vokrug.utils;

import android.app.Activity;
import android.content.DialogInterface;

final class DialogBuilder$3 implements DialogInterface.OnDismissListener {
    final Activity activity;

    DialogBuilder$3(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Every dismissal of the exit progress dialog, the timed one included, finishes the
        // activity.
        activity.finish();
    }
}
