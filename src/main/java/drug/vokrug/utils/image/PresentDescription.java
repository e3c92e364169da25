/*
 * Chooses, once at class load and from the device screen density, which present image size serves
 * as the full image and which as the preview. Low and medium densities get 128 and 48, extra-high
 * densities get 512 and 128, and every other density gets 256 and 128.
 */
package drug.vokrug.utils.image;

import drug.vokrug.app.DVApplication;
import drug.vokrug.objects.business.DeviceInfo;

public class PresentDescription {
    private static final PresentSize smallSize = new PresentSize(1, 48);
    private static final PresentSize mediumSize = new PresentSize(2, 128);
    private static final PresentSize largeSize = new PresentSize(3, 256);
    private static final PresentSize xlargeSize = new PresentSize(4, 512); 
    
    public static PresentSize fullSize;
    public static PresentSize previewSize;
    
    static {
        // The application instance must exist when this class is first used.
        DeviceInfo info = DeviceInfo.collect(DVApplication.getInstance());
        switch (info.getScreenDensity()) {
            case LDPI:
            case MDPI:
                fullSize = mediumSize;
                previewSize = smallSize;
                break;
            case XHDPI:
            case XXHDPI:
                fullSize = xlargeSize;
                previewSize = mediumSize;
                break;
            default:
                fullSize = largeSize;
                previewSize = mediumSize;
                break;
        }
    }

    public static class PresentSize {
        public final String resourceName;
        public final int pixels;
        public final int level;

        /**
         * The resource name comes from the level alone, e.g. level 3 gives "gift3".
         */
        PresentSize(int level, int pixels) {
            this.level = level;
            this.pixels = pixels;
            this.resourceName = "gift" + level;
        }
    }
}
