/*
 * Connects the photo line view to its use cases. On create it subscribes to three flows, for
 * whether the photo line is on, the item list and the scroll position, observes each on the UI
 * thread, adds the subscriptions to the presenter composite, and then asks for an initial load.
 * The other methods forward status requests, loading and clearing to the use cases, or open the
 * add-to-photo-line sheet.
 */
package drug.vokrug.search.presentation.presenter

import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.handleThrowable
import drug.vokrug.search.domain.IPhotoLineUseCases
import drug.vokrug.search.presentation.view.AddToPhotoLineBottomSheetFragment
import drug.vokrug.search.presentation.view.IPhotoLineView

class PhotoLinePresenter(
    private val photoLineUseCases: IPhotoLineUseCases,
) : BaseCleanPresenter<IPhotoLineView>() {

    /**
     * Public flag set from outside; while it is true, tapping add does nothing.
     */
    var simpleView: Boolean = false

    override fun onCreate() {
        super.onCreate()

        photoLineUseCases.getPhotoLineStatusFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ isOn ->
                view?.showPhotoLine(isOn)
            }, { handleThrowable(it) }).also { onCreatePresenterSubscription.add(it) }
        photoLineUseCases.getItemViewModelListFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ list ->
                view?.updatePhotoLineData(list)
            }, { handleThrowable(it) }).also { onCreatePresenterSubscription.add(it) }
        photoLineUseCases.getPhotoListPositionFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ pos ->
                view?.scrollPhotoLineTo(pos)
            }, { handleThrowable(it) }).also { onCreatePresenterSubscription.add(it) }
        // The first load, with newer set to false, is requested only after all three subscriptions
        // are in place.
        loadData(false)
    }

    fun requestPhotoLineStatus() {
        photoLineUseCases.requestPhotoLineStatus()
    }

    fun loadData(newer: Boolean) {
        photoLineUseCases.loadData(newer)
    }

    fun onClickAddToPhotoLine() {
        view?.let { view ->
            if (!simpleView) {
                // Without an attached activity there is no fragment manager, so the sheet is not
                // shown.
                view.lifecycleActivity?.let { activity ->
                    val fragmentManager = activity.supportFragmentManager
                    val addToPhotoLine = AddToPhotoLineBottomSheetFragment.create()
                    addToPhotoLine.show(fragmentManager, AddToPhotoLineBottomSheetFragment.TAG)
                }
            }
        }
    }

    fun clear() {
        photoLineUseCases.clear()
    }
}
