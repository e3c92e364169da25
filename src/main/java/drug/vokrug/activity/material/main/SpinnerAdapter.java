/*
 * Feeds a Spinner from a list or array, showing each item's toString with its first letter
 * capitalized. The closed spinner and its dropdown rows use different layouts, and both reuse the
 * recycled view when one is passed in. Subclasses can change the displayed text by overriding
 * getStringForPosition.
 */
package drug.vokrug.activity.material.main;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import drug.vokrug.R;
import drug.vokrug.StringUtils;
import drug.vokrug.utils.test.Assert;

import java.util.List;

public class SpinnerAdapter<T> extends ArrayAdapter<T> {
	/**
	 * Inflates the custom row layouts, in place of the simple_spinner_item layout passed to the
	 * superclass.
	 */
	protected final LayoutInflater viewFactory;

	public SpinnerAdapter(Context ctx, List<T> values) {
		super(ctx, android.R.layout.simple_spinner_item, values);
		viewFactory = LayoutInflater.from(ctx);
	}

	public SpinnerAdapter(Context ctx, T[] values) {
		super(ctx, android.R.layout.simple_spinner_item, values);
		viewFactory = LayoutInflater.from(ctx);
	}

    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView view;
		if (convertView == null) {
		    // The closed spinner uses view_sex_item, whose root must be a TextView for the cast to
		    // work.
		    view = (TextView) viewFactory.inflate(R.layout.view_sex_item, parent, false);
		} else {
			view = (TextView) convertView;
		}
        Assert.assertNotNull(view);
        view.setText(getStringForPosition(position));
        return view;
	}

    @Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		TextView view;
		if (convertView == null)
			view = (TextView) viewFactory.inflate(R.layout.spinner_item, parent, false);
		else view = (TextView) convertView;
		view.setText(getStringForPosition(position));
		return view;
	}

	protected String getStringForPosition(int position) {        
        // Items must be non-null, since toString is called on each one.
        return StringUtils.capitalize(getItem(position).toString());
    }
}
