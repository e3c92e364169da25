package drug.vokrug.uikit.recycler.sticky

/** An adapter whose header rows [StickyHeadersLinearLayoutManager] pins to the top of the list. */
interface IStickyHeaderAdapter {
    fun isStickyHeader(position: Int): Boolean
}
