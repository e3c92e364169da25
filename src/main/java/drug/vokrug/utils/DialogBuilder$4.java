package drug.vokrug.utils;

import android.app.ProgressDialog;

import java.util.TimerTask;

final class DialogBuilder$4 extends TimerTask {
    final ProgressDialog dialog;

    DialogBuilder$4(ProgressDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // Fires once, 1000 ms after showProgressDialog schedules it.
        dialog.dismiss();
    }
}
