/*
 * Keeps the signed-in user's friends and friendship requests in sync with the server and answers
 * queries about them. On each login or relogin it reloads the friend list and the outgoing
 * requests. Both are fetched in chunks, and each answer that reports more data starts the next
 * fetch from the count already received. Results go into the friends repository and the shared
 * user cache, and Rx flows built over the repository's friend and online sets feed sorted online
 * and offline lists. Every subscription is collected in one CompositeDisposable.
 */
package com.lannetia.friends.domain

import drug.vokrug.INotificationStorageDecorator
import drug.vokrug.annotations.UserScope
import drug.vokrug.handleThrowable
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.login.ILoginService
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.FriendListUpdate
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import java.util.Comparator

import javax.inject.Inject

import kotlin.Result

@UserScope
class FriendsUseCases @Inject constructor(
    private val userUseCases: IUserUseCases,
    private val friendsRepository: IFriendsRepository,
    private val configUseCases: IConfigUseCases,
    loginService: ILoginService,
    private val notificationStorage: INotificationStorageDecorator,
) : IFriendsUseCases {

    /**
     * Collects the login subscription and every chunk-fetch subscription started by the two result
     * handlers.
     */
    private val requests = CompositeDisposable()
    private val chunkLimit: Long
    private val friendsListChunkLimit: Long

    init {
        // Falls back to 50 requests per chunk when the JSON config yields no value.
        chunkLimit = configUseCases.getJson(Config.CHUNK_LIMIT_FRIENDS, FriendsChunkLimitConfig::class.java)?.chunkLimit ?: 50L
        friendsListChunkLimit = Config.FRIENDS_LIST_CHUNK_SIZE.getLong()

        val statesFlow = loginService.getLoginState()
            .observeOn(Schedulers.io())
            .filter { it in arrayOf(ILoginService.LoginState.LOGIN, ILoginService.LoginState.RELOGIN) }
        val disposable = statesFlow
            .subscribe(
                {
                    loadFriendsList()
                    // Incoming requests are not reloaded here. They are fetched on demand through
                    // updateIncomingFriendshipRequests.
                    loadFriendshipRequests(FriendshipRequestDirection.OUTGOING)
                },
                { handleThrowable(it) }
            )
        requests.add(disposable)
    }

    private fun loadFriendshipRequests(direction: FriendshipRequestDirection) {
        when (direction) {
            FriendshipRequestDirection.OUTGOING -> {
                // The stored list is cleared before fetching from offset 0, so a reload replaces
                // old entries instead of appending to them.
                friendsRepository.clearOutgoingFriendshipRequestList()
            }
            FriendshipRequestDirection.INCOMING -> {
                friendsRepository.clearIncomingFriendshipRequestList()
            }
            else -> {}
        }
        val params = FriendshipListRequestParams(chunkLimit, 0L, direction)
        val maybe = friendsRepository.fetchFriendshipRequestList(params)
        handleFriendshipRequestResult(maybe, direction)
    }

    /**
     * Unlike loadFriendshipRequests, this keeps the stored list and fetches one chunk starting at
     * the given offset, with results delivered on the io scheduler.
     */
    private fun updateFriendshipRequests(direction: FriendshipRequestDirection, offset: Long = 0L) {
        val maybe = friendsRepository.fetchFriendshipRequestList(
            FriendshipListRequestParams(
                limit = chunkLimit,
                offset = offset,
                direction = direction
            )
        )
            .observeOn(Schedulers.io())
        handleFriendshipRequestResult(maybe, direction, offset)
    }

    override fun updateIncomingFriendshipRequests() {
        // Resumes after what is already stored. With 30 incoming requests held, the next chunk is
        // fetched from offset 30.
        val offset = friendsRepository.getIncomingFriendshipRequests().size.toLong()
        updateFriendshipRequests(FriendshipRequestDirection.INCOMING, offset)
    }

    /**
     * Handles one chunk of requests. The map step may start the next chunk, and the subscriber
     * stores this chunk's users under the given direction.
     */
    private fun handleFriendshipRequestResult(
        maybe: Maybe<Result<FriendshipListRequestAnswer>>,
        direction: FriendshipRequestDirection,
        offset: Long = 0L
    ) {
        val mapped = maybe.map {
            // A failed Result gives an empty set and hasMore false, so a failure stops the chunk
            // chain without throwing.
            val currentSet = it.map { it.users }.getOrDefault(setOf())
            val hasMore = it.map { it.hasMore }.getOrDefault(false)

            if (hasMore) {
                // Load the next chunk; its result is handled the same way
                val params = FriendshipListRequestParams(
                    limit = chunkLimit,
                    direction = direction,
                    offset = (currentSet.size + offset).toLong(),
                )
                // The users received so far are passed along with the request for the next chunk.
                val maybe = friendsRepository.fetchFriendshipRequestList(params, currentSet)
                handleFriendshipRequestResult(maybe, direction, offset)
            }
            // The original Result is passed on unchanged, so the subscriber below stores this
            // chunk whether or not another fetch was started.
            it
        }
        val disposable = mapped
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe {
                val users = it.map { it.users }.getOrDefault(emptySet())
                // User data is cached first, so the ids added to the repository below already
                // resolve to shared users.
                userUseCases.setSharedUsersFromExtendedUsers(users.toList())
                val userIds = users.map{ it.user.userId }.toSet()
                when (direction) {
                    FriendshipRequestDirection.OUTGOING -> {
                        friendsRepository.addOutgoingFriendshipRequests(userIds)
                    }
                    FriendshipRequestDirection.INCOMING -> {
                        friendsRepository.addIncomingFriendshipRequests(userIds)
                    }
                    else -> {}
                }
            }
        requests.add(disposable)
    }

    override fun loadFriendsList() {
        // Only the chunk size is given here, so the first page starts from the default offset of
        // the params type.
        val params = FriendsListRequestParams(friendsListChunkLimit)
        val maybe = friendsRepository.fetchFriendsList(params)
            .observeOn(Schedulers.io())
        handleFriendsListResult(maybe)
    }

    /**
     * Processes one friend-list page. Follow-up pages are requested until the answer is complete
     * and holds totalCount friends.
     */
    private fun handleFriendsListResult(maybe: Maybe<Result<FriendsListAnswer>>) {
        val mapped = maybe.map {
            // On failure the defaults (complete true, total 0, empty set) make hasMore false, so
            // no further page is requested.
            val complete = it.map { it.complete }.getOrDefault(true)
            val totalCount = it.map { it.totalCount }.getOrDefault(0L)
            val currentSet = it.map { it.friends }.getOrDefault(setOf())

            //intermidiate chunk result
            val hasMore = currentSet.size < totalCount

            if (complete.not() || hasMore) {
                // Load the next chunk; its result is handled the same way
                val params = FriendsListRequestParams(friendsListChunkLimit, currentSet.size.toLong())
                val maybe = friendsRepository.fetchFriendsList(params, currentSet)
                handleFriendsListResult(maybe)
            }
            it
        }
        val disposable = mapped
            .doOnError { handleThrowable(it) }
            .onErrorComplete()
            .subscribe { list ->
                val complete = list.map { it.complete }.getOrDefault(true)
                val totalCount = list.map { it.totalCount }.getOrDefault(0L)
                val friends = list.map { it.friends }.getOrDefault(emptySet())

                //intermidiate chunk result
                val hasMore = friends.size < totalCount
                val userIds = friends.map { it.user.user.userId }.toSet()

                friendsRepository.addFriends(userIds)
                // The list counts as complete when the server says so or when all totalCount
                // friends have arrived.
                friendsRepository.setCompleteFriendsList(complete || hasMore.not())
                // The user cache is sized to the friend total plus a configured margin, so cached
                // friends fit in it.
                userUseCases.setMaxSizeCacheIfNeed(totalCount.toInt() + Config.getInt(Config.MAX_USERS_CACHE_OFFSET))

                // Intermediate pages only record friend ids. Shared user data, online state,
                // option bits and last-online time are applied once the last page arrives.
                if (hasMore) return@subscribe
                userUseCases.setSharedUsersFromExtendedUsers(friends.map { it.user })
                friends.forEach { (simpleUser, isOnline, optionsBitmask, lastOnline) ->
                    val userId = simpleUser.user.userId
                    userUseCases.setUserOnline(userId, isOnline)
                    // The repository's online set is updated as well, which feeds onlineChanges
                    // and the online and offline friend flows.
                    onlineChange(userId, isOnline)
                    userUseCases.setOptionsBitmask(userId, optionsBitmask)
                    userUseCases.setLastTimeOnlineForUser(userId, lastOnline)
                }
            }
        requests.add(disposable)
    }

    /**
     * Emits friends that are in the online set, ordered by the comparator below.
     */
    override val onlineFriends get() =
            createSpecificFriendsSet(
                    Comparator { user1, user2 ->
                        if (userUseCases.isSystemUser(user1.userId)) {
                            // A system user in the first position sorts after the other user,
                            // which places system users at the end.
                            1
                        } else if (userUseCases.isSystemUser(user2.userId)) {
                            -1
                        } else {
                            // Boolean comparison puts false before true, so offline users would
                            // sort ahead of online ones.
                            val compare = userUseCases.isUserOnline(user1.userId).compareTo(userUseCases.isUserOnline(user2.userId))
                            compare
                        }
                    },
                    { online, offline ->  online intersect offline }
            )

    /**
     * Emits friends that are not in the online set, sorted by nick without regard to case.
     */
    override val offlineFriends get() =
            createSpecificFriendsSet(
                    Comparator { user1, user2 ->
                        val compare = user1.nick.lowercase().compareTo(user2.nick.lowercase())
                        compare
                    },
                    { online, offline ->  online - offline }
            )


    /**
     * Emits the ids whose online state changed between two successive online sets.
     */
    override val onlineChanges: Flowable<Set<Long>> get() {
        return friendsRepository
            .getOnlineChanges()
            .onBackpressureLatest()
            .scan(Pair(setOf<Long>(), setOf<Long>())) { oldData, newOnLines ->
                oldData.second to newOnLines
            }
            .map { (oldOnLines, newOnLines) ->
                if (oldOnLines.size >= newOnLines.size) {
                    // When the set did not grow, it emits who went offline: old {1,2} and new {2}
                    // give {1}. When it grew, it emits who came online. The seeded empty pair
                    // makes the first emission an empty set.
                    oldOnLines - newOnLines
                } else {
                    newOnLines - oldOnLines
                }
            }
    }

    override fun onlineChange(userId: Long, online: Boolean) {
        friendsRepository.onlineChange(userId, online)
    }

    override fun friendsCount(): Int {
        return friendsRepository.friendsCount()
    }

    override fun isFriendOnline(userId: Long): Boolean {
        return friendsRepository.isFriendOnline(userId)
    }

    override fun isFamiliar(userId: Long): Boolean {
        return userUseCases.isFamiliar(userId)
    }

    override val outgoingFriendshipRequestsFlow: Flowable<Set<Long>> get() {
        return friendsRepository.getOutgoingFriendshipRequestsFlow()
    }

    override val incomingFriendshipRequestsFlow: Flowable<Set<Long>> get() {
        return friendsRepository.getIncomingFriendshipRequestsFlow()
    }

    override fun addOutgoingFriendshipRequest(userId: Long) {
        // After the repository records the sent request, any stored friendship notification for
        // that user is dropped.
        friendsRepository.addOutgoingFriendshipRequest(userId)
        notificationStorage.removeFriendshipNotification(userId)
    }

    override fun addIncomingFriendshipRequests(userIds: Set<Long>) {
        friendsRepository.addIncomingFriendshipRequests(userIds)
    }

    override fun addIncomingFriendshipRequest(userId: Long, insertAtStart: Boolean) {
        // Wraps a single id so it follows the same path as the bulk add, while also passing the
        // position flag.
        friendsRepository.addIncomingFriendshipRequests(setOf(userId), insertAtStart)
    }

    override fun isFriendshipRequestSent(userId: Long): Boolean {
        return friendsRepository.isFriendshipRequestSent(userId)
    }

    override fun friendListUpdates(): Flowable<FriendListUpdate> {
        return friendsRepository.getFriendsListChanges()
    }

    override fun isFriend(userId: Long): Boolean {
        // System users always count as friends, and the current user never counts as one, before
        // the repository is asked.
        if (userUseCases.isSystemUser(userId)) return true
        if (userId == userUseCases.currentUserId) return false
        return friendsRepository.isFriend(userId)
    }

    override fun isFriendFlow(userId: Long): Flowable<Boolean> {
        if (userUseCases.isSystemUser(userId)) return Flowable.just(true)
        if (userId == userUseCases.currentUserId) return Flowable.just(false)

        val isFriendNowFlow = friendListUpdates()
            .filter { it.userIds.contains(userId) }
            .map { it.isFriendNow }
        // Emits the repository's current answer first, then each list update that mentions this
        // user.
        return Flowable.just(friendsRepository.isFriend(userId)).mergeWith(isFriendNowFlow)
    }

    override fun addToFriends(userId: Long, statSource: String) {
        // The tap is recorded before the friend is added.
        UnifyStatistics.clientTapAddFriend(statSource)

        friendsRepository.addToFriends(userId)
        notificationStorage.removeFriendshipNotification(userId)
    }

    override fun removeFriend(userId: Long) {
        friendsRepository.removeFriend(userId)
        notificationStorage.removeFriendshipNotification(userId)
    }

    override fun removeFriendshipRequests(userIds: Set<Long>, statSource: String) {
        // The statistic is recorded once per call, however many ids are given, and then each
        // user's notification is removed.
        UnifyStatistics.clientTapRejectFriendship(statSource)

        friendsRepository.removeFriendshipRequests(userIds)
        userIds.forEach { notificationStorage.removeFriendshipNotification(it) }
    }

    override fun removeFriendshipRequest(userId: Long, statSource: String) {
        removeFriendshipRequests(setOf(userId), statSource)
    }

    override val friendsIds: List<Long> get() {
        return friendsRepository.getFriendsIds()
    }

    override val friends: List<User> get() {
        // Each id is resolved through the shared user cache, in the order the repository returns
        // the ids.
        return friendsIds.map { userUseCases.getSharedUser(it) }
    }

    /**
     * Reads the config again on every call, so each getter below reflects the current config. A
     * default FriendsListConfig is used when none is set.
     */
    private fun getFriendsListConfig(): FriendsListConfig {
        return configUseCases.getJson(Config.FRIENDS_LIST, FriendsListConfig::class.java)
            ?: FriendsListConfig()
    }

    override val requestsPreviewListSize: Int get() {
        return getFriendsListConfig().friendshipRequestShortListSize
    }

    override val freshFamiliarsEnabled: Boolean get() {
        return getFriendsListConfig().familiarsEnabled
    }

    override val freshFamiliarsOnTop: Boolean get() {
        return getFriendsListConfig().familiarsOnTop
    }

    override fun completeFriendsList(): BehaviorProcessor<Boolean> {
        return friendsRepository.getCompleteFriendsList()
    }

    /**
     * Combines the latest friend set with the latest online set, applies the given set operation,
     * then sorts by resolving each id to a shared user. The result is built with toSet, which
     * keeps the sorted order.
     */
    private fun createSpecificFriendsSet(
        comparator: Comparator<User>,
        intersect: (friends: Set<Long>, onLine: Set<Long>) -> Set<Long>
    ): Flowable<Set<Long>> {
        return Flowable.combineLatest(
            friendsRepository.getFriendSetFlow(),
            friendsRepository.getOnlineChanges(),
            { friends: Set<Long>, onLine: Set<Long> ->
                intersect(friends, onLine)
            }
        ).map { ids ->
            ids.asSequence().map(userUseCases::getSharedUser)
                .sortedWith(comparator)
                .map(User::userId)
                .toSet()
        }
    }
}
