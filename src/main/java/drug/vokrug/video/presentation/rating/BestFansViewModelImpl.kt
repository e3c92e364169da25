/*
 * Turns the stream's current donators list into view states for its top three fans and routes
 * clicks to a fans list bottom sheet. The constructor requests the donators load, and the getter
 * builds a new stream from getDonatorsList on each access. Every new list replaces the previous
 * one through switchMap, which drops its pending emissions. The three fans are zipped with an
 * interval, so they come out at 0, one and two animation_duration_short apart, and each is then
 * mapped through its shared user observer, which can emit again when the user changes.
 */
package drug.vokrug.video.presentation.rating

import androidx.lifecycle.ViewModel
import drug.vokrug.px
import drug.vokrug.uikit.IResourcesProvider
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.user.IUserUseCases
import drug.vokrug.video.R
import drug.vokrug.video.domain.IStreamFansUseCases
import drug.vokrug.video.presentation.bottomsheet.StreamViewerFansListBottomSheetDirections
import drug.vokrug.video.presentation.bottomsheet.StreamerFansListBottomSheetDirections
import drug.vokrug.videostreams.FanRating
import drug.vokrug.videostreams.FansPeriodType
import io.reactivex.Flowable
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class BestFansViewModelImpl @Inject constructor (
        private val streamFansUseCases: IStreamFansUseCases,
        private val usersUseCases: IUserUseCases,
        private val streamId: Long,
        private val forStreamer: Boolean,
        private val navigator: ICommandNavigator,
        private val resourcesProvider: IResourcesProvider
) : ViewModel(), IBestFansViewModel {

    companion object {
        /**
         * Base size in dp: the first place gets px(128) and the others px(192).
         */
        private const val MIN_BG_HEIGHT = 64
    }

    override val fanItemStateFlow: Flowable<FanItemViewState> get() =
            streamFansUseCases.getDonatorsList(streamId, FansPeriodType.NOW)
                .switchMap { list ->
                    val triplesList = Flowable.fromIterable(list.take(3))

                    // emit the top three fans one by one, spaced by the short animation duration
                    return@switchMap Flowable.zip(triplesList,
                            Flowable.interval(0, resourcesProvider.getNumber<Int>(R.integer.animation_duration_short).toLong(), TimeUnit.MILLISECONDS),
                            BiFunction { fanRating: FanRating, _: Long -> fanRating })
                            .flatMap { userId ->
                                usersUseCases.getSharedUserObserver(userId.userId)
                                        .map { user ->
                                            val bgHeight = if (list.indexOf(userId) == 0) resourcesProvider.context.px(MIN_BG_HEIGHT * 2) else resourcesProvider.context.px(MIN_BG_HEIGHT * 3)
                                            // Place is the fan's index in the full list, found by
                                            // equality, so an equal duplicate gets the earlier
                                            // index; for [a, b, c, d], a is place 0, c is place 2
                                            // and d is dropped.
                                            FanItemViewState.FanItem(list.indexOf(userId), user, bgHeight)
                                        }
                            }
                }


    init {
        // Loads the NOW period for this stream once, when the view model is created.
        streamFansUseCases.loadDonators(streamId, true, FansPeriodType.NOW)
    }

    override fun onFansListClicked() {
        // The streamer gets its own fans sheet; viewers pass forStreamer, which is false in this
        // branch.
        val actionDirections = if (forStreamer) {
            StreamerFansListBottomSheetDirections.showFansForStreamer(streamId)
        } else {
            StreamViewerFansListBottomSheetDirections.showFansList(streamId, forStreamer)
        }

        navigator.navigate(NavigationCommand.To(actionDirections))
    }
    /**
     * The position is ignored, so every item opens the same full list.
     */
    override fun onItemClicked(position: Int) {
        onFansListClicked()
    }

}
