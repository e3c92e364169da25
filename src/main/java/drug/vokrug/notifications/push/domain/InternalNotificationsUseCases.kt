/*
 * Manages system notifications for registered strategies: each incoming notification is validated
 * and given an id, then either shown at once or queued for storage in the repository. The
 * repository emits NotificationsState objects on a single-thread scheduler. Each state is
 * regrouped by the strategies' join functions and split into ids to cancel and notifications to
 * show. These are passed to NotificationManager, together with an optional app-wide notification
 * and shortcut counter updates. Image flows are read briefly when a notification arrives,
 * ImageLoadHandler later feeds real images back as UpdateWithImages, all pipelines start in init,
 * and destroy tears them down.
 */
package drug.vokrug.notifications.push.domain

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Build
import android.util.Log

import drug.vokrug.storeToComposite
import drug.vokrug.config.Config
import drug.vokrug.notifications.push.data.NotificationsDataRepositoryImpl
import drug.vokrug.notifications.push.domain.helpers.get
import drug.vokrug.notifications.push.domain.helpers.NotificationBuilder
import drug.vokrug.notifications.push.domain.helpers.NotificationChannelsHelper

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

/**
 * A notification counts as a group when it carries child data.
 */
fun NotificationData.isGroupNotification(): Boolean = this.childData != null

/**
 * Prefers a non-empty title, then the user's nick, and falls back to an empty string.
 */
fun NotificationData.getNickOrTitle(): String = when {
    title.isNotEmpty() -> title
    user != null -> user?.nick ?: ""
    else -> ""
}

/**
 * E.g. counter 2 with five texts gives 5.
 */
fun NotificationData.getCounterOrListCount(): Int = maxOf(counter, texts.size)

fun NotificationDataWithImages.getNotificationId() = this.notificationData.notificationId

