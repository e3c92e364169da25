package drug.vokrug.activity.share;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import androidx.appcompat.app.ActionBar;

import drug.vokrug.L10n;

/**
 * Owns the custom action bar: the translated title, a back button that cancels, and a subtitle
 * showing the selection count.
 */
public class ChooserActivity$ActionBarHolder {
    // bound by ChooserActivity$ActionBarHolder$$ViewInjector
    /*package*/ TextView titleView;
    /*package*/ TextView subtitleView;
    /*package*/ View backButton;
    /*package*/ final ChooserActivity activity;
    private final String subtitleText;

    public ChooserActivity$ActionBarHolder(final ChooserActivity activity, ActionBar ab, String title, String subtitle) {
        this.activity = activity;
        this.subtitleText = subtitle;

        Views.inject(this, ab.getCustomView());
        titleView.setText(L10n.translate(title));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back returns RESULT_CANCELED with no data.
                activity.setResult(Activity.RESULT_CANCELED);
                activity.finish();
            }
        });
    }

    /*package*/ final void updateSubtitle(int selectedCount) {
        // The subtitle is hidden when no template was given or nothing is selected.
        if (TextUtils.isEmpty(subtitleText) || selectedCount == 0) {
            this.subtitleView.setVisibility(View.GONE);
        }
        else {
            this.subtitleView.setVisibility(View.VISIBLE);
            // The template gets the selected count and then maxCount, for example 2 and 5.
            this.subtitleView.setText(L10n.translateFormat(subtitleText, selectedCount, this.activity.maxCount));
        }
    }
}
