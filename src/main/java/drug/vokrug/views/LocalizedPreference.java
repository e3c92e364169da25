/*
 * A Preference whose title and summary are passed through L10n each time they are read: the title
 * through localize and the summary through localizeHtml. The values stored by the base class are
 * not changed.
 */
package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

import drug.vokrug.L10n;

public class LocalizedPreference extends Preference {

    public LocalizedPreference(Context context) {
        super(context);
    }

    public LocalizedPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalizedPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public LocalizedPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public CharSequence getTitle() {
        CharSequence result = super.getTitle();
        // A null title is returned as null without calling L10n.
        if (result != null)
            result = L10n.localize(result.toString());
        return result;
    }

    @Override
    public CharSequence getSummary() {
        CharSequence result = super.getSummary();
        // Unlike the title, the summary goes through the HTML variant.
        if (result != null)
            result = L10n.localizeHtml(result.toString());
        return result;
    }
}
