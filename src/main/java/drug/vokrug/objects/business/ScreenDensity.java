package drug.vokrug.objects.business;

/**
 * Screen density bucket derived from the display's densityDpi.
 */
public enum ScreenDensity {
    LDPI, // 120
    MDPI, // 160
    HDPI, // 240 and any other density
    XHDPI, // 320
    XXHDPI, // 480
    /**
     * collect maps each value explicitly, so declaration order carries no meaning there.
     */
    TVDPI // 213
}
