/*
 * Loads photoline items page by page from a server command and keeps them in a list ordered by
 * date and capped at the configured limit. query sends the region, page size and number of items
 * already held; parse turns the reply into a Chunk; addData merges each item through
 * insertItemWithOrder. refresh only replaces the region code, and the presenter then resets and
 * resubscribes.
 */
package drug.vokrug.activity.material.main.search.photoline

import com.ralvilin.util.ICollection

import drug.vokrug.activity.material.main.search.todo.RxUtils
import drug.vokrug.objects.system.PhotolineItem
import drug.vokrug.system.UserInfoFactory
import drug.vokrug.system.command.PhotolineItemListCommand

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import mvp.list.Chunk
import mvp.list.FilteredChunk
import mvp.list.IChunkFilter
import mvp.list.ListDataProvider
import mvp.list.ListState
import mvp.list.NoFilter

class PhotolineItemListDataProvider(state: ListState<PhotolineItem>, var regionCode: String?) :
    ListDataProvider<PhotolineItem>(NoFilter<PhotolineItem>(), state) {

    /**
     * Serves as both page size and list cap: the config limit, or 20 when no config is available.
     */
    private var size: Long = PhotolineConfig.get()?.limit?.toLong() ?: 20

    override fun query(currentData: List<PhotolineItem>?, filteredItemsCount: Int): Flowable<Chunk<PhotolineItem>>? {
        // A null region code is sent as "0", and the offset is the number of items already loaded,
        // so with 20 items held the next page starts after them.
        return RxUtils.observableFrom(PhotolineItemListCommand(regionCode?:"0", size, (currentData?.size ?: 0).toLong()))
            .map { objects -> parse(objects) }
            .subscribeOn(Schedulers.io())
    }

    /**
     * The reply holds a collection of [user info, date] pairs at index 0 and the more-items flag
     * at index 1.
     */
    private fun parse(objects: Array<Any>): Chunk<PhotolineItem> {
        val objectsArray = objects[0] as ICollection
        val list = ArrayList<PhotolineItem>()
        val objectsIt = objectsArray.iterator()
        while (objectsIt.hasNext()) {
            val object0 = objectsIt.next()
            val itemParamsIt = (object0 as ICollection).iterator()
            val userId = UserInfoFactory.getInstance().loadUserInfo(itemParamsIt.next()).userId!!
            val date = itemParamsIt.next() as Long
            list.add(PhotolineItem(userId, date))
        }
        val hasMoreItems = objects[1] as Boolean
        return Chunk(hasMoreItems, list)
    }

    override fun addData(filteredChunk: FilteredChunk<PhotolineItem>) {
        filteredChunk.chunk.ts.forEach { item -> insertItemWithOrder(item) }
    }

    // Keeps items ordered by date, newest first, and trims the list to size.
    private fun insertItemWithOrder(item: PhotolineItem) {
        if (data.contains(item)) {
            return
        }
        val dataCopy: MutableList<PhotolineItem> = ArrayList(data)
        val date = item.date
        var pos: Int = dataCopy.size
        // Finds the first item whose date is not newer; with dates [9, 5, 3] a new date 5 goes to
        // index 1, ahead of the equal one, and a date older than all stays at the end.
        for (i in 0..dataCopy.size - 1) {
            if (date >= dataCopy[i].date) {
                pos = i
                break
            }
        }

        dataCopy.add(pos, item)
        // Items past the cap are dropped, so in a full list an item older than all others is
        // discarded at once.
        data = dataCopy.take(size.toInt())
    }

    override fun getMinChunkSize() = size.toInt()

    fun refresh(regionCode: String?) {
        this.regionCode = regionCode
    }
}
