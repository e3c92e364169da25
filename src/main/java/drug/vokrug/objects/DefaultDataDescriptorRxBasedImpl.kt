/*
 * Publishes a tab alert text for the tab named by this descriptor's name, shown while the alert is
 * enabled for the current user and the version already stored as seen. onCreate subscribes to the
 * config flow and pushes matching alert text into the processor. markAllNotificationsAsShown saves
 * the config version as seen and clears the text. onDestroy disposes the subscription and
 * completes the text stream, so onCreate must run first, and text pushed after onDestroy no longer
 * reaches subscribers.
 */
package drug.vokrug.objects

import drug.vokrug.R
import drug.vokrug.activity.material.main.TabsAlertConfig
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.objects.system.IDataDescriptorRxBased
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

class DefaultDataDescriptorRxBasedImpl(
    private val name: String,
    private val configUseCases: IConfigUseCases,
    private val preferencesUseCase: IPrefsUseCases,
    private val usersRepository: UsersRepository
) : IDataDescriptorRxBased {

    private val compositeDisposable = CompositeDisposable()
    /**
     * Starting at an empty string lets new subscribers get a value at once, until a matching
     * config arrives.
     */
    private val notificationTextProcessor = BehaviorProcessor.createDefault<String>("")
    override val notificationText: Flowable<String> = notificationTextProcessor
    override val notificationCountChanges: Flowable<Long>? = null

    override fun markAllNotificationsAsShown() {
        configUseCases.getJson(Config.TABS_ALERT, TabsAlertConfig::class.java)?.let { configData ->
            val currentVersion: Int = preferencesUseCase[R.string.tab_alert_version, 0]
            // The seen version is written only when this tab's alert is currently enabled; the
            // text below is cleared in either case.
            if (configData.tab == name && configData.isEnabled(usersRepository.currentUser, currentVersion)) {
                preferencesUseCase.put(R.string.tab_alert_version, configData.version)
            }
        }
        notificationTextProcessor.onNext("")
    }

    override fun onCreate() {
        // The seen version is read again for each config emission, so a version stored by
        // markAllNotificationsAsShown affects the config values that come after it.
        configUseCases.getJsonFlow(Config.TABS_ALERT, TabsAlertConfig::class.java)
            .map { configData ->
                configData to preferencesUseCase.get(R.string.tab_alert_version, 0)
            }
            .filter { (configData, currentVersion) ->
                configData.tab == name && configData.isEnabled(usersRepository.currentUser, currentVersion)
            }
            .subscribe({ (configData) ->
                notificationTextProcessor.onNext(configData.text)
            }, {
                // An error ends the subscription, and the text keeps its last value.
                handleThrowable(it)
            })
            .storeToComposite(compositeDisposable)
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        notificationTextProcessor.onComplete()
    }
}
