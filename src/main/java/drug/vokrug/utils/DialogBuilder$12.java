package drug.vokrug.utils;

import androidx.fragment.app.FragmentActivity;

final class DialogBuilder$12 implements Runnable {
    final Long userId;
    final FragmentActivity activity;

    DialogBuilder$12(Long userId, FragmentActivity activity) {
        this.userId = userId;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs on the main thread, posted by showPresentCategoryDialogAsync.
        DialogBuilder.showPresentCategoryDialog(userId, activity);
    }
}
