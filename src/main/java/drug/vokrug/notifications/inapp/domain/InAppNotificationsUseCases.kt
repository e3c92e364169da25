/*
 * Pairs a per-user registry of view delegates, keyed by model class, with one work subject that
 * carries each notice from notify to the consumer of notificationFlow. Looking up a class that has
 * no registered delegate returns null.
 */
package drug.vokrug.notifications.inapp.domain

import android.util.Log
import drug.vokrug.UnicastWorkSubjectCustom
import drug.vokrug.annotations.UserScope
import drug.vokrug.dagger.IDestroyable
import javax.inject.Inject
import kotlin.reflect.KClass

/** One per user graph: the balance reactor's notices reach the fragment that shows them. */
@UserScope
class InAppNotificationsUseCases @Inject constructor() : IInAppNotificationsUseCases, IDestroyable {

    /**
     * Keyed by KClass.hashCode, so only the exact registered class matches, and registering the
     * same class again replaces the earlier delegate.
     */
    private val delegateAdapter = HashMap<Int, InAppNotificationDelegate<*>>()
    private val notificationProcessor: UnicastWorkSubjectCustom<InAppModel> = UnicastWorkSubjectCustom.create()

    @Suppress("UNCHECKED_CAST")
    override fun <T : InAppModel> getNotificationDelegate(kClass: KClass<out T>) =
            delegateAdapter[kClass.hashCode()] as InAppNotificationDelegate<T>?

    override fun <T : InAppModel> addNotificationDelegate(kClass: KClass<out T>, delegate: InAppNotificationDelegate<T>) {
        delegateAdapter[kClass.hashCode()] = delegate
    }

    override fun notify(data: InAppModel) {
        Log.i("TEST_INAPP", "notify $data")
        notificationProcessor.onNext(data)
    }

    override fun notificationFlow() = notificationProcessor

    override fun destroy() {
        // Only the delegates are cleared; the notification subject is left untouched.
        delegateAdapter.clear()
    }
}
