/*
 * Lists the operations the presenter calls on the list screen: switching layout, scrolling,
 * replacing data, and showing or hiding the loader, stub and no-data views.
 */
package drug.vokrug.contentlist.presentation

import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.content.IContentViewModel
import drug.vokrug.contentlist.domain.entity.ContentListRepresentation

interface IContentListView: CleanView {

    /**
     * May be null; the presenter passes such a value on to scrollToPosition.
     */
    fun getFirstVisibleItemPosition(): Int?

    fun clear()

    fun showNoDataView()

    fun hideNoDataView()

    fun showStubView()

    fun hideStubView()

    fun showLoader()

    fun hideLoader()

    fun setListRepresentation(representation: ContentListRepresentation)

    fun scrollToPosition(position: Int?)

    fun updateData(data: List<IContentViewModel>)
}
