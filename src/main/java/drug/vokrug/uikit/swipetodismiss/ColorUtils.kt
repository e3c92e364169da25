package drug.vokrug.uikit.swipetodismiss

/** Colour helper of the swipe-to-dismiss fader. */
object ColorUtils {
    /** [color] with its alpha replaced by [alpha] (0..255). */
    fun modifyAlpha(color: Int, alpha: Int): Int = (color and 0x00FFFFFF) or (alpha.coerceIn(0, 255) shl 24)
}
