/*
 * Contract for a view showing a line of photo items: replacing its data, scrolling to a position,
 * and toggling visibility.
 */
package drug.vokrug.search.presentation.view

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.search.data.entity.PhotoLineItemViewModel

interface IPhotoLineView : CleanView {
    fun updatePhotoLineData(data: List<PhotoLineItemViewModel>?)
    fun scrollPhotoLineTo(position: Int)
    fun showPhotoLine(show: Boolean)
}
