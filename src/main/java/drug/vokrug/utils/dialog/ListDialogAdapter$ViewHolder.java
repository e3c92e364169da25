package drug.vokrug.utils.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Views;

/**
 * Row views cached in the view tag, so recycled rows skip the lookups.
 */
class ListDialogAdapter$ViewHolder {
    TextView mainText;
    TextView subText;
    ImageView icon;

    public ListDialogAdapter$ViewHolder(View view) {
        Views.inject(this, view);
    }
}
