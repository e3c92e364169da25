package drug.vokrug.utils.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

/**
 * Header views cached in the view tag, so recycled headers skip the lookups.
 */
class ListDialogAdapter$GroupViewHolder {
    TextView title;
    TextView subtitle;
    ImageView icon;

    public ListDialogAdapter$GroupViewHolder(View view) {
        Views.inject(this, view);
    }
}
