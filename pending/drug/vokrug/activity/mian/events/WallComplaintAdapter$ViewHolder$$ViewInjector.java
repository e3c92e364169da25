/*
 * Binds the holder's actionButton field to the view with id btn_fast_action found in the given
 * source.
 */
package drug.vokrug.activity.mian.events;

import android.widget.TextView;

import butterknife.Views;

import fr.im.R;

public class WallComplaintAdapter$ViewHolder$$ViewInjector {
	public static void inject(Views.Finder finder, WallComplaintAdapter.ViewHolder target, Object source) {
		target.actionButton = (TextView) finder.findById(source, R.id.btn_fast_action);
	}
}
