package drug.vokrug.utils;

import androidx.fragment.app.FragmentActivity;

import drug.vokrug.activity.PresentsChoice;
import drug.vokrug.objects.business.PresentCategory;
import drug.vokrug.utils.dialog.ListDialog$DialogItem;
import drug.vokrug.utils.dialog.ListDialog$OnItemSelected;

final class DialogBuilder$14 implements ListDialog$OnItemSelected {
    final Long userId;
    final FragmentActivity activity;

    DialogBuilder$14(Long userId, FragmentActivity activity) {
        this.userId = userId;
        this.activity = activity;
    }

    @Override
    public void onItemSelected(ListDialog$DialogItem item) {
        // showPresentCategoryDialog sets each item's tag to its PresentCategory, so this cast
        // holds. The list dialog stays open.
        PresentCategory category = (PresentCategory) item.getTag();
        PresentsChoice.start(userId, category.getId(), category.getName(), activity);
    }
}
