/*
 * Wraps another stream navigator so that opening a stream may first show an interstitial ad. Both
 * open calls go through one helper that checks the ad state for the stream-start place. Only a
 * Yandex interstitial shows an ad, and the wrapped navigation then runs once the ad result
 * arrives. Pending ad subscriptions are kept in a composite that destroy clears.
 */
package drug.vokrug.video.presentation.navigation

import androidx.fragment.app.FragmentActivity

import com.lannetia.ads.domain.interstitial.IInterstitialAdsUseCases
import com.lannetia.ads.domain.interstitial.InterstitialPlace
import com.lannetia.ads.domain.interstitial.InterstitialProvider
import com.lannetia.ads.domain.interstitial.InterstitialState
import com.lannetia.ads.presentation.interstitial.IInterstitialNavigator
import com.lannetia.ads.presentation.interstitial.ShowInterstitialResult

import drug.vokrug.UIScheduler
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class OpenVideoStreamNavigatorInterstitialDecorator @Inject constructor(
    private val interstitialAdsUseCases: IInterstitialAdsUseCases,
    private val interstitialNavigator: IInterstitialNavigator,
    private val baseNavigator: IOpenVideoStreamNavigator
) : IOpenVideoStreamNavigator, IDestroyable {

    /**
     * Holds at most one pending ad subscription, because each new ad request clears it before
     * adding; clearing it also drops the navigation queued behind that ad.
     */
    private val composite = CompositeDisposable()

    override fun openVideoStream(activity: FragmentActivity, streamId: Long, previewUrl: String?, statSource: String) {
        // The lambda ignores the ad result, so navigation happens whatever the ad outcome was.
        tryShowInterstitial {
            baseNavigator.openVideoStream(activity, streamId, previewUrl, statSource)
        }
    }

    override fun openVideoStreamWithUser(activity: FragmentActivity, streamId: Long, userId: Long, statSource: String) {
        tryShowInterstitial {
            baseNavigator.openVideoStreamWithUser(activity, streamId, userId, statSource)
        }
    }

    /**
     * Cancels any pending ad, so the wrapped navigation waiting on it never runs.
     */
    override fun destroy() {
        composite.clear()
    }

    // Shows a Yandex interstitial first when one is due, otherwise runs the action right away
    private fun tryShowInterstitial(onInterstitialShown: (ShowInterstitialResult) -> Unit) {
        // The safe cast yields null for any other state, and a null provider fails the Yandex
        // check below, so navigation proceeds at once.
        val interstitial = interstitialAdsUseCases.getShowAdState(InterstitialPlace.ON_START_STREAM) as? InterstitialState.NeedShowInterstitial
        if (interstitial?.provider != InterstitialProvider.YANDEX) {
            onInterstitialShown(ShowInterstitialResult.UNDEFINED)
            return
        }
        // Cancels an earlier ad still in flight, so only the latest open request navigates.
        composite.clear()
        // Errors are logged, then turned into UNDEFINED, so the action still runs after a failed ad,
        // and it runs on the UI thread.
        val disposable = interstitialNavigator.showAd()
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .doOnError { handleThrowable(it) }
            .onErrorReturnItem(ShowInterstitialResult.UNDEFINED)
            .subscribe { onInterstitialShown(it) }
        composite.add(disposable)
    }

}
