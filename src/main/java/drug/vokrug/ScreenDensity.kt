package drug.vokrug

/**
 * Density buckets of the device screen.
 */
enum class ScreenDensity {
    LDPI,
    MDPI,
    HDPI,
    XHDPI,
    TVDPI,
    XXHDPI
}
