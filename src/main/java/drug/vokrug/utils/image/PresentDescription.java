package drug.vokrug.utils.image;

import drug.vokrug.app.DVApplication;
import drug.vokrug.objects.business.DeviceInfo;

public class PresentDescription {
    private static final PresentDescription$PresentSize smallSize = new PresentDescription$PresentSize(1, 48);
    private static final PresentDescription$PresentSize mediumSize = new PresentDescription$PresentSize(2, 128);
    private static final PresentDescription$PresentSize largeSize = new PresentDescription$PresentSize(3, 256);
    private static final PresentDescription$PresentSize xlargeSize = new PresentDescription$PresentSize(4, 512); 
    
    public static PresentDescription$PresentSize fullSize;
    public static PresentDescription$PresentSize previewSize;
    
    static {
        // Runs once at class load and needs the application instance to exist by then.
        DeviceInfo info = DeviceInfo.collect(DVApplication.getInstance());
        // Low densities get 128/48 pixels, XHDPI and above 512/128, and the rest, HDPI included,
        // 256/128.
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

}
