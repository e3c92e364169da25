/*
 * Grid row for one image; selectedPosition is its index in the current selection, or -1 when not
 * selected.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.domain

class PhotoItem(val path: String, val selectedPosition: Int) : MediaListItem()
