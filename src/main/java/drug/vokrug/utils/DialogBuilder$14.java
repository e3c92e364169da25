package drug.vokrug.utils;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.dagger.Components;
import drug.vokrug.utils.dialog.ListDialog;

final class DialogBuilder$14 implements ListDialog.OnItemSelected {
    final Long userId;
    final FragmentActivity activity;

    DialogBuilder$14(Long userId, FragmentActivity activity) {
        this.userId = userId;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(ListDialog.DialogItem item) {
        // The presents of a category are chosen in the gift market. The list dialog stays open.
        Components.getGiftsNavigator().showGiftMarket(activity, userId, "PresentsChoice");
    }
}
