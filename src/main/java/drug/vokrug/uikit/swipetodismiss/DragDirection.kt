package drug.vokrug.uikit.swipetodismiss

/** The way a [HaulerView] was dragged off the screen. */
enum class DragDirection {
    UP, DOWN
}
