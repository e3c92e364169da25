/*
 * Preloads at most one interstitial ad at a time and hands it to whichever screen asks to show it.
 * preload tries the ad holders one after another until one yields a preloaded ad. It then stores
 * that ad in a behavior processor and releases the ad it replaces. getShownAd reads the stored ad
 * from that processor and shows it on the UI thread if it has not been shown yet. destroy stops
 * loading, completes the stream and releases the held ad.
 */
package drug.vokrug.system.component.ads

import drug.vokrug.UIScheduler
import drug.vokrug.activity.BaseFragmentActivity
import drug.vokrug.ad.IInterstitialAd
import drug.vokrug.handleThrowable
import drug.vokrug.random.WeighRandomChoice
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

class InterstitialAdsLoader(
        private val choice: WeighRandomChoice<AdsComponent.HolderRecord>
) {
    private var preloadDisposal: Disposable = Disposables.disposed()
    private val adLoadingProcessor = BehaviorProcessor.create<InterstitialAd>()

    fun preload(activity: BaseFragmentActivity) {
        // A new load starts only when no earlier load is still subscribed and the held ad is
        // missing or already shown, so an unshown ad is never discarded.
        if (preloadDisposal.isDisposed && haveNoNewAds()) {
            preloadDisposal = createAdsItem(activity)
                .observeOn(Schedulers.io())
                .flatMap { (it as InterstitialAd).preloadedAd }
                .take(1)
                .doOnNext {
                    // The old ad is released before the new one is published, so only one ad stays
                    // held.
                    adLoadingProcessor.value?.release()
                    adLoadingProcessor.onNext(it)
                }
                .subscribe({}, ::handleThrowable)
        }
    }

    /**
     * A null value gives null != false, which is true, so having no ad counts as needing one.
     */
    private fun haveNoNewAds() = adLoadingProcessor.value?.isShown != false

    private fun createAdsItem(activity: BaseFragmentActivity): Flowable<IInterstitialAd> {
        return choice.createRandomList().let {
            // concatMap subscribes to the next holder only after the previous one's stream
            // completes, which keeps the list order.
            Flowable.fromIterable(it)
                .concatMap { holderRecord -> holderRecord.holder.getInterstitialAd(activity) }
        }
    }

    fun getShownAd(): Observable<InterstitialAd> {
        // The processor replays its latest ad to each new subscriber, and the filter skips it once
        // it has been shown.
        return adLoadingProcessor.toObservable()
                .filter { !it.isShown }
                .observeOn(UIScheduler.uiThread())
                .doOnNext { it.show() }
    }

    fun destroy() {
        preloadDisposal.dispose()
        adLoadingProcessor.onComplete()
        adLoadingProcessor.value?.release()
    }
}