internal class InternalNotificationsUseCases(private val preference: SharedPreferences,
                                             private val channelId: String,
                                             private val crashConsumer: ICrashConsumer,
                                             private val defaultStrategyType: String,
                                             localisationProvider: ILocalisationProvider,
                                             private val context: Context,
                                             actionReceiverClazz: Class<*>,
                                             private val ledColor: Int) {

    /**
     * Emits SET, REMOVE or INCREASE states for the launcher shortcut counter; destroy sends a
     * final REMOVE and then completes it.
     */
    val shortcutStateProcessor: PublishProcessor<ShortcutState> = PublishProcessor.create()
    /**
     * Set by addStrategy for an app-notification strategy; a later strategy of that kind replaces
     * it.
     */
    private var appNotification: NotificationData? = null
    /**
     * When true, handleUpdateState hides every regular notification, and addNotification stops
     * showing non-stored strategies directly.
     */
    private var enableOnlyAppNotification: Boolean = false
    /**
     * Keeps the last shown app notification with its id, so late subscribers still receive it;
     * isNeedShowAppNotification checks whether it has subscribers.
     */
    val appNotificationProcessor: BehaviorProcessor<Pair<Int, Notification>> = BehaviorProcessor.create()
    /**
     * A single thread, so repository work and state handling run one at a time and in order.
     */
    private val notificationsExecutor = Executors.newSingleThreadExecutor()
    private val notificationsScheduler = Schedulers.from(notificationsExecutor)
    private val repository: INotificationsDataRepository =
            NotificationsDataRepositoryImpl(crashConsumer, notificationsScheduler)
    private val imageLoadHandler = ImageLoadHandler(crashConsumer)
    private val notificationBuilder: NotificationBuilder =
            NotificationBuilder(context, preference, channelId, actionReceiverClazz,
                    localisationProvider, ledColor)
    private val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Feeds handelAddNotifications with notifications that passed validation and already carry
     * their ids.
     */
    private val onAddNotificationProcessor: PublishProcessor<NotificationDataWithImageFlows> = PublishProcessor.create()
    /**
     * Notification ids whose removal was requested; consumed in handleCancelEvents.
     */
    private val cancelProcessor: PublishProcessor<Int> = PublishProcessor.create()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Every pipeline subscribes here, before any public method can push into the processors,
     * because a PublishProcessor drops items sent while it has no subscriber.
     */
    init {
        parseNotificationsUpdates()
        handelAddNotifications()
        handleCancelEvents()
        handleLoadImages()
    }

    val strategies: Map<String, NotificationStrategy>
        get() = repository.getStrategies()

    val currentNotifications: List<NotificationDataWithImages>
        get() {
            return repository.getCurrentNotifications()
        }

    fun addStrategy(strategy: NotificationStrategy, localisationProvider: ILocalisationProvider) {
        repository.addStrategy(strategy.type, strategy)

        if (strategy.isAppNotification) {
            // The app notification starts with uniqueId 0 and an id computed by the strategy's
            // function from its index and 0.
            appNotification = NotificationData(
                    type = strategy.type,
                    pushType = ""
                    , uniqueId = 0
                    , notificationId = strategy.notificationIdFunction(strategy.index, 0).toInt()
            )
        }

        // Runs for every strategy, whether or not it is the app notification.
        NotificationChannelsHelper.createNotificationChannel(notificationManager, localisationProvider,
                strategy, channelId, ledColor)
    }

    fun isNotificationEnabled(strategy: NotificationStrategy): Boolean {
        // From Android O the channel state decides; on older versions the push preference decides,
        // and a strategy without that key counts as disabled.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelsHelper.isNotificationChannelIsEnabled(notificationManager, channelId, strategy)
        } else {
            strategy.systemSettings.preferenceKeys[SettingTypes.PUSH_SETTING]?.let { it.get(preference) } ?: false
        }
    }

    /**
     * Shown notifications are cancelled and the shortcut REMOVE is sent before its processor
     * completes; inputs are completed before subscriptions, repository and executor are shut down.
     */
    fun destroy() {
        notificationManager.cancelAll()
        shortcutStateProcessor.onNext(ShortcutState(ShortcutState.Type.REMOVE))
        shortcutStateProcessor.onComplete()
        onAddNotificationProcessor.onComplete()
        cancelProcessor.onComplete()
        compositeDisposable.dispose()
        repository.destroy()
        notificationsExecutor.shutdown()
    }

    fun update(type: String) = update(InternalNotificationsUpdate.SimpleUpdate(type))

    fun deleteNotification(type: String, uniqueId: Long) =
            update(InternalNotificationsUpdate.Delete(type, uniqueId))


    /**
     * Goes through the processor so the id is looked up against the latest repository state on the
     * notifications scheduler.
     */
    fun cancelNotification(notificationId: Int) {
        cancelProcessor.onNext(notificationId)
    }

    fun deleteAllForType(type: String) {
        update(InternalNotificationsUpdate.DeleteAllForType(type))
    }

    /**
     * Clears shown notifications and repository contents directly, without an
     * InternalNotificationsUpdate.
     */
    fun cancelAllNotifications() {
        notificationManager.cancelAll()
        repository.cancelAll()
    }

    fun addNotification(notificationDataWithImage: NotificationDataWithImageFlows) {
        val notificationData = notificationDataWithImage.notificationData

        val currentNotifications = currentNotifications

        Log.i("TEST_NOTIFICATION", "count currentNotifications: ${currentNotifications.size}")
        currentNotifications.forEach { notification ->
            Log.i("TEST_NOTIFICATION", "notification: ${notification.notificationData.pushType} ${notification.notificationData.priority}")
        }

        // Rejected notifications are dropped without any further action.
        if (!validate(notificationData, currentNotifications)) {
            return
        }

        removeLowPriorityPushesIfNeed(notificationData, currentNotifications)

        // A stream-end push is never shown; it only removes stored entries with the same
        // videoStreamId.
        if (notificationData.type == PushNames.VIDEO_STREAM_END.name) {
            removeFinishedStreamPushIfExist(currentNotifications, notificationData)
            return
        }

        // Strategies that don't need storage are shown directly, bypassing the repository, and
        // raise the shortcut counter by one; unknown types and stored strategies go through
        // onAddNotificationProcessor.
        getStrategy(notificationData.type)?.let {
            if (!it.needSaveInStorage && !enableOnlyAppNotification) {
                showNotification(applyId(notificationDataWithImage))
                shortcutStateProcessor.onNext(ShortcutState(ShortcutState.Type.INCREASE))
                return@addNotification
            }
        }
        onAddNotificationProcessor.onNext(applyId(notificationDataWithImage))
    }

    private fun removeLowPriorityPushesIfNeed(
        notificationData: NotificationData,
        currentNotifications: List<NotificationDataWithImages>
    ) {
        // Acts only when the new notification has a priority and at least two stored notifications
        // have one.
        val currentPriority = notificationData.priority ?: return
        val notificationDataList = currentNotifications.map { it.notificationData }
            .filter { it.priority != null }
        if (notificationDataList.size > 1) {
            // compareValues orders ascending, so first() takes the smallest priority value; e.g.
            // stored priorities [3, 1, 1] give 1 with a count of 2.
            val maxPriority = notificationDataList
                .sortedWith { o1, o2 -> compareValues(o1.priority, o2.priority) }
                .first().priority ?: return

            val maxPriorityPushCount = notificationDataList.count { it.priority==maxPriority }
            if (maxPriorityPushCount > 1) {
                // Walks the stored list from its end, skips the last entry (index 0 after
                // reversing) and deletes each other entry whose priority is not above the new one;
                // e.g. new priority 2 over stored [3, 1, 1] skips the last 1, deletes the middle 1
                // and keeps 3.
                notificationDataList.reversed()
                    .forEachIndexed { index, currentPush ->
                        Log.i("TEST_NOTIFICATION", "index: $index currentPush: ${currentPush.pushType}")
                        if (index > 0) {
                            val priority = currentPush.priority
                            if (priority != null && currentPriority >= priority) {
                                Log.i(
                                    "TEST_NOTIFICATION",
                                    "deleteNotification index: $index currentPush: ${currentPush.pushType}"
                                )
                                deleteNotification(currentPush.type, currentPush.uniqueId)
                            }
                        }
                    }
            } else {
                // With a single entry holding the smallest value, that entry is deleted whatever
                // the new notification's priority is.
                val notification = notificationDataList
                    .sortedWith { o1, o2 -> compareValues(o1.priority, o2.priority) }
                    .first()
                deleteNotification(notification.type, notification.uniqueId)
            }
        }
    }

    private fun removeFinishedStreamPushIfExist(
        currentNotifications: List<NotificationDataWithImages>,
        notificationData: NotificationData
    ) {
        // Both sides yield null when the bundle or key is missing, and null equals null, so a push
        // without videoStreamId matches stored entries without one.
        val pushStreamId = notificationData.bundle?.get("videoStreamId")
        currentNotifications.forEach { notificationDataWithImages ->
            notificationDataWithImages.notificationData.apply {
                if (bundle?.get("videoStreamId") == pushStreamId) {
                    deleteNotification(type, uniqueId)
                }
            }
        }
    }

    private fun handelAddNotifications() {
        val disposable = onAddNotificationProcessor
                .onBackpressureBuffer()
                .observeOn(Schedulers.io())
                .flatMapMaybe { ndWithImage ->
                    val imageFlows = ndWithImage.imageFlows
                    val imageFlow = imageFlows.imageFlow
                    val bigImageFlow = imageFlows.bigImageFlow
                    // Waits at most 100 ms for the first state of each flow, so the notification
                    // is stored quickly with stub or empty images if needed; flatMapMaybe runs
                    // these concurrently, so stored order can differ from arrival order.
                    val pairs: Maybe<Pair<NotificationImageState, NotificationImageState>> =
                            Maybe.zip(takeOneOrDefault(imageFlow),
                                    takeOneOrDefault(bigImageFlow),
                                    { t1, t2 -> t1 to t2 })
                    return@flatMapMaybe pairs.map { notificationImages ->
                        //подписываемся на апдейт картинок, если сейчас получили заглушки
                        if (!ndWithImage.notificationData.isGroupNotification()) {
                            // A flow that already gave a real image is passed as null, so that
                            // image is reused as the current one; group notifications never get
                            // this later image update.
                            imageLoadHandler.updateWhenImagesAreLoaded(ndWithImage,
                                    if (notificationImages.first.isStub) imageFlow else null,
                                    if (notificationImages.second.isStub) bigImageFlow else null,
                                    notificationImages.first.image,
                                    notificationImages.second.image)
                        }

                        return@map NotificationDataWithImages(ndWithImage.notificationData, notificationImages)
                    }
                }
                .subscribe({ notificationData ->
                    update(InternalNotificationsUpdate.Add(notificationData))
                }, crashConsumer::logThrowable)
        disposable.storeToComposite(compositeDisposable)
    }

    private fun parseNotificationsUpdates() {
        // Both old and new lists of each repository state are regrouped by joinNotificationList,
        // turned into a NotificationsBuilderState and rendered by handleUpdateState.
        val parsedNotifications = repository.getNotifications()
                .onBackpressureBuffer()
                .map(this::toCurrentNotificationState)
        val builderStates = parsedNotifications.toNotificationsBuilderState().subscribeOn(notificationsScheduler)
        val disposable = builderStates
                .subscribe(this::handleUpdateState, crashConsumer::logThrowable)
        disposable.storeToComposite(compositeDisposable)
    }

    private fun handleCancelEvents() {
        // withLatestFrom drops a cancel id that arrives before the repository has emitted any
        // state.
        val disposable = cancelProcessor
                .withLatestFrom(repository.getNotifications(), BiFunction<Int, NotificationsState, Pair<Int, NotificationsState>> { toCancel, state -> toCancel to toCurrentNotificationState(state) })
                .subscribeOn(notificationsScheduler)
                .subscribe({ (toCancel, state) ->
                    val index = state.new.indexOfFirst { notificationDataWithImages ->
                        notificationDataWithImages.getNotificationId() == toCancel
                    }
                    // Ids that are not in the joined new list are ignored.
                    if (index == -1) {
                        return@subscribe
                    }

                    val (notificationData) = state.new[index]
                    val strategy = getStrategy(notificationData.type)

                    // The app notification cannot be removed through a cancel event.
                    if (strategy?.isAppNotification == true) {
                        return@subscribe
                    }

                    // Cancelling a group removes every stored entry of its type, while a single
                    // notification removes only its type and uniqueId.
                    if (notificationData.isGroupNotification()) {
                        deleteAllForType(notificationData.type)
                    } else {
                        deleteNotification(notificationData.type, notificationData.uniqueId)
                    }
                }, crashConsumer::logThrowable)
        disposable.storeToComposite(compositeDisposable)
    }

    private fun handleLoadImages() {
        val disposable = imageLoadHandler.onLoadFlow
                .map { InternalNotificationsUpdate.UpdateWithImages(it) }
                .subscribe({ update(it) }, crashConsumer::logThrowable)
        disposable.storeToComposite(compositeDisposable)
    }

    private fun update(update: InternalNotificationsUpdate) {
        // Every list change goes through the repository; the resulting states come back through
        // getNotifications into parseNotificationsUpdates.
        repository.update(update)
    }

    private fun toCurrentNotificationState(state: NotificationsState): NotificationsState {
        // Only the lists are joined; typeToUpdate and headsUp pass through unchanged.
        return NotificationsState(
                joinNotificationList(state.old),
                joinNotificationList(state.new),
                state.typeToUpdate,
                state.headsUp
        )
    }

    private fun Flowable<NotificationsState>.toNotificationsBuilderState(): Flowable<NotificationsBuilderState> {
        return this.map { notificationsState ->
            val toCancel = (notificationsState.old.map {
                it.getNotificationId()
            }) - (notificationsState.new.map {
                it.getNotificationId()
            })

            NotificationsBuilderState(toCancel, notificationsState.new, notificationsState.typeToUpdate, notificationsState.headsUp)
        }
    }

    private fun join(list: List<NotificationDataWithImages>): List<NotificationDataWithImages> {
        if (list.isEmpty()) {
            return list
        }

        // The join function of the last entry's strategy handles the whole list; an unknown type
        // yields an empty list, so those entries vanish from the state.
        return getStrategy(list.last().notificationData.type)
                ?.join
                ?.invoke(list, strategies)
                ?: listOf()
    }

    private fun handleUpdateState(builderState: NotificationsBuilderState) {
        builderState.toCancel.forEach { notificationManager.cancel(it) }

        // number of skipped items so far, used to find the last item of the full list
        var filteredCount = 0
        // Keeps entries of typeToUpdate, or of every type when it is empty, and drops invisible
        // ones, or all of them while enableOnlyAppNotification is set.
        val notificationInfos = builderState.new
                .asSequence()
                .filter { notificationData ->
                    val fromGroup = notificationData.notificationData.type == builderState.typeToUpdate || builderState.typeToUpdate.isEmpty()
                    val visible = !notificationData.notificationData.invisible && !enableOnlyAppNotification && fromGroup
                    if (!visible) {
                        filteredCount++
                    }
                    visible
                }
                .mapIndexedNotNull { index, notificationData ->
                    val images = notificationData.images
                    // The sequence is lazy, so filteredCount counts only the items skipped before
                    // this one; heads-up thus goes only to the last item of the full list, e.g.
                    // size 5 with one earlier skip matches index 3.
                    val notification =
                            createNotification(notificationData.notificationData,
                                    images.first.image to images.second.image,
                                    builderState.headsUp && index == builderState.new.size - 1 - filteredCount)
                                    ?: return@mapIndexedNotNull null
                    val notificationId = notificationData.getNotificationId()

                    NotificationInfo(notificationId, notification, false)
                }.toMutableList()

        // The app notification and the shortcut counter are handled only while this config flag is
        // on.
        if (Config.SHOW_SYSTEM_NOTIFICATION.boolean) {
            // The app notification is appended to the full new list and joined, so its counter
            // comes from the strategy's join; a counter above 0 sets the shortcut count, otherwise
            // the shortcut is removed.
            prepareAppNotification(builderState.new)?.notificationData?.let { appNotification ->
                val shortcutType = if (appNotification.counter > 0) {
                    ShortcutState.Type.SET
                } else ShortcutState.Type.REMOVE
                val count = appNotification.counter

                shortcutStateProcessor.onNext(ShortcutState(shortcutType, count))

                if (isNeedShowAppNotification(appNotification)) {
                    createNotification(appNotification,
                            null to null, false)
                            ?.let {
                                val notificationId = appNotification.notificationId
                                notificationInfos.add(NotificationInfo(notificationId, it, true))
                            }
                }
            }
        }

        // Shown in list order, with the app notification last.
        notificationInfos.forEach { showNotification(it.notificationId, it.notification, it.isAppNotification) }
    }

    /**
     * Used for strategies that skip storage: it waits with no time limit for the first non-stub
     * image of each flow, or an empty state if a flow completes without one, then shows the
     * notification as heads-up.
     */
    private fun showNotification(notificationData: NotificationDataWithImageFlows) {
        val imageFlows = notificationData.imageFlows
        val maybe: Maybe<NotificationDataWithImages> = Maybe.zip(
                takeRealImageOrNull(imageFlows.imageFlow),
                takeRealImageOrNull(imageFlows.bigImageFlow),
                BiFunction { t1: NotificationImageState, t2: NotificationImageState -> NotificationDataWithImages(notificationData.notificationData, t1 to t2) })

        // doFinally may run before the disposable is stored, so a disposable that is already
        // finished is deleted from the composite right after it is added.
        val disposableCleaner = DisposableCleaner()

        val disposable = maybe.doOnError(crashConsumer::logThrowable)
                .onErrorComplete()
                .doFinally { disposableCleaner.clean(compositeDisposable) }
                .subscribe { notification -> showNotification(notification) }

        disposableCleaner.disposable = disposable
        disposable.storeToComposite(compositeDisposable)
        if (disposable.isDisposed) compositeDisposable.delete(disposable)
    }

    private fun showNotification(notificationData: NotificationDataWithImages) {
        val (notificationData1, images) = notificationData
        val notification = createNotification(notificationData1,
                images.first.image to images.second.image, true) ?: return
        showNotification(notificationData.notificationData.notificationId,
                notification, false)
    }

    /**
     * Exceptions from notify are swallowed, and the app notification is published only when notify
     * succeeds.
     */
    private fun showNotification(notificationId: Int, notification: Notification, appNotification: Boolean) {
        try {
            notificationManager.notify(notificationId, notification)
            if (appNotification) {
                appNotificationProcessor.onNext(notificationId to notification)
            }
        } catch (t: Throwable) {
            // failures to show a notification are ignored
        }

    }

    private fun createNotification(notificationData: NotificationData, images: Pair<Bitmap?, Bitmap?>, headsUp: Boolean): Notification? {
        // Notifications of unregistered types are never built.
        val strategy = getStrategy(notificationData.type) ?: return null
        return notificationBuilder.build(notificationData, images, headsUp, strategy)
    }

    private fun prepareAppNotification(list: List<NotificationDataWithImages>): NotificationDataWithImages? {
        // Returns null until addStrategy has registered an app-notification strategy.
        val appNotification = appNotification ?: return null
        val data = NotificationDataWithImages(appNotification, NotificationImageState(null, false) to NotificationImageState(null, false))
        return join(list + data).lastOrNull()
    }

    private fun isNeedShowAppNotification(notificationData: NotificationData): Boolean {
        // Requires a non-empty type after joining and at least one subscriber of
        // appNotificationProcessor.
        return notificationData.type.isNotEmpty() && appNotificationProcessor.hasSubscribers()
    }

    private fun validate(notificationData: NotificationData, currentNotifications: List<NotificationDataWithImages>): Boolean {
        // A prioritised notification is rejected when two or more stored ones have a strictly
        // higher priority; a single higher one still lets it through.
        notificationData.priority?.let { currentPriority ->
            val notificationDataList = currentNotifications.map { it.notificationData }
                .filter { it.priority != null && it.priority!!>currentPriority }
            if (notificationDataList.size > 1) {
                return false
            }
        }
        // Unknown types are rejected on every Android version.
        val strategy = getStrategy(notificationData.type) ?: return false
        if (isAndroidOAndAbove()) {
            //Проверку показа делаем системой
            return true
        }
        val preferenceKeys = strategy.systemSettings.preferenceKeys

        // Below Android O, needValidate false skips both the hook and the preference check.
        if (!strategy.needValidate) {
            return true
        }

        if (!strategy.validationHook()) {
            return false
        }

        // Push notifications check the push setting and others the online setting; a missing key
        // allows showing.
        return if (notificationData.fromPush) {
            preferenceKeys[SettingTypes.PUSH_SETTING]?.let { it.get(preference) } ?: true
        } else {
            preferenceKeys[SettingTypes.ONLINE_SETTING]?.let { it.get(preference) } ?: true
        }
    }

    private fun isAndroidOAndAbove(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
    }

    private fun applyId(notificationDataWithImageFlows: NotificationDataWithImageFlows): NotificationDataWithImageFlows {
        // Unknown types borrow the default strategy's id function and visibility but keep their
        // own type; with no default strategy the data is returned unchanged.
        var strategy = getStrategy(notificationDataWithImageFlows.notificationData.type)
        if (strategy == null) {
            strategy = getStrategy(defaultStrategyType) ?: return notificationDataWithImageFlows
        }

        // A uniqueId of 0 or less is replaced by the user's id, or by 0 without a user; e.g.
        // uniqueId 0 with user 42 gives uniqueId 42.
        val uniqueId = if (notificationDataWithImageFlows.notificationData.uniqueId > 0) notificationDataWithImageFlows.notificationData.uniqueId
        else notificationDataWithImageFlows.notificationData.user?.userId ?: 0L

        val notificationData = notificationDataWithImageFlows.notificationData
                .copy(notificationId = strategy.notificationIdFunction.invoke(strategy.index, uniqueId).toInt(),
                        uniqueId = uniqueId)

        return notificationDataWithImageFlows.copy(notificationData =
        if (strategy.invisibleNotification)
            notificationData.copy(invisible = true)
        else notificationData
        )
    }

    private fun takeOneOrDefault(flow: Flowable<NotificationImageState>): Maybe<NotificationImageState> {
        // A flow that emits nothing within 100 ms or completes empty gives an empty non-stub
        // state, so zip always gets a value.
        return flow.firstElement()
                .timeout(100, TimeUnit.MILLISECONDS, Maybe.just(NotificationImageState(null, false)))
                .defaultIfEmpty(NotificationImageState(null, false))
    }

    private fun takeRealImageOrNull(flow: Flowable<NotificationImageState>): Maybe<NotificationImageState> {
        return flow.filter { !it.isStub }
                .firstElement()
                .defaultIfEmpty(NotificationImageState(null, false))
    }

    private fun joinNotificationList(list: List<NotificationDataWithImages>): List<NotificationDataWithImages> {
        // Sorts by time, groups by type, joins each group through its strategy, concatenates and
        // sorts by time again; the takeIf guard keeps reduce from running on an empty collection,
        // which would throw.
        return list.asSequence()
            .sortedBy { it.notificationData.time }
            .groupBy { it.notificationData.type }
            .values
            .filter { it.isNotEmpty() }
            .map { join(it) }
            .takeIf { it.isNotEmpty() }
            ?.reduce { t1, t2 -> t1 + t2 }
            ?.sortedBy { it.notificationData.time }
            ?: listOf()
    }

    /**
     * Errors go to crashConsumer; the returned Disposable is not added to compositeDisposable, so
     * the caller must dispose it.
     */
    fun <T : Any?> subscribeWithLogError(flowable: Flowable<T>, consumer: (T) -> Unit): Disposable =
        flowable.subscribe(
                {
                    consumer(it)
                },
                {
                    crashConsumer.logThrowable(it)
                }
        )

    fun cancelPushNotifications() {
        update(InternalNotificationsUpdate.DeletePushNotifications())
    }

    /**
     * Returns null for types no strategy was registered for.
     */
    fun getStrategy(type: String): NotificationStrategy? {
        return repository.getStrategy(type)
    }

    /**
     * Takes effect on the next handled state and the next addNotification call.
     */
    fun setEnableOnlyAppNotification(enable: Boolean) {
        enableOnlyAppNotification = enable
    }
}
