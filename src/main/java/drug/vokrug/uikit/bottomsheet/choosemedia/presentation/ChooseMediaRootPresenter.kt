/*
 * Backs the root screen of a media picker. When every required permission is granted, it shows the
 * content and combines the device's images with the current selection into list rows. Otherwise it
 * shows a permission stub instead. Taps become IScreenAction events on screenActionFlow. The
 * selection lives in a behavior processor that is seeded from the bundle on each start and
 * replaced by setSelectedItems. Each permission result re-runs setupView, and both processors are
 * completed on destroy.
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
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.AlbumsTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.CameraItem
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.CameraTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaListItem
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaLongTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.PhotoItem

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

class ChooseMediaRootPresenter @Inject constructor(
    arguments: Bundle,
    private val permissionsNavigator: IPermissionsNavigator,
) : BaseCleanPresenter<IChooseMediaRootView>(), IChooseMediaRootPresenter {

    /**
     * This is the initial selection from the fragment arguments; a missing key yields an empty
     * list.
     */
    private val select = arguments.getParcelableArrayList<Uri>("drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_SELECT") ?: arrayListOf()

    /**
     * A publish processor drops any action emitted while nothing is subscribed.
     */
    private val screenActionProcessor = PublishProcessor.create<IScreenAction>()
    override val screenActionFlow: Flowable<IScreenAction> = screenActionProcessor

    /**
     * This replays the latest selection to each new combineLatest subscription, so a later
     * setupView run starts from the current selection.
     */
    private val selectProcessor = BehaviorProcessor.createDefault<List<Uri>>(listOf())

    /**
     * Holds the image uris from the last gallery emission, in display order, and is sent with long
     * taps; it stays empty until the first load.
     */
    private var items: List<Uri> = listOf()

    override fun onStart() {
        super.onStart()

        // Replaces any earlier selection with the bundle value on every start.
        selectProcessor.onNext(select)

        setupView()

        // Every permission result calls setupView, which re-checks and, if granted, adds another
        // gallery subscription.
        getView()?.lifecycleActivity?.let { getActivity ->
            permissionsNavigator
                .getRequestResult(getActivity, 100, IChooseMediaBottomSheetPresenter.permissionsRequest)
                .subscribe({ setupView() }, { handleThrowable(it) })
                .storeToComposite(onStartViewSubscription)
        }
    }

    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        // After completion, later onNext calls on these processors have no effect.
        selectProcessor.onComplete()
        screenActionProcessor.onComplete()
    }

    override fun onAlbumsBtnTap() {
        screenActionProcessor.onNext(AlbumsTap)
    }

    override fun onCameraTap() {
        screenActionProcessor.onNext(CameraTap)
    }

    override fun onItemTap(uri: Uri) {
        screenActionProcessor.onNext(MediaTap(uri))
    }

    override fun onItemLongTap(uri: Uri) {
        screenActionProcessor.onNext(MediaLongTap(items, uri, "!ФОТОПОТОК"))
    }

    /**
     * The result is ignored here because the getRequestResult subscription from onStart handles
     * the refresh.
     */
    override fun onRequestPermissionsTap() {
        getView()?.lifecycleActivity?.let { getActivity ->
            permissionsNavigator
                .request(getActivity, 100, IChooseMediaBottomSheetPresenter.permissionsRequest)
                .subscribe({  }, { handleThrowable(it) })
                .storeToComposite(onStartViewSubscription)
        }
    }

    override fun setSelectedItems(data: List<Uri>?) {
        // A null list leaves the current selection unchanged.
        data?.let { selectProcessor.onNext(it) }
    }

    private fun setupView() {
        getView()?.lifecycleActivity?.let { getActivity ->
            if (permissionsNavigator.check(getActivity, IChooseMediaBottomSheetPresenter.permissions).all { it.granted }) {
                getView()?.hidePermissionsStub()
                getView()?.showBtnAlbums()
                getView()?.showContent()
                // Emits again when either the gallery or the selection changes; selection uris
                // become strings so that indexOf compares by string.
                Flowable.combineLatest(
                    GalleryService.media(getActivity, Int.MAX_VALUE, listOf(MediaType.IMAGE)),
                    selectProcessor,
                    BiFunction { media: List<Media>, select: List<Uri> -> Pair(media, select.map { it.toString() }) }
                )
                    .delay(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ (media, select) ->
                        items = media.map { it.uri }
                        val data = mutableListOf<MediaListItem>()
                        // The camera tile is always the first row.
                        data.add(0, CameraItem)
                        // The index is the photo's position in the selection, or -1 if it is not
                        // selected; for example, with selection [b, a], photo a gets 1.
                        media.forEach { data.add(PhotoItem(it.uri.toString(), select.indexOf(it.uri.toString()))) }

                        getView()?.setData(data)
                    }, { handleThrowable(it) })
                    .storeToComposite(onStartViewSubscription)

            } else {
                getView()?.showPermissionsStub()
                getView()?.hideBtnAlbums()
                getView()?.hideContent()
            }
        }

    }
}
