/*
 * Presents the gift picker bottom sheet for a stream. When the view is created, it streams the
 * available gifts, wraps each as a StreamGift and hands the list to the view. When the view
 * starts, it streams whether diamonds are enabled and toggles the diamond balance accordingly.
 * Both subscriptions are stored in the base presenter's per-lifecycle composites, and the two
 * getters give the view synchronous reads.
 */
package drug.vokrug.video.presentation.bottomsheet

import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.UIScheduler
import drug.vokrug.billing.Balance
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IBillingUseCases
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.video.domain.StreamGift
import drug.vokrug.videostreams.IVideoStreamUseCases
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class StreamGiftsChooseBottomSheetPresenter @Inject constructor(
    private val streamsUseCases: IVideoStreamUseCases,
    private val billingUseCases: IBillingUseCases,
    private val balanceRepository: IBalanceRepository
) : BaseCleanPresenter<IGiftsChooseView>() {

    override fun onViewCreated() {
        super.onViewCreated()
        // No scheduler is set for the source, so it is not moved off the calling thread. observeOn
        // comes before mapList, so the StreamGift wrapping runs on the UI thread. If the view is
        // gone, getView() yields null and the list is dropped.
        streamsUseCases.getStreamAvailableGiftsFlow()
            .observeOn(UIScheduler.uiThread())
            .mapList { StreamGift(it) }
            .subscribe(
                { getView()?.submitGifts(it) },
                ::handleThrowable
            )
            .storeToComposite(onCreateViewSubscription)
    }

    override fun onStart() {
        super.onStart()
        // subscribeOn moves the flag source onto the io scheduler, and results are switched back
        // to the UI thread before they touch the view.
        billingUseCases.isDiamondsEnabledFlow
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe(
                { getView()?.setDiamondsBalanceVisible(it) },
                ::handleThrowable
            ).storeToComposite(onStartViewSubscription)
    }

    fun getBalance(): Balance = balanceRepository.getBalance()
    fun canShowGiftAnimation() = streamsUseCases.canShowDiamondGiftAnimation()
}
