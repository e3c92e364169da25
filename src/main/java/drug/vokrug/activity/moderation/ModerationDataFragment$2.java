package drug.vokrug.activity.moderation;

import android.view.View;

import drug.vokrug.utils.Statistics;

class ModerationDataFragment$2 implements View.OnClickListener {
	final ModerationDataFragment fragment;

	ModerationDataFragment$2(ModerationDataFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		Statistics.trackUserAction("moderation.click.positive");
		// Clicks are ignored until content is loaded. The publish runs before the advance, because
		// prepareTask reads position for needsReload.
		if (fragment.isContentLoaded(fragment.currentSubjectId, fragment.currentView)) {
			fragment.publishPositive(fragment.currentSubjectId);
			fragment.showNextTask();
		}
	}
}
