/*
 * Feeds the fragment one in-app notification at a time from the use cases' flow, pairing each item
 * with the delegate registered for its model class. A valve on the flow is opened by
 * showNextNotification and closed by stopShowNotification, and again by every item that passes, so
 * the fragment must ask for each next notification. Construction registers the balance delegate
 * and, when conditions hold, the games delegate before any state is built.
 */
package drug.vokrug.notifications.inapp.presentation

import android.util.Log

import androidx.lifecycle.ViewModel

import drug.vokrug.dfm.IDynamicFeatureInstaller
import drug.vokrug.games.IGamesUseCases
import drug.vokrug.notifications.inapp.domain.IInAppNotificationsUseCases
import drug.vokrug.notifications.inapp.domain.InAppBalance
import drug.vokrug.notifications.inapp.domain.InAppGames
import drug.vokrug.notifications.inapp.domain.InAppModel
import drug.vokrug.notifications.inapp.domain.InAppNotificationDelegate
import drug.vokrug.notifications.inapp.presentation.delegates.BalanceDelegate
import drug.vokrug.notifications.inapp.presentation.delegates.GameInstalledDelegate

import hu.akarnokd.rxjava2.operators.ObservableTransformers

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

import javax.inject.Inject

class InAppNotificationViewModel @Inject constructor(
    private val useCases: IInAppNotificationsUseCases,
    private val balanceDelegate: BalanceDelegate,
    private val gameInstalledDelegate : GameInstalledDelegate,
    private val gameUseCases: IGamesUseCases,
    private val dynamicFeatureInstaller: IDynamicFeatureInstaller,
) : ViewModel(), IInnAppNotificationViewModel {

    /**
     * Valve control: true lets flow items through, false holds them back until the next true.
     */
    private val valveSource = PublishSubject.create<Boolean>()

    init {
        addBalanceDelegate()
        addGamesDelegateIfNeed()
    }

    private fun addBalanceDelegate() {
        useCases.addNotificationDelegate(InAppBalance::class, balanceDelegate)
    }

    private fun addGamesDelegateIfNeed() {
        if (!gameUseCases.isGamesAvailable()) return
        // The games delegate is registered only when games are available and the casino dynamic
        // feature is not installed yet.
        if (!dynamicFeatureInstaller.isInstalled("casino", "drug.vokrug.games.CasinoLauncher")) {
            useCases.addNotificationDelegate(InAppGames::class, gameInstalledDelegate)
        }
    }

    /**
     * Each access builds a new chain over the same valve subject.
     */
    override val viewState: Observable<InAppNotificationViewState>
        get() = useCases.notificationFlow()
                .compose(ObservableTransformers.valve(valveSource))
                .doOnNext {
                    Log.i("TEST_INAPP", "do on next")
                    // Closing the valve as soon as an item passes limits delivery to one
                    // notification per showNextNotification call.
                    valveSource.onNext(false)
                }
                .map {
                    Log.i("TEST_INAPP", "create view state")
                    // Every emitted model class needs a registered delegate; otherwise the !!
                    // throws and the stream errors.
                    val delegate: InAppNotificationDelegate<InAppModel> = useCases.getNotificationDelegate(it::class)!!
                    InAppNotificationViewState(it, delegate)
                }

    override fun showNextNotification() {
        Log.i("TEST_INAPP", "showNextNotification")
        valveSource.onNext(true)
    }

    override fun stopShowNotification() {
        Log.i("TEST_INAPP", "stopShowNotification")
        valveSource.onNext(false)
    }

}
