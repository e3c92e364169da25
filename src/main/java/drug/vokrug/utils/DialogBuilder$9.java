package drug.vokrug.utils;

import android.app.Dialog;
import android.view.View;

import drug.vokrug.objects.system.ActionItem;

final class DialogBuilder$9 implements View.OnClickListener {
    final ActionItem item;
    final Dialog dialog;

    DialogBuilder$9(ActionItem item, Dialog dialog) {
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The add-familiar action runs before the dialog closes.
        item.getClickListener().onClick(v);
        dialog.dismiss();
    }
}
