/*
 * Spinner adapter listing every SearchParams2.Sex value, each shown as its toString text with the
 * first letter capitalized in a view_sex_item TextView.
 */
package drug.vokrug.activity.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import drug.vokrug.activity.SearchParams2;
import drug.vokrug.utils.StringUtils;
import drug.vokrug.utils.test.Assert;

import fr.im.R;

class SexAdapter extends ArrayAdapter<SearchParams2.Sex> {
	private final LayoutInflater inflater;

	public SexAdapter(Context context) {
		super(context, android.R.layout.simple_spinner_item, SearchParams2.Sex.values());
		inflater = LayoutInflater.from(context);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView tv;
		// A recycled view is reused as is and must be a TextView; only the closed view is
		// customized, and drop-down rows come from ArrayAdapter's default handling.
		if (convertView == null) {
			tv = (TextView) inflater.inflate(R.layout.view_sex_item, parent, false);
		} else {
			tv = (TextView) convertView;
		}
		Assert.assertNotNull(tv);
		tv.setText(StringUtils.capitalize(getItem(position).toString()));
		return tv;
	}
}
