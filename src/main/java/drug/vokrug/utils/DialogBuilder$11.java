package drug.vokrug.utils;

import android.content.DialogInterface;

final class DialogBuilder$11 implements DialogInterface.OnCancelListener {
    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Runs only on a back cancel, not when a button dismisses the dialog.
        Statistics.logStat("user.action", "cancel familiar dialog");
    }
}
