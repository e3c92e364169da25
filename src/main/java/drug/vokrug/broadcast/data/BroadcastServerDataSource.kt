/*
 * Turns broadcast and notice operations into server commands and turns their untyped array replies
 * into domain answer objects. Three server pushes are listened to from construction on, parsed
 * with the server data parser, and republished through behavior processors whose flows replay the
 * latest push; destroy drops those listeners. Each request returns a Maybe that maps any failure
 * to an answer instead of erroring: ERROR for a DgvgRemoteException and TIMEOUT otherwise. Notice
 * requests are limited to one in flight per place code through a shared map. Purchases given a
 * unique value send without awaiting a reply and take their answer from a later push on the same
 * command.
 */
package drug.vokrug.broadcast.data

import drug.vokrug.DgvgRemoteException
import drug.vokrug.IServerDataParser
import drug.vokrug.RequestResult
import drug.vokrug.billing.Balance
import drug.vokrug.broadcast.domain.CreateNoticeAnswer
import drug.vokrug.broadcast.domain.CreateNoticeTemplateAnswer
import drug.vokrug.broadcast.domain.DeleteNoticePush
import drug.vokrug.broadcast.domain.NewBroadcastsPush
import drug.vokrug.broadcast.domain.NewNoticePush
import drug.vokrug.broadcast.domain.RequestNoticesAnswer
import drug.vokrug.broadcast.domain.SubscribeToBroadcastAnswer
import drug.vokrug.handleThrowable
import drug.vokrug.server.data.IServerDataSource
import drug.vokrug.storeToComposite

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Uses the server source to send and listen, and the parser to turn raw arrays into broadcasts,
 * notices and users.
 */
