package drug.vokrug.utils;

import android.app.Dialog;
import android.view.View;

final class DialogBuilder$10 implements View.OnClickListener {
    final Dialog dialog;

    DialogBuilder$10(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Writing false stops status code 18 from showing these dialogs again. commit writes
        // synchronously.
        StaticContext.getInstance().getPreferences().edit().putBoolean("showFreshPref", false).commit();
        Statistics.logStat("user.action", "forbid familiar dialog");
        dialog.dismiss();
    }
}
