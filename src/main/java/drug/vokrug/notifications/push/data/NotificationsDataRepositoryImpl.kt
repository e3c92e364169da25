/*
 * Runs notification updates and cancel requests one at a time on one scheduler and publishes the
 * resulting notification state. update() and cancelAll() feed two publish processors, which are
 * buffered, merged and observed on notificationsScheduler. Each item either clears the state or
 * applies an InternalNotificationsUpdate to the previous "new" list. The behavior processor keeps
 * the latest NotificationsState, replays it to getNotifications() subscribers and is read directly
 * by getCurrentNotifications(). Strategies sit in a plain map keyed by type, where the first
 * registration wins, and destroy() completes all three processors.
 */
package drug.vokrug.notifications.push.data

import drug.vokrug.notifications.push.domain.ICrashConsumer
import drug.vokrug.notifications.push.domain.INotificationsDataRepository
import drug.vokrug.notifications.push.domain.InternalNotificationsUpdate
import drug.vokrug.notifications.push.domain.NotificationDataWithImages
import drug.vokrug.notifications.push.domain.NotificationStrategy
import drug.vokrug.notifications.push.domain.NotificationsState

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor

class NotificationsDataRepositoryImpl(
        crashConsumer: ICrashConsumer,
        notificationsScheduler: Scheduler): INotificationsDataRepository {

    private val internalNotificationsUpdates: PublishProcessor<InternalNotificationsUpdate> = PublishProcessor.create()
    private val cancelRequests: PublishProcessor<Unit> = PublishProcessor.create()
    /**
     * Starts with an empty state, so subscribers get a value at once and reads before the first
     * update find empty lists.
     */
    private val internalNotificationsProcessor: BehaviorProcessor<NotificationsState> = BehaviorProcessor.createDefault(NotificationsState(emptyList(), emptyList(), "", false))

    /**
     * Keyed by notification type; addStrategy never replaces an entry once it is set.
     */
    private val strategies = mutableMapOf<String, NotificationStrategy>()

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    init {
        internalNotificationsUpdates
                .onBackpressureBuffer()
                .map<Any> { it }
                .mergeWith(cancelRequests.onBackpressureBuffer())
                .observeOn(notificationsScheduler)
                .subscribe({ update ->
                    if (update !is InternalNotificationsUpdate) {
                        // Any item that is not an update is a cancel request, and it publishes a
                        // state with both lists empty.
                        internalNotificationsProcessor.onNext(NotificationsState(emptyList(), emptyList(), "", false))
                        return@subscribe
                    }
                    // The previous state's new list becomes the base; the previous old list is
                    // dropped.
                    val current = internalNotificationsProcessor.value?.new ?: emptyList()
                    val updateState = update.apply(current)

                    // Drop current entries that are replaced by the updated ones
                    val newCurrent = if (update is InternalNotificationsUpdate.UpdateWithImages) {
                        // For example, current ids [1,2] and updated new ids [2,3] give newCurrent
                        // [1], so id 2 appears only once, on the new side.
                        current.filter {
                            !updateState.new.map { newNotifications -> newNotifications.notificationData.notificationId}.contains(it.notificationData.notificationId)
                        }
                    } else current
                    // A non-simple update that leaves the list equal emits nothing, which avoids
                    // repeated states; a SimpleUpdate always emits.
                    if (newCurrent != updateState.new || update is InternalNotificationsUpdate.SimpleUpdate) {
                        internalNotificationsProcessor.onNext(NotificationsState(newCurrent, updateState.new, updateState.typeToUpdate, updateState.headsUp))
                    }
                }, { crashConsumer.logThrowable(it) })
                .storeToComposite(compositeDisposable)
    }

    override fun destroy() {
        // Completing both sources ends the merged stream, and completing the state processor sends
        // onComplete to its subscribers.
        internalNotificationsUpdates.onComplete()
        cancelRequests.onComplete()
        internalNotificationsProcessor.onComplete()
    }

    override fun cancelAll() {
        // This goes through the update queue and is applied on notificationsScheduler in order.
        cancelRequests.onNext(Unit)
    }

    override fun getNotifications(): Flowable<NotificationsState> = internalNotificationsProcessor

    /**
     * Joins old and new with old first, drops entries that are equal, and returns empty whenever
     * new is empty, even if old has entries.
     */
    override fun getCurrentNotifications(): List<NotificationDataWithImages> {
        val old = internalNotificationsProcessor.value?.old ?: emptyList()
        val current = internalNotificationsProcessor.value?.new ?: emptyList()
        val set = if (current.isEmpty()) emptyList()
        else old.union(current)
        return  set.toList()
    }

    override fun update(update: InternalNotificationsUpdate) {
        internalNotificationsUpdates.onNext(update)
    }

    override fun addStrategy(type: String, strategy: NotificationStrategy) {
        if (!strategies.containsKey(type)) {
            strategies[type] = strategy
        }
    }

    override fun getStrategy(type: String): NotificationStrategy? = strategies[type]

    /**
     * Returns the live map itself, so later addStrategy calls show up through it.
     */
    override fun getStrategies(): Map<String, NotificationStrategy> = strategies

    private fun Disposable.storeToComposite(composite: CompositeDisposable) {
        composite.add(this)
    }
}
