/*
 * Turns view intents into actions published on actionFlow, and loads recent gallery images in the
 * background into a processor exposed both as mediaFlow and as the media snapshot. Actions are not
 * replayed, so a subscriber must be attached before execute is called. Each call to updateMedia
 * pushes a fresh list. Clearing the view model completes the media stream and disposes pending
 * loads.
 */
package drug.vokrug.widget.chooseimages

import android.content.Context

import androidx.lifecycle.ViewModel

import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.widget.chooseimages.ui.RecentImagesAdapter.MediaItem

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

class ChooseImagesViewModel : ViewModel() {

    private val actionProcessor : PublishProcessor<ChooseImagesActions> = PublishProcessor.create<ChooseImagesActions>()
    /**
     * Keeps the latest list, so late subscribers and the media getter see it at once.
     */
    private val recentImagesProcessor : BehaviorProcessor<List<MediaItem>> = BehaviorProcessor.create()

    private val compositeDisposable = CompositeDisposable()

    val actionFlow: Flowable<ChooseImagesActions> = actionProcessor

    fun execute(intent: ChooseImagesIntents) {
        when (intent) {
            is ChooseImagesIntents.SelectImages -> {
                val action = ChooseImagesActions.ImagesSelected(intent.images, intent.source)
                actionProcessor.onNext(action)
            }
        }
    }

    fun updateMedia(context: Context) {
        GalleryService.recentImages(context).mapList { MediaItem(it) }
                .subscribeOn(Schedulers.io())
                .subscribe({
                    recentImagesProcessor.onNext(it)
                }, {
                    handleThrowable(it)
                })
                .storeToComposite(compositeDisposable)
    }

    val media: List<MediaItem> get() {
        // Before the first load finishes, value is null, so this returns an empty list.
        return recentImagesProcessor.value.orEmpty()
    }

    val mediaFlow: Flowable<List<MediaItem>> = recentImagesProcessor

    override fun onCleared() {
        super.onCleared()
        recentImagesProcessor.onComplete()
        // Disposes loads still running; the completed processor would ignore any further onNext
        // anyway.
        compositeDisposable.clear()
    }
}
