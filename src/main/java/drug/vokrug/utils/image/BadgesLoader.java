package drug.vokrug.utils.image;

import android.widget.ImageView;

import drug.vokrug.imageloader.ImageLoader;
import drug.vokrug.system.Config;
import drug.vokrug.system.component.ResourceQueueComponent;
import drug.vokrug.system.component.badges.BadgeResourceRefFactory;
import drug.vokrug.utils.cache.IBitmapStorage;
import drug.vokrug.utils.cache.mem.BitmapCache;

/**
 * Loads badge images into views through its own loader, kept for BADGES_STORAGE_TTL_CONFIG. One
 * image size serves every view (the factory's 32 dp badge with its stroke), which the views scale.
 * Badge id 0 is "no badge": the view shows the stub, if one is given, and nothing is loaded.
 */
public class BadgesLoader {
    private final BadgeResourceRefFactory refFactory;
    private final ImageLoader loader;

    public BadgesLoader(BadgeResourceRefFactory refFactory, BitmapCache cache, IBitmapStorage storage,
                        ResourceQueueComponent queue) {
        this.refFactory = refFactory;
        loader = new ImageLoader("Badges", cache, storage, Config.BADGES_STORAGE_TTL_CONFIG.asLong(), queue);
    }

    public ImageLoader getLoader() {
        return loader;
    }

    public void showBadge(long badgeId, ImageView view) {
        showBadgeWithStub(badgeId, view, 0);
    }

    public void showLargeBadge(long badgeId, ImageView view) {
        showBadgeWithStub(badgeId, view, 0);
    }

    public void load(long badgeId, ImageView view, int stubRes) {
        showBadgeWithStub(badgeId, view, stubRes);
    }

    public void showBadgeWithStub(long badgeId, ImageView view, int stubRes) {
        if (badgeId == 0) {
            loader.unregisterKey(view);
            if (stubRes != 0) {
                view.setImageResource(stubRes);
            } else {
                view.setImageDrawable(null);
            }
            return;
        }
        loader.loadIntoView(refFactory.dip32WithStroke.createRef(badgeId), view, stubRes);
    }
}
