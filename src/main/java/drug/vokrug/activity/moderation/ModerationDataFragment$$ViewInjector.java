/*
 * Looks up the fragment's three decision buttons, the buttons panel and the task root by id in
 * source, casting the task root to FrameLayout. It stores each view in the matching fragment
 * field; the fragment reaches this through Views.inject in onViewCreated.
 */
package drug.vokrug.activity.moderation;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Views;

import fr.im.R;

public class ModerationDataFragment$$ViewInjector {
	public static void inject(Views.Finder finder, final ModerationDataFragment target, Object source) {
		View view;
		view = finder.findById(source, R.id.btn_neutral);
		target.neutralButton = view;
		view = finder.findById(source, R.id.btn_positive);
		target.positiveButton = view;
		view = finder.findById(source, R.id.task_root);
		target.taskRoot = (FrameLayout) view;
		view = finder.findById(source, R.id.btn_negative);
		target.negativeButton = view;
		view = finder.findById(source, R.id.buttons_panel);
		target.buttonsPanel = view;
	}


}
