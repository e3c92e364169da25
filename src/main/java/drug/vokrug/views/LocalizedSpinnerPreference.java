package drug.vokrug.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drug.vokrug.L10n;

/**
 * A spinner preference whose entries are localization keys: each is shown translated, in the
 * drop-down as in the value text.
 */
public class LocalizedSpinnerPreference extends SpinnerPreference {

    public LocalizedSpinnerPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createDropDownView(int position, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
    }

    @Override
    protected void bindDropDownView(int position, View convertView) {
        ((TextView) convertView).setText(getEntryName(position));
    }

    @Override
    protected String getEntryName(int position) {
        return L10n.translate(entries[position]);
    }
}
