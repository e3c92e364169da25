/*
 * Drives ChooseMediaViewerFragment from the title, items, current item and selection read out of
 * the fragment arguments. It shows the pager only while every permission in
 * IChooseMediaBottomSheetPresenter.permissions is granted, and shows the stub otherwise. Item taps
 * go out as MediaTap on a BehaviorProcessor. The page position and the selection are kept here, so
 * each rerun of setupView restores them.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import android.os.Bundle

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.handleThrowable
import drug.vokrug.permissions.IPermissionsNavigator
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaTap

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class ChooseMediaViewerPresenter @Inject constructor(
        arguments: Bundle,
        private val permissionsNavigator: IPermissionsNavigator
) : BaseCleanPresenter<IChooseMediaViewerView>(), IChooseMediaViewerPresenter {

    private val title = arguments.getString(ChooseMediaViewerFragment.BUNDLE_TITLE) ?: ""
    private val items = arguments.getParcelableArrayList<Uri>(ChooseMediaViewerFragment.BUNDLE_ITEMS) ?: arrayListOf()
    private val currentItem = arguments.getParcelable<Uri>(ChooseMediaViewerFragment.BUNDLE_CURRENT_ITEM) ?: Uri.EMPTY
    private var select = arguments.getParcelableArrayList<Uri>(ChooseMediaViewerFragment.BUNDLE_SELECT) ?: arrayListOf()
    /**
     * This is -1 when currentItem is not among items, which includes the Uri.EMPTY default.
     */
    private var position = items.indexOf(currentItem)

    /**
     * A BehaviorProcessor hands a new subscriber the last action sent, so a late subscriber still
     * sees the latest MediaTap.
     */
    private val screenActionProcessor = BehaviorProcessor.create<IScreenAction>()
    override val screenActionFlow: Flowable<IScreenAction> = screenActionProcessor

    override fun onStart() {
        super.onStart()
        // setupView sets the title again without upper-casing when permissions are granted, so the
        // upper-cased text stays only alongside the stub.
        view?.setTitle(title.toUpperCase())
        setupView()
        view?.let { view ->
            view.lifecycleActivity?.also { context ->
                val sub = permissionsNavigator.getRequestResult(context, 100, IChooseMediaBottomSheetPresenter.permissionsRequest)
                        .subscribe({ setupView() }, { handleThrowable(it) })
                storeToComposite(sub, onStartViewSubscription)
            }
        }
    }

    override fun onPresenterDestroy() {
        super.onPresenterDestroy()
        // Completing the processor ends screenActionFlow for its subscribers.
        screenActionProcessor.onComplete()
    }

    override fun onPositionChanged(newPosition: Int) {
        position = newPosition
    }

    override fun onItemTap(uri: Uri) {
        screenActionProcessor.onNext(MediaTap(uri))
    }

    override fun onRequestPermissionsTap() {
        view?.let { vi ->
            vi.lifecycleActivity?.also { context ->
                val sub = permissionsNavigator.request(context, 100, IChooseMediaBottomSheetPresenter.permissionsRequest)
                        .subscribe({ }, { handleThrowable(it) })
                storeToComposite(sub, onStartViewSubscription)
            }
        }
    }

    override fun setSelectedItems(data: List<Uri>?) {
        // The data is copied into a new list, and null becomes an empty list.
        select = ArrayList(data?.toMutableList() ?: arrayListOf())
        view?.updateSelection(select)
    }

    private fun setupView() {
        view?.let { vi ->
            vi.lifecycleActivity?.also { context ->
                if (permissionsNavigator.check(context, IChooseMediaBottomSheetPresenter.permissions).all { it.granted }) {
                    view?.hidePermissionsStub()
                    view?.showContent()
                    view?.setTitle(title)
                    view?.setData(items, select)
                    view?.setPosition(position)
                } else {
                    view?.showPermissionsStub()
                    view?.hideContent()
                }
            }
        }
    }
}
