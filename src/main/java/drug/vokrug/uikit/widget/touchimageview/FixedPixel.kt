package drug.vokrug.uikit.widget.touchimageview

/**
 * Controls how focus is fixed if wanted focus is not achievable.
 * Describes what side the focused pixel should be fixed into.
 */
enum class FixedPixel{CENTER, TOP_LEFT, BOTTOM_RIGHT}
