package drug.vokrug.utils;

import android.util.Log;
import android.widget.ImageView;

import drug.vokrug.objects.business.PresentCategory;
import drug.vokrug.utils.dialog.IDrawableGetter;
import drug.vokrug.utils.image.PresentsProvider;

import java.util.List;

final class DialogBuilder$13 implements IDrawableGetter {
    final PresentsProvider provider;
    final PresentCategory category;

    DialogBuilder$13(PresentsProvider provider, PresentCategory category) {
        this.provider = provider;
        this.category = category;
    }

    @Override
    public void applyDrawable(ImageView view) {
        // Uses the category's first present as the item icon. A null or empty list leaves the view
        // unchanged.
        List<Long> presentIds = provider.getCategoryPresents(category.getId());
        if (presentIds != null && !presentIds.isEmpty()) {
            Long presentId = presentIds.get(0);
            if (presentId != null) {
                Log.d("ImageLoader", "get small present"); //NON-NLS
                provider.loadPreview(presentId, view);
            }
        }
    }
}
