/*
 * Watches install progress of the casino dynamic feature and posts an in-app games notification
 * for each Installed state, delivering results on the UI thread.
 */
package drug.vokrug.system.games.domain

import android.util.Log

import drug.vokrug.ReactorService
import drug.vokrug.UIScheduler
import drug.vokrug.annotations.UserScope
import drug.vokrug.dfm.DynamicDeliveryProgress
import drug.vokrug.dfm.IDynamicFeatureInstaller
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases
import drug.vokrug.notifications.inapp.domain.InAppGames

import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Tracks state of casino module installation and notify user about it
 */
@UserScope
class GamesInstalledNotifierReactorService @Inject constructor(
        private val dynamicFeatureInstaller: IDynamicFeatureInstaller,
        private val useCases: IInAppNotificationsUseCases
) : ReactorService() {

    /**
     * Set whenever getServiceLoopDisposable runs; nothing in this class resets it.
     */
    var isStarted = false

    override fun getServiceLoopDisposable(): Disposable {
        isStarted = true
        // Subscription work runs on the io scheduler; errors are passed to DefaultErrorConsumer.
        return dynamicFeatureInstaller.getProgress("casino")
                .filter {
                    it == DynamicDeliveryProgress.Installed
                }
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                                // Here this is the service instance, since Kotlin lambdas have no
                                // receiver of their own.
                                Log.i("TEST_DFM", "addGamesDelegateIfAvailable notify state $it $this")
                                useCases.notify(InAppGames())
                           },
                           DefaultErrorConsumer)
    }
}
