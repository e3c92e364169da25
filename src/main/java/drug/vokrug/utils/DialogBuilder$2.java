package drug.vokrug.utils;

import androidx.fragment.app.FragmentActivity;

final class DialogBuilder$2 implements Runnable {
    final FragmentActivity activity;

    DialogBuilder$2(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Positive action used by showInfoDialogAndFinish.
        activity.finish();
    }
}
