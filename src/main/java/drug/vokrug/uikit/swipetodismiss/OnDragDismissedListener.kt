/*
 * HaulerView calls it, with the direction, when a drag dismisses the screen.
 */
package drug.vokrug.uikit.swipetodismiss

fun interface OnDragDismissedListener {
    fun onDismissed(dragDirection: DragDirection)
}
