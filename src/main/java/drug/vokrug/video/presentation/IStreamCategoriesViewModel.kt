/*
 * Contract for the stream categories screen: it reads the tab list and button visibility, and
 * forwards rules and create-stream taps.
 */
package drug.vokrug.video.presentation

import drug.vokrug.videostreams.StreamListType

import io.reactivex.Flowable

interface IStreamCategoriesViewModel {

    fun hasRules(): Boolean

    fun showStreamRules()

    fun createStream()

    fun getFloatingActionButtonViewState(): Flowable<FloatingActionButtonViewState>

    fun getStreamCategories(): List<StreamListType>
}
