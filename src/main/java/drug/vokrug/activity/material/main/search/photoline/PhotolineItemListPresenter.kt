/*
 * Drives the photoline list: the recycler is always shown and the footer loader never is, and
 * reaching the end loads nothing. refresh swaps the region, then resets, redraws and resubscribes.
 */
package drug.vokrug.activity.material.main.search.photoline

import drug.vokrug.objects.system.PhotolineItem

import mvp.list.IListView
import mvp.list.ListDataProvider
import mvp.list.ListPresenter

class PhotolineItemListPresenter(dataProvider: ListDataProvider<PhotolineItem>) :
    ListPresenter<IListView<PhotolineItem>, PhotolineItem>(dataProvider) {

    override fun showRecycler(data: List<PhotolineItem>) = true

    override fun showFooterLoader(data: List<PhotolineItem>) = false

    fun refresh(regionCode: String?) {
        (dataProvider as PhotolineItemListDataProvider).refresh(regionCode)
        reset()
        updateViewState()
        subscribe()
    }

    override fun onCloseToEnd() {
    }
}
