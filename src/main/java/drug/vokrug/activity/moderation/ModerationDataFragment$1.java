package drug.vokrug.activity.moderation;

import android.view.View;

class ModerationDataFragment$1 implements View.OnClickListener {
	final ModerationDataFragment fragment;

	ModerationDataFragment$1(ModerationDataFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The hosting activity must be a ModerationActivity.
	 */
	@Override
	public void onClick(View v) {
		((ModerationActivity) fragment.getActivity()).openDrawer();
	}
}
