/*
 * Drives a bottom sheet for picking media URIs. It reads the title, subtitle and minimum and
 * maximum selection counts from the Bundle, and keeps the current selection in a
 * BehaviorProcessor. On each start the processor is re-subscribed, so the selection, counter and
 * confirm button are redrawn from its latest value. Tap handlers add or remove URIs, open the
 * camera, album and viewer screens and subscribe the view to each screen. Confirming hands the
 * selection to the view as its result and closes the sheet.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import android.os.Bundle

import drug.vokrug.ICommonNavigator
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.media.IMediaNavigator
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.IChooseMediaBottomSheetView.Screen

import io.reactivex.processors.BehaviorProcessor

import java.util.Stack

import javax.inject.Inject

class ChooseMediaBottomSheetPresenter @Inject constructor(
    arguments: Bundle,
    private val mediaNavigator: IMediaNavigator,
    private val commonNavigator: ICommonNavigator
) : BaseCleanPresenter<IChooseMediaBottomSheetView>(), IChooseMediaBottomSheetPresenter {

    /**
     * A missing key or a null value both give an empty string.
     */
    private val title: String =
        arguments.getString("drug.vokrug.uikit.bottomsheet.choosemedia.BUNDLE_TITLE", "") ?: ""
    private val subtitle: String =
        arguments.getString("drug.vokrug.uikit.bottomsheet.choosemedia.BUNDLE_SUBTITLE", "") ?: ""
    /**
     * getInt returns 0 when the key is absent, so a minimum of 0 shows the confirm button even
     * with nothing selected.
     */
    private val selectionLimitMin: Int =
        arguments.getInt("drug.vokrug.uikit.bottomsheet.choosemedia.BUNDLE_SELECTION_LIMIT_MIN")
    private val selectionLimitMax: Int =
        arguments.getInt("drug.vokrug.uikit.bottomsheet.choosemedia.BUNDLE_SELECTION_LIMIT_MAX")

    /**
     * Seeded with an empty list and replaying its latest value, so each new subscriber in onStart
     * gets the current selection at once.
     */
    override val selectProcessor = BehaviorProcessor.createDefault(emptyList<Uri>())
    override val screenStack = Stack<Screen>()

    override fun onCreate() {
        super.onCreate()
        // Errors go to handleThrowable and onErrorComplete then ends the stream quietly, so a
        // camera failure never reaches the subscriber as an error.
        view?.lifecycleActivity?.let { activity ->
            mediaNavigator.getSelectCameraPhotoMediaResult(activity)
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { }
                .storeToComposite(onCreateViewSubscription)
        }
    }

    override fun onStart() {
        super.onStart()

        selectProcessor
            .subscribe({
                val selected = it.size
                view?.setSelectedItems(it)
                // With a minimum of 2, one selected item hides the button and two selected items
                // show it.
                if (selected >= selectionLimitMin) {
                    view?.showConfirmButton()
                } else {
                    view?.hideConfirmButton()
                }
                view?.setSelectCounter(selected)
            }, {
                handleThrowable(it)
            }).storeToComposite(onStartViewSubscription)

        view?.setTitle(title)
        view?.setSubtitle(subtitle)

        // An empty stack means the root screen is shown with the current selection; otherwise only
        // the scroll position is refreshed.
        if (screenStack.isEmpty()) {
            view?.showScreenRoot(selectProcessor.value ?: emptyList())
        } else {
            view?.actualizeScroll()
        }

        // Every Screen value is subscribed on each start.
        Screen.values().forEach { screen ->
            view?.subscribeToScreen(screen)
        }
    }

    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        // Completing the processor ends its subscribers, and no further selection updates are
        // emitted.
        selectProcessor.onComplete()
    }

    override fun onConfirmBtnTap() {
        view?.setResult(selectProcessor.value)
        view?.finish()
    }

    override fun onMediaTap(uri: Uri) {
        // With a maximum of 1, the tapped URI is appended and confirmed at once; for example, an
        // empty selection becomes a list holding only that URI.
        if (selectionLimitMax == 1) {
            // select one and finish
            selectProcessor.onNext(selectProcessor.value?.plus(uri) ?: emptyList())
            onConfirmBtnTap()
        } else {
            // select/unselect max
            val selected = selectProcessor.value ?: emptyList()
            when {
                // Tapping a URI that is already selected always removes it, whatever the limit.
                selected.contains(uri) -> {
                    selectProcessor.onNext(selected - uri)
                }
                (selectProcessor.value?.size ?: 0) < selectionLimitMax -> {
                    selectProcessor.onNext(selected + uri)
                }
                else -> commonNavigator.showToast("!Можно выбрать только $selectionLimitMax фото")
            }
        }
    }

    override fun onMediaLongTap(items: List<Uri>, currentItem: Uri, title: String) {
        view?.showScreenViewer(title, items, currentItem, selectProcessor.value ?: emptyList())
        view?.subscribeToScreen(Screen.VIEWER)
    }

    override fun onCameraTap() {
        view?.lifecycleActivity?.let {
            // This uses the same error handling as onCreate, and the subscription lives in
            // onCreateViewSubscription.
            mediaNavigator.selectCameraPhotoMedia(it)
                .doOnError { handleThrowable(it) }
                .onErrorComplete()
                .subscribe { }
                .storeToComposite(onCreateViewSubscription)
        }
    }

    override fun onAlbumsTap() {
        view?.showScreenAlbums()
        view?.subscribeToScreen(Screen.ALBUMS)
    }

    override fun onAlbumTap(id: Int, name: String) {
        view?.showScreenAlbum(id, name, selectProcessor.value ?: emptyList())
        view?.subscribeToScreen(Screen.ALBUM)
    }
}
