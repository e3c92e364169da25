package drug.vokrug.utils;

import drug.vokrug.activity.AnalysisContactsResultActivity;
import drug.vokrug.activity.BaseFragmentActivity;

final class DialogBuilder$6 implements Runnable {
    final BaseFragmentActivity activity;

    DialogBuilder$6(BaseFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Logged before the results screen opens.
        Statistics.logStat("notifier", "analysis finishedok");
        AnalysisContactsResultActivity.start2(activity, false);
    }
}
