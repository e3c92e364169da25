/*
 * Holds the dimensions of one size preset. Because the class is sealed, only subclasses in its own
 * package and module can define presets. The radius defaults to height / 2, for example 16 for a
 * height of 32.
 */
package drug.vokrug.uikit

sealed class SizeSpec(
    val height: Int,
    val iconSize: Int,
    val iconLeftRightPadding: Int,
    val textSize: Int,
    val textRightPadding: Int,
    val strokeWidth: Int,
    val badgeRadius: Int,
    val badgeTextSize: Int,
    val radius: Int = height / 2
)
