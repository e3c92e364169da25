package drug.vokrug.utils;

import android.view.View;

import drug.vokrug.activity.BaseFragmentActivity;
import drug.vokrug.activity.profile.ProfileActivity;

final class DialogBuilder$8 implements View.OnClickListener {
    final BaseFragmentActivity activity;
    final long userId;

    DialogBuilder$8(BaseFragmentActivity activity, long userId) {
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public void onClick(View v) {
        Statistics.logStat("user.action", "user info familiar dialog");
        // Logs first, then opens the familiar's profile. The dialog stays open.
        ProfileActivity.startProfile(activity, userId, v);
    }
}
