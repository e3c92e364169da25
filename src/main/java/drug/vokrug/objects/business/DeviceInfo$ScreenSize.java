package drug.vokrug.objects.business;

/**
 * Screen size class taken from the configuration's screen layout.
 */
public enum DeviceInfo$ScreenSize {
    LARGE,
    NORMAL,
    SMALL,
    /**
     * Reported for extra-large or undefined layout sizes.
     */
    UNKNOWN
}
