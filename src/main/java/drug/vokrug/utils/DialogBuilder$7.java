package drug.vokrug.utils;

import drug.vokrug.activity.BaseFragmentActivity;
import drug.vokrug.utils.dialog.InfoDialog;

final class DialogBuilder$7 implements Runnable {
    final BaseFragmentActivity activity;
    final InfoDialog dialog;

    DialogBuilder$7(BaseFragmentActivity activity, InfoDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Checked when this runs, because the activity may be destroyed between posting and
        // running.
        if (!activity.isDestroyedSupport()) {
            dialog.showDialog(activity);
        }
    }
}
