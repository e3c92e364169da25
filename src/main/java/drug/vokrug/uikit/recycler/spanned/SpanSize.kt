package drug.vokrug.uikit.recycler.spanned

/** How many columns and rows (for a vertical grid; rows and columns for a horizontal one) an item takes. */
data class SpanSize(val width: Int, val height: Int)
