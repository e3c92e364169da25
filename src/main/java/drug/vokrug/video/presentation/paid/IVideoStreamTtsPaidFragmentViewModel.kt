/*
 * Contract for the Tts paid fragment: one state flow plus three user actions.
 */
package drug.vokrug.video.presentation.paid

import io.reactivex.Flowable

interface IVideoStreamTtsPaidFragmentViewModel {
    val ttsPaidStateFlow: Flowable<TtsPaidViewState>
    fun showProfile()
    fun increaseTtsDuration()
    fun onClickTts()

}
