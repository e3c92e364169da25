/*
 * Opens a randomly chosen live video stream. It looks up a stream id on the io scheduler, then
 * goes to the UI thread to navigate. If no stream exists, it shows an info dialog instead.
 */
package drug.vokrug.video

import androidx.fragment.app.FragmentActivity

import drug.vokrug.ICommonNavigator
import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.video.presentation.navigation.IOpenRandomStreamNavigator
import drug.vokrug.video.presentation.navigation.IOpenVideoStreamNavigator
import drug.vokrug.videostreams.IVideoStreamUseCases

import io.reactivex.Maybe
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class OpenRandomStreamNavigatorImpl @Inject constructor(
    private val streamUseCases: IVideoStreamUseCases,
    private val commonNavigator: ICommonNavigator,
    private val openVideoStreamNavigator: IOpenVideoStreamNavigator
) : IOpenRandomStreamNavigator {

    /**
     * Emits true after a stream is opened and false when no id was found; errors from the lookup
     * reach the subscriber as they are.
     */
    override fun showRandomStream(activity: FragmentActivity): Maybe<Boolean> {
        return streamUseCases.getRandomStreamIdMaybe()
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .flatMap {
                openVideoStreamNavigator.openVideoStream(activity, it, null, "recapStreamRandom")
                return@flatMap Maybe.just(true)
            }.doOnComplete{
                commonNavigator.showInfoUi(activity,
                    L10n.localize("ok"),
                    L10n.localize("error"),
                    L10n.localize("stream_there_are_no_active_streams"))
            }.defaultIfEmpty(false)
    }
}
