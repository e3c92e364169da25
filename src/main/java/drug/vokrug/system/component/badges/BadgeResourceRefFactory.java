package drug.vokrug.system.component.badges;

import android.content.Context;

import drug.vokrug.imageloader.domain.BadgeImageType;
import drug.vokrug.utils.cache.mem.ResourceRef;

/**
 * Resource-channel references of badge images, in the server folder that fits the screen density
 * (the small badge with a stroke, as BadgeImageType picks it), keyed by the badge image's hash.
 */
public class BadgeResourceRefFactory {

    public static class BadgeType {
        public final String folder;

        BadgeType(String folder) {
            this.folder = folder;
        }

        public ResourceRef createRef(long hash) {
            return new ResourceRef(folder, hash);
        }
    }

    public final BadgeType dip32WithStroke;

    public BadgeResourceRefFactory(Context context) {
        BadgeImageType types = BadgeImageType.Companion.create(context.getResources().getDisplayMetrics().densityDpi);
        dip32WithStroke = new BadgeType(types.getSmallStrokeRef(0).getType());
    }
}
