/*
 * Drives the image grid for one gallery album. It reads the album id, name and preselected uris
 * from its arguments and checks permissions. When they are granted, it streams the album's images,
 * combined with the current selection, into the view as PhotoItem rows. Taps and long taps become
 * IScreenAction values on screenActionFlow, setSelectedItems feeds the selection stream, and
 * onPresenterDestroy completes both processors.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import android.os.Bundle

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.handleThrowable
import drug.vokrug.permissions.IPermissionsNavigator
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.uikit.bottomsheet.Media
import drug.vokrug.uikit.bottomsheet.MediaType
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaLongTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.PhotoItem

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ChooseMediaAlbumPresenter @Inject constructor(
        arguments: Bundle,
        private val permissionsNavigator: IPermissionsNavigator
) : BaseCleanPresenter<IChooseMediaAlbumView>(), IChooseMediaAlbumPresenter {
    /**
     * A missing key yields 0 through the default of Bundle.getInt.
     */
    private val albumId = arguments.getInt("drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_ALBUM_ID")
    private val albumName = arguments.getString("drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_ALBUM_NAME", "") ?: ""
    /**
     * Selection handed in by the caller; empty when absent, and pushed into selectProcessor again
     * on every onStart.
     */
    private val select = arguments.getParcelableArrayList("drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_SELECT") ?: arrayListOf<Uri>()

    /**
     * A PublishProcessor replays nothing, so a subscriber to screenActionFlow sees only actions
     * emitted after it subscribed.
     */
    private val screenActionProcessor: PublishProcessor<IScreenAction> = PublishProcessor.create()
    override val screenActionFlow: Flowable<IScreenAction> = screenActionProcessor

    // ---- private fields
    private val selectProcessor = BehaviorProcessor.createDefault<List<Uri>>(listOf())
    /**
     * Uris of the last loaded album in gallery order; stays empty until the first load arrives, so
     * an earlier long tap passes an empty list.
     */
    private var items: List<Uri> = listOf()

    //---- public methods

    override fun onStart() {
        super.onStart()
        view?.setAlbumName(albumName.toUpperCase(Locale.getDefault()))
        // Because selectProcessor is a BehaviorProcessor, this latest value reaches the
        // combineLatest built in setupView even though it subscribes afterwards.
        selectProcessor.onNext(select)
        setupView()
        view?.getLifecycleActivity()?.let {
            // Request code 100 matches onRequestPermissionsTap, so a result from that request
            // reruns setupView to swap the stub for content.
            val subscription = permissionsNavigator.getRequestResult(it, 100, IChooseMediaBottomSheetPresenter.permissionsRequest).subscribe(
                    {
                        setupView()
                    },
                    {
                        handleThrowable(it)
                    }
            )
            subscription.storeToComposite(onStartViewSubscription)
        }
    }

    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        // Completing the processors ends their streams; later onNext calls on them have no effect.
        selectProcessor.onComplete()
        screenActionProcessor.onComplete()
    }

    override fun onItemTap(uri: Uri) {
        screenActionProcessor.onNext(MediaTap(uri))
    }

    override fun onItemLongTap(uri: Uri) {
        // Carries the whole loaded album list along with the pressed uri and the upper-cased album
        // name.
        screenActionProcessor.onNext(MediaLongTap(items, uri, albumName.toUpperCase(Locale.getDefault())))
    }

    override fun onRequestPermissionsTap() {
        view?.getLifecycleActivity()?.let {
            val subscription = permissionsNavigator.request(it, 100, IChooseMediaBottomSheetPresenter.permissionsRequest).subscribe(
                    {
                        // The result is handled by the getRequestResult subscription made in onStart
                    },
                    {
                        handleThrowable(it)
                    }
            )
            subscription.storeToComposite(onStartViewSubscription)
        }
    }

    override fun setSelectedItems(data: List<Uri>?) {
        // A null list is ignored, so the current selection stays.
        data?.run { selectProcessor.onNext(this) }
    }

    //---- private methods

    private fun setupView() {
        view?.run {
            getLifecycleActivity()?.run {
                // Content is shown only when every permission is granted; a single denial shows
                // the stub instead.
                val permissionsGranted = permissionsNavigator.check(this, IChooseMediaBottomSheetPresenter.permissions).all { it.granted }
                if (permissionsGranted) {
                    view?.hidePermissionsStub()
                    view?.showContent()
                    // combineLatest emits again whenever the gallery list or the selection
                    // changes, so selection numbers refresh on their own; selection uris become
                    // strings to match the item keys.
                    Flowable.combineLatest<List<Media>, List<Uri>, Pair<List<Media>, List<String?>>>(
                            GalleryService.media(this, Int.MAX_VALUE, listOf(MediaType.IMAGE), albumId),
                            selectProcessor,
                            BiFunction { list, select -> Pair(list, select.map { it.toString() }) }
                    )
                            .delay(200L, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    { (list, select) ->
                                        items = list.map { it.uri }
                                        view?.setData(list.map {
                                            // indexOf on the string form gives the position: with
                                            // selection [u2, u5], item u5 gets 1 and u3 gets -1.
                                            PhotoItem(it.uri.toString(), select.indexOf(it.uri.toString()))
                                        })
                                    },
                                    { handleThrowable(it) }
                            ).storeToComposite(onStartViewSubscription)
                } else {
                    // Without permission the grid is hidden; onRequestPermissionsTap starts the
                    // request.
                    view?.showPermissionsStub()
                    view?.hideContent()
                }
            }
        }
    }
}
