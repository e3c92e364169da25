/*
 * Holds the title and count views of a group row, bound from the row view when the holder is
 * built, and exposes a shared day-month-year date format.
 */
package drug.vokrug.activity.mian;

import android.view.View;
import android.widget.TextView;

import butterknife.Views;

import drug.vokrug.l10n.app.views.LocalizedTextView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class GroupViewHolder {

	public static final DateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy");

	public	LocalizedTextView	title;
	public	TextView			count;

	final	View	rootView;

	public GroupViewHolder(View view) {
		rootView = view;
		Views.inject(this, rootView);
	}
}
