/*
 * Passes server-pushed system data into app components. The constructor subscribes to five client
 * processors: region detection, humanity checks, system user id, editable profile field ids and
 * update version. Each is handled on the io scheduler, and errors go to handleThrowable. Humanity
 * checks and editable field ids are held back until login has completed. All subscriptions are
 * stored in one composite that destroy disposes.
 */
package drug.vokrug.system

import drug.vokrug.account.domain.AccountAction
import drug.vokrug.dagger.Components
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.server.data.ClientComponent
import drug.vokrug.storeToComposite
import drug.vokrug.system.component.RegionsComponent
import drug.vokrug.update.domain.Version
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ServerSystemInfoListener @Inject constructor(clientComponent: ClientComponent) : IDestroyable {

    private val composite = CompositeDisposable()

    init {
        clientComponent.geoChangesProcessor
            .observeOn(Schedulers.io())
            .subscribe(
                { this.onGeoDetect(it.first, it.second, it.third) },
                { handleThrowable(it) }
            )
            .storeToComposite(composite)
        // Humanity checks and editable field ids are routed through delayUntilLogin, so they reach
        // handlers only once a logged-in state exists.
        delayUntilLogin(clientComponent.humanityProcessor, Schedulers.io())
            .subscribe(
                { from -> checkHumanity(from) },
                { handleThrowable(it) }
            )
            .storeToComposite(composite)
        clientComponent.systemUserChangesProcessor
            .observeOn(Schedulers.io())
            .subscribe(
                { this.systemUserUpdate(it) },
                { handleThrowable(it) }
            )
            .storeToComposite(composite)
        delayUntilLogin(clientComponent.profileEditableFieldIdsChangesProcessor, Schedulers.io())
            .subscribe(
                { this.profileEditableFieldIdsUpdate(it) },
                { handleThrowable(it) }
            )
            .storeToComposite(composite)
        clientComponent.updateVersionProcessor
            .observeOn(Schedulers.io())
            .subscribe(
                { this.versionUpdate(it) },
                { handleThrowable(it) }
            )
            .storeToComposite(composite)
    }

    override fun destroy() {
        composite.dispose()
    }

    /**
     * These three handlers look components up nullably and do nothing while a component is absent.
     * The geo and version handlers call their components without a null check. The Boolean
     * received here is not used.
     */
    private fun checkHumanity(from: Boolean) = Components.getAccountUseCasesNullable()?.addAccountAction(AccountAction.CHECK_HUMANITY)

    private fun systemUserUpdate(systemUserId: Long) = Components.getUserStorageComponent()?.setSystemUserId(systemUserId)

    private fun profileEditableFieldIdsUpdate(editableFieldIds: Array<Long>) = Components.getCurrentUserNullable()?.setEditableFieldIds(editableFieldIds.toList())

    private fun onGeoDetect(regionCode: String, phoneNumberCode: String, phoneNumberLength: Long?) =
            RegionsComponent.get().setDetectedRegionData(regionCode, phoneNumberCode, phoneNumberLength)

    private fun versionUpdate(version: String) = Components.getUpdateNotifierUseCases().checkUpdate(Version(version))

    private fun <T> delayUntilLogin(source: Flowable<T>, scheduler: Scheduler): Flowable<T> {
        // Succeeds at once when the user storage component already exists. Otherwise it succeeds
        // when the login service reports that login has completed.
        val login = Maybe.create<Boolean> { emitter ->
            if (Components.getUserStorageComponent() != null) {
                emitter.onSuccess(true)
            } else {
                Components.getLoginService().addOnLoginCompleteListener { emitter.onSuccess(true) }
            }
        }

        // withLatestFrom drops every source item that arrives before login has emitted, so such
        // items are lost rather than queued. After login, each item passes through unchanged, and
        // the Boolean only acts as a gate.
        return source.subscribeOn(scheduler)
                .observeOn(scheduler)
                .withLatestFrom(
                        login.subscribeOn(scheduler).toFlowable(),
                        BiFunction<T, Boolean, T> { from, _ -> from }
                )
    }

}
