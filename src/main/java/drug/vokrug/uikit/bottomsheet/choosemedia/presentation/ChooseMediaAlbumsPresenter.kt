/*
 * Shows either the album list or a permissions stub, depending on whether every bottom-sheet
 * permission is granted, and loads albums from GalleryService when they are. setupView runs on
 * start and again on each permission request result, so the screen switches once access is
 * granted. Album taps become AlbumTap actions on screenActionFlow, and all subscriptions go to
 * onStartViewSubscription.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.os.Bundle
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.handleThrowable
import drug.vokrug.permissions.IPermissionsNavigator
import drug.vokrug.permissions.PermissionResult
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.bottomsheet.GalleryService
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.AlbumTap
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ChooseMediaAlbumsPresenter @Inject constructor(
        arguments: Bundle,
        private val permissionsNavigator: IPermissionsNavigator
) : BaseCleanPresenter<IChooseMediaAlbumsView>(), IChooseMediaAlbumsPresenter {

    /**
     * PublishProcessor keeps no history, so subscribers to screenActionFlow get only taps emitted
     * after they subscribe.
     */
    private val screenActionProcessor = PublishProcessor.create<IScreenAction>()

    override val screenActionFlow: Flowable<IScreenAction> = screenActionProcessor

    override fun onStart() {
        super.onStart()
        setupView()

        // If the view or its activity is missing, the result subscription is skipped; setupView
        // has already returned early in that case.
        val requestResult = view?.lifecycleActivity
                ?.let { permissionsNavigator.getRequestResult(it, 100, IChooseMediaBottomSheetPresenter.permissionsRequest) }
                ?: return
        val disposable = requestResult.subscribe({ setupView() }, { handleThrowable(it) })
        disposable.storeToComposite(onStartViewSubscription)
    }

    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        // Completing ends screenActionFlow for its subscribers, and taps arriving afterwards are
        // ignored.
        screenActionProcessor.onComplete()
    }

    override fun onItemTap(id: Int, name: String) {
        screenActionProcessor.onNext(AlbumTap(id, name))
    }

    override fun onRequestPermissionsTap() {
        val requestPermissions: Flowable<List<PermissionResult>> = view?.lifecycleActivity
                ?.let { permissionsNavigator.request(it, 100, IChooseMediaBottomSheetPresenter.permissionsRequest) }
                ?: return

        // The result list is ignored here; only the getRequestResult subscription made in onStart
        // calls setupView again.
        val disposable = requestPermissions.subscribe({ _ ->}, { handleThrowable(it) })
        disposable.storeToComposite(onStartViewSubscription)
    }

    private fun setupView() {
        val context = view?.lifecycleActivity ?: return
        val checkPermissions: List<PermissionResult> = permissionsNavigator.check(context, IChooseMediaBottomSheetPresenter.permissions)

        // all returns true for an empty list, so an empty check result also shows the content.
        if (checkPermissions.all { it.granted }) {
            view?.hidePermissionsStub()
            view?.showContent()

            // Load albums after the fragment animation has finished
            val loadData = GalleryService.photoAlbums(context, Integer.MAX_VALUE)
                    .delay(200, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())

            // Emissions arrive on the main thread, so setData runs there; each setupView call adds
            // another load subscription.
            val disposable = loadData.subscribe({ piccies -> view?.setData(piccies) }, { handleThrowable(it) })
            disposable.storeToComposite(onStartViewSubscription)
        } else {
            view?.showPermissionsStub()
            view?.hideContent()
        }
    }
}
