package drug.vokrug.uikit

/** A screen that scrolls back to its first item when its tab is tapped again. */
interface IScrollable {
    fun scrollToBegin()
}