class BroadcastServerDataSource @Inject constructor(
        private val serverDataSource: IServerDataSource,
        private val serverDataParser: IServerDataParser
) : IBroadcastDataSource {

    /**
     * The subscribe-to-broadcast command is used both as a request and as a push. The
     * create-notice and create-notice-template commands are also listened to as pushes in the
     * purchase flows.
     */
    companion object {
        private const val COMMAND_SUBSCRIBE_TO_BROADCAST   = 200

        private const val COMMAND_GET_NOTICES              = 27
        private const val COMMAND_NEW_NOTICE               = 29
        private const val COMMAND_CREATE_NOTICE            = 55
        private const val COMMAND_COMPLAINT_NOTICE         = 84
        private const val COMMAND_NOTICE_DELETED           = 43
        private const val COMMAND_CREATE_NOTICE_TEMPLATE   = 163
    }

    /**
     * Maps each place code to an in-progress flag, and a missing key counts as not in progress.
     * Access is synchronized on the map itself, because the flag is set on the caller's thread
     * while stream callbacks clear it, possibly on other threads.
     */
    private val noticesRequestInProgress = hashMapOf<String, Boolean>()

    /**
     * Holds the three push listeners started in init, so destroy can drop them all at once.
     */
    private val subscriptions = CompositeDisposable()
    /**
     * A BehaviorProcessor hands each new subscriber the last push, so a late subscriber still sees
     * the most recent broadcast list.
     */
    private val newBroadcastsPushProcessor = BehaviorProcessor.create<NewBroadcastsPush>()
    override val newBroadcastsPushFlow: Flowable<NewBroadcastsPush> = newBroadcastsPushProcessor
    private val newNoticePushProcessor = BehaviorProcessor.create<NewNoticePush>()
    override val newNoticePushFlow: Flowable<NewNoticePush> = newNoticePushProcessor
    private val deleteNoticePushProcessor = BehaviorProcessor.create<DeleteNoticePush>()
    override val deleteNoticePushFlow: Flowable<DeleteNoticePush> = deleteNoticePushProcessor

    /**
     * Listening starts in the constructor, so a push that arrives before anyone subscribes to the
     * flows is still kept as the latest value.
     */
    init {
        // The first element of this push is ignored. The second must be an array that the parser
        // reads as broadcasts, and errors go to handleThrowable.
        serverDataSource.listen(COMMAND_SUBSCRIBE_TO_BROADCAST)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { (_, broadcasts) ->
                            val push = NewBroadcastsPush(
                                    serverDataParser.parseBroadcasts(broadcasts as Array<Any?>)
                            )
                            newBroadcastsPushProcessor.onNext(push)
                        },
                        { handleThrowable(it) }
                ).storeToComposite(subscriptions)
        serverDataSource.listen(COMMAND_NEW_NOTICE)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        { data ->
                            val (notices, users) = serverDataParser.parseNotices(arrayOf(data[0]))
                            // The single notice at data[0] is wrapped in a one-element array for
                            // the parser. Both the full list and this reply-only subset go into
                            // the push. For example, if parsing gives three notices and one has
                            // repliedNotice set, notices has 3 items and normalizedNotices has 1.
                            val normalizedNotices = notices.filter {
                                it.repliedNotice != null
                            }
                            // the third element is optional in the push
                            val push = NewNoticePush(
                                    data[1] as String,
                                    if (data.size > 2) data[2] as String else "",
                                    notices,
                                    normalizedNotices,
                                    users
                            )
                            newNoticePushProcessor.onNext(push)
                        },
                        { handleThrowable(it) }
                ).storeToComposite(subscriptions)
        // This push carries only the deleted notice id, as its first element, which must be a
        // Long.
        serverDataSource.listen(COMMAND_NOTICE_DELETED)
                .subscribeOn(Schedulers.io())
                .subscribe (
                    {(noticeId) ->
                        val push = DeleteNoticePush(noticeId as Long)
                        deleteNoticePushProcessor.onNext(push)
                    },
                    { handleThrowable(it) }
                ).storeToComposite(subscriptions)
    }

    /**
     * The processors are not completed, so subscribers to the flows stay attached but receive no
     * further pushes.
     */
    override fun destroy() {
        subscriptions.clear()
    }


    /**
     * Sends the subscribe and themed flags along with the place code. A reply of unread-place
     * count and broadcasts becomes SUCCESS, and every failure, including a cast failure in map,
     * becomes an answer rather than an error.
     */
    override fun subscribeToBroadcast(placeCode: String, themed: Boolean, subscribe: Boolean): Maybe<SubscribeToBroadcastAnswer> {
        return serverDataSource.request(
                COMMAND_SUBSCRIBE_TO_BROADCAST,
                arrayOf(subscribe, themed),
                placeCode
        )
                .subscribeOn(Schedulers.io())
                .map { (unreadPlaces, broadcasts) ->
                    SubscribeToBroadcastAnswer(
                            RequestResult.SUCCESS,
                            unreadPlaces as Long,
                            serverDataParser.parseBroadcasts(broadcasts as Array<Any?>)
                    )
                }
                .onErrorReturn {
                    // Only a DgvgRemoteException counts as a server error. Every other failure,
                    // such as a timeout or a parse failure, is reported as TIMEOUT.
                    when (it) {
                        is DgvgRemoteException -> SubscribeToBroadcastAnswer(RequestResult.ERROR)
                        else -> SubscribeToBroadcastAnswer(RequestResult.TIMEOUT)
                    }
                }
    }

    override fun requestNotices(placeCode: String, limit: Long, noticeDate: Long?, regionCode: String, themeCode: String): Maybe<RequestNoticesAnswer> {
        // Only one notice request may run per place code. A second call for the same place gets
        // IN_PROGRESS at once. The flag is set before the request is subscribed, and it is cleared
        // when the request ends, fails or is disposed.
        synchronized(noticesRequestInProgress) {
            // The check and the set happen inside one synchronized block, so two concurrent calls
            // for the same place can't both pass.
            if (noticesRequestInProgress[placeCode] == true) {
                return Maybe.just(RequestNoticesAnswer(RequestResult.IN_PROGRESS))
            }
            noticesRequestInProgress[placeCode] = true
        }
        return serverDataSource.request(
                COMMAND_GET_NOTICES,
                when (noticeDate) {
                    // The optional date follows the limit. For example, limit 20 with date 1000
                    // sends [20, 1000], and with no date it sends [20].
                    null -> arrayOf(limit)
                    else -> arrayOf(limit, noticeDate)
                },
                when (themeCode.isEmpty()) {
                    // An empty theme code is left out, so the argument is [regionCode] rather than
                    // [regionCode, ""].
                    true -> arrayOf(regionCode)
                    false -> arrayOf(regionCode, themeCode)
                }
        )
                .subscribeOn(Schedulers.io())
                .map { (requestData, placeData) ->
                    synchronized(noticesRequestInProgress) { noticesRequestInProgress[placeCode] = false }

                    // The first reply element is metadata, and its index 1 holds the has-more
                    // flag. The second element is the place data that the parser reads as notices
                    // and users.
                    val responseData = requestData as Array<Any>
                    val hasMore = responseData[1] as Boolean
                    val (notices, users) = serverDataParser.parseNotices(placeData as Array<Any?>)

                    RequestNoticesAnswer(RequestResult.SUCCESS, notices, users, hasMore)
                }
                .onErrorReturn {
                    // The flag is cleared here and in map, not only in doFinally. doFinally runs
                    // after the answer has reached the subscriber, so without these a subscriber
                    // that asks again on receiving the answer would get IN_PROGRESS.
                    synchronized(noticesRequestInProgress) { noticesRequestInProgress[placeCode] = false }

                    when (it) {
                        is DgvgRemoteException -> RequestNoticesAnswer(
                                RequestResult.ERROR
                        )
                        else -> RequestNoticesAnswer(
                                RequestResult.TIMEOUT
                        )
                    }
                }
                .doFinally {
                    // Covers disposal before any result arrives, when neither map nor
                    // onErrorReturn runs.
                    synchronized(noticesRequestInProgress) { noticesRequestInProgress[placeCode] = false }
                }
    }

    /**
     * Sends a complaint about the notice without waiting for or reporting any result.
     */
    override fun reportNotice(noticeId: Long) {
        serverDataSource.requestWithIgnoreResult(COMMAND_COMPLAINT_NOTICE, noticeId)
    }

    /**
     * The first push on [command] whose result code is not 1, listened to at once, so a push that
     * comes before the request is sent is kept for the later subscriber.
     */
    private fun listenPushAnswer(command: Int): Maybe<Array<Any>> {
        // The result code is read from the first push element as a Long. A push whose code is 1 is
        // skipped, and the next push on the command is taken instead.
        val pushAnswer = serverDataSource.listen(command)
                .filter { (resultCode) ->
                    resultCode as Long != 1L //фильтруем пуши о нехватки денег на счету
                }
                .firstElement()
                .cache()
        // The empty subscription starts listening at once, and cache replays the single element,
        // completion or error to the later subscriber. The empty error callback keeps a failure
        // from surfacing as unhandled here.
        pushAnswer.subscribe({}, {})
        return pushAnswer
    }

    /**
     * With a unique value, the answer comes from a push. Without one, a normal request and reply
     * is used, with the null unique passed as an argument. In both cases the answer array is
     * purchase id, balance array and price.
     */
    override fun purchaseNotice(
        regionCode: String, themeCode: String, repliedNoticeId: Long, text: String,
        unique: Long?, isFreeAction: Boolean,
    ): Maybe<CreateNoticeAnswer> {
        val answerGetter: Maybe<Array<Any>> = if (unique != null) {
            val pushAnswer = listenPushAnswer(COMMAND_CREATE_NOTICE)
            // Only a free action appends the flag, as true, after the replied notice id; the paid
            // call has one argument fewer.
            when(isFreeAction) {
                true ->
                    serverDataSource.requestWithIgnoreResult(
                        COMMAND_CREATE_NOTICE,
                        when (themeCode.isEmpty()) {
                            true -> arrayOf(regionCode, text)
                            false -> arrayOf(regionCode, text, themeCode)
                        },
                        unique,
                        repliedNoticeId,
                        isFreeAction
                    )
                false ->
                    serverDataSource.requestWithIgnoreResult(
                        COMMAND_CREATE_NOTICE,
                        when (themeCode.isEmpty()) {
                            true -> arrayOf(regionCode, text)
                            false -> arrayOf(regionCode, text, themeCode)
                        },
                        unique,
                        repliedNoticeId
                    )
            }

            // The request above is fire-and-forget, so the answer is taken from the first push on
            // the same command whose result code is not 1. That push then completes this Maybe.
            // The listener was attached before the request was sent.
            pushAnswer
        } else {
            // Without a unique value, the reply to the request itself is the answer, so no push
            // listener is set up.
            serverDataSource.request(
                    COMMAND_CREATE_NOTICE,
                    when (themeCode.isEmpty()) {
                        true -> arrayOf(regionCode, text)
                        false -> arrayOf(regionCode, text, themeCode)
                    },
                    unique,
                    repliedNoticeId
            )
        }
        // A reply with fewer than three elements, or with wrong types, makes map throw, and
        // onErrorReturn turns that into TIMEOUT.
        return answerGetter
                .subscribeOn(Schedulers.io())
                .map { (purchaseId, balance, price) ->
                    CreateNoticeAnswer(
                            RequestResult.SUCCESS,
                            purchaseId as Long,
                            Balance(balance as Array<Long>),
                            price as Long
                    )
                }
                .onErrorReturn {
                    when (it) {
                        is DgvgRemoteException -> CreateNoticeAnswer(
                                RequestResult.ERROR
                        )
                        else -> CreateNoticeAnswer(
                                RequestResult.TIMEOUT
                        )
                    }
                }
    }

    /**
     * Makes the same push-or-reply choice as purchaseNotice. Here the arguments are the region
     * code followed by an array led by the template id, and the answer holds only the purchase id
     * and the balance.
     */
    override fun purchaseNoticeTemplate(
        regionCode: String,
        themeCode: String,
        repliedNoticeId: Long,
        templateId: Long,
        unique: Long?,
        isFreeAction: Boolean
    ): Maybe<CreateNoticeTemplateAnswer> {

        val answerGetter: Maybe<Array<Any>> = if(unique != null) {
            val pushAnswer = listenPushAnswer(COMMAND_CREATE_NOTICE_TEMPLATE)
            when(isFreeAction) {
                // The free-action call always sends the theme code and the flag as separate
                // trailing arguments, even when the theme is empty. The paid call below puts the
                // theme inside the array, and only when it is non-empty.
                true -> {
                    serverDataSource.requestWithIgnoreResult(
                        COMMAND_CREATE_NOTICE_TEMPLATE,
                        regionCode,
                        arrayOf(templateId, unique , repliedNoticeId),
                        themeCode,
                        isFreeAction
                    )
                }
                false -> {
                    serverDataSource.requestWithIgnoreResult(
                        COMMAND_CREATE_NOTICE_TEMPLATE,
                        regionCode,
                        when(themeCode.isEmpty()) {
                            true -> arrayOf(templateId, unique, repliedNoticeId)
                            false -> arrayOf(templateId, unique, repliedNoticeId, themeCode)
                        }
                    )
                }
            }

            // The listener was attached on the caller's thread before the request was sent.
            pushAnswer

        } else {
            // Without a unique value, 0L takes its place in the array, and a non-empty theme code
            // is sent as a separate trailing argument.
            if(themeCode.isEmpty()) {
                serverDataSource.request(
                        COMMAND_CREATE_NOTICE_TEMPLATE,
                        regionCode,
                        arrayOf(templateId, 0L, repliedNoticeId)
                )
            } else {
                serverDataSource.request(
                        COMMAND_CREATE_NOTICE_TEMPLATE,
                        regionCode,
                        arrayOf(templateId, 0L, repliedNoticeId),
                        themeCode
                )
            }
        }
        // Only the purchase id and the balance are destructured. Failures, including cast
        // failures, become ERROR or TIMEOUT by the same rule as in purchaseNotice.
        return answerGetter
                .map { (purchaseId, balance) ->
                    CreateNoticeTemplateAnswer(
                            RequestResult.SUCCESS,
                            purchaseId as Long,
                            Balance(balance as Array<Long>)
                    )
                }
                .onErrorReturn {
                    when (it) {
                        is DgvgRemoteException -> CreateNoticeTemplateAnswer(
                                RequestResult.ERROR
                        )
                        else -> CreateNoticeTemplateAnswer(
                                RequestResult.TIMEOUT
                        )
                    }
                }
    }
}
