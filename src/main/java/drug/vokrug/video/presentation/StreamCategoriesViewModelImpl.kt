/*
 * Backs the stream categories screen by passing through the category order from the stream use
 * cases, sending create-stream and stream-rules commands to the command navigator, and keeping the
 * create button's visibility in step with streaming state. The init subscription is held in the
 * composite disposable until onCleared clears it.
 */
package drug.vokrug.video.presentation

import android.view.View
import androidx.lifecycle.ViewModel
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.navigation.ICommandNavigator
import drug.vokrug.uikit.navigation.NavigationCommand
import drug.vokrug.video.StreamingNavigationGraphDirections
import drug.vokrug.video.domain.StreamingConfig
import drug.vokrug.videostreams.IVideoStreamUseCases
import drug.vokrug.videostreams.StreamListType
import drug.vokrug.videostreams.StreamingInfo
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class StreamCategoriesViewModelImpl @Inject constructor(
        private val streamUseCases: IVideoStreamUseCases,
        private val commandNavigator: ICommandNavigator,
        configUseCases: IConfigUseCases
) : ViewModel(), IStreamCategoriesViewModel {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Seeded with a default state and replaying the latest one, so a new subscriber gets a value
     * at once, even before any streaming info arrives.
     */
    private val floatingActionButtonViewState: BehaviorProcessor<FloatingActionButtonViewState> = BehaviorProcessor.createDefault(FloatingActionButtonViewState())
    /**
     * Read once at construction; when no config is returned, a default StreamingConfig is used
     * instead.
     */
    private val config = configUseCases.getJson(Config.VIDEO_STREAM, StreamingConfig::class.java)
            ?: StreamingConfig()

    init {
        // The button is hidden while a stream is active
        streamUseCases.getStreamingInfoFlow()
                .observeOn(Schedulers.io())
                .subscribe({
                    // Emitted on the io scheduler, so subscribers must move to the main thread
                    // before touching views; ACTIVE maps to GONE and any other state maps to
                    // VISIBLE.
                    floatingActionButtonViewState.onNext(
                            FloatingActionButtonViewState(if (it.state != StreamingInfo.StreamingState.ACTIVE) View.VISIBLE else View.GONE)
                    )
                }, { handleThrowable(it) }).storeToComposite(compositeDisposable)
    }

    override fun createStream() {
        val command = NavigationCommand.To(StreamingNavigationGraphDirections.createStream())
        commandNavigator.navigate(command)
    }

    override fun getStreamCategories(): List<StreamListType> = streamUseCases.getStreamsListOrder()

    override fun showStreamRules() {
        val command = NavigationCommand.To(StreamingNavigationGraphDirections.showStreamRules())
        commandNavigator.navigate(command)
    }

    override fun getFloatingActionButtonViewState(): Flowable<FloatingActionButtonViewState> =
            floatingActionButtonViewState

    /**
     * Rules are offered only when the config holds a non-empty rules URL.
     */
    override fun hasRules() = config.rulesUrl.isNotEmpty()

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

}
