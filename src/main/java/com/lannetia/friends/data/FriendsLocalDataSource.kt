/*
 * Holds friend ids, incoming and outgoing friendship request ids, online user ids and a
 * complete-list flag in memory. Each is kept in a BehaviorProcessor that starts empty or false, so
 * callers can read the current value or subscribe for changes. Request and online changes run on
 * the caller's thread: each copies the current set, edits the copy and emits it. Friend changes go
 * a different way: they are published as FriendListUpdate values, and the subscription set up in
 * init merges them into the friend set, records the count with CrashCollector and runs the sort
 * task.
 */
package com.lannetia.friends.data

import drug.vokrug.annotations.UserScope
import drug.vokrug.crash.CrashCollector
import drug.vokrug.friends.IFriendsListSortTaskDecorator
import drug.vokrug.storeToComposite
import drug.vokrug.user.FriendListUpdate
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@UserScope
class FriendsLocalDataSource @Inject constructor(
    private val friendsListSortTask: IFriendsListSortTaskDecorator
) : IFriendsLocalDataSource {
    private val crashStatsFriendsKey = "FriendsCount"
    private val compositeDisposable = CompositeDisposable()
    private val outgoingFriendshipRequestsProcessor: BehaviorProcessor<Set<Long>> = BehaviorProcessor.createDefault(setOf())
    private val incomingFriendshipRequestsProcessor: BehaviorProcessor<Set<Long>> = BehaviorProcessor.createDefault(setOf())
    /**
     * As a PublishProcessor this replays nothing, so a subscriber sees only the updates issued
     * after it subscribes.
     */
    private val friendListChanges: PublishProcessor<FriendListUpdate> = PublishProcessor.create()
    private val friendsIdSetProcessor: BehaviorProcessor<Set<Long>> = BehaviorProcessor.createDefault(setOf())
    private val onlineProcessor = BehaviorProcessor.createDefault<Set<Long>>(setOf())
    private val completeFriendsList = BehaviorProcessor.createDefault<Boolean>(false)

    init {
        // Each update is applied to the friend set current when it is processed, so updates issued
        // in quick succession build on one another. The merge runs on one shared thread.
        friendListChanges
            .observeOn(Schedulers.single())
            .subscribe({ friendsListUpdates ->
                val newFriendIds = friendsIdSetProcessor.value?.toMutableSet() ?: mutableSetOf()
                // For example, with friends {1,2}, an update adding {2,3} yields {1,2,3}, and an
                // update removing {2,9} yields {1}; ids that are absent are ignored.
                if (friendsListUpdates.isFriendNow) {
                    newFriendIds.addAll(friendsListUpdates.userIds)
                } else {
                    newFriendIds.removeAll(friendsListUpdates.userIds)
                }

                setupFriendsCrashStats()

                // A new set is emitted for every update, even one that changes nothing.
                // Subscribers of getFriendsListChanges can receive the raw update before this
                // merge runs on the single thread.
                friendsIdSetProcessor.onNext(newFriendIds)
                friendsListSortTask.performTask()
            }, ErrorLogConsumer)
            .storeToComposite(compositeDisposable)
    }

    private fun setupFriendsCrashStats() {
        CrashCollector.setInt(crashStatsFriendsKey, friendsCount())
    }

    /**
     * friendsCount, isFriend and getFriendsIds read the last merged set. Right after addFriend or
     * removeFriend they may not reflect that change yet, because the merge runs asynchronously.
     */
    override fun friendsCount(): Int {
        return friendsIdSetProcessor.value?.size ?: 0
    }

    override fun getOutgoingFriendshipRequestsFlow(): Flowable<Set<Long>> =
        outgoingFriendshipRequestsProcessor

    override fun getIncomingFriendshipRequestsFlow(): Flowable<Set<Long>> =
        incomingFriendshipRequestsProcessor

    override fun getIncomingFriendshipRequests(): Set<Long> =
        incomingFriendshipRequestsProcessor.value ?: setOf()

    override fun getOutgoingFriendshipRequests(): Set<Long> =
        outgoingFriendshipRequestsProcessor.value ?: setOf()

    override fun isFriendshipRequestSent(userId: Long): Boolean {
        return outgoingFriendshipRequestsProcessor.value?.contains(userId) ?: false
    }

    override fun isOutgoingFriendshipRequestListEmpty(): Boolean {
        return outgoingFriendshipRequestsProcessor.value?.isEmpty() ?: true
    }

    /**
     * The set built first keeps its ids in front, and toMutableSet keeps insertion order. For
     * example, with old {1,2} and userIds {3,1}: insertAtStart true gives {3,1,2}, and false gives
     * {1,2,3}.
     */
    override fun addIncomingFriendshipRequests(userIds: Set<Long>, insertAtStart: Boolean) {
        val oldSet = incomingFriendshipRequestsProcessor.value?.toMutableSet() ?: mutableSetOf()
        val (first, second) =
            if (insertAtStart) userIds.toMutableSet() to oldSet
            else oldSet to userIds
        first.addAll(second)

        incomingFriendshipRequestsProcessor.onNext(first)
    }

    /**
     * Emits a new set even when userId is already present.
     */
    override fun addOutgoingFriendshipRequest(userId: Long) {
        val oldSet = outgoingFriendshipRequestsProcessor.value?.toMutableSet() ?: mutableSetOf()
        oldSet.add(userId)
        outgoingFriendshipRequestsProcessor.onNext(oldSet)
    }

    override fun addOutgoingFriendshipRequests(userIds: Set<Long>) {
        val oldSet = outgoingFriendshipRequestsProcessor.value?.toMutableSet() ?: mutableSetOf()
        oldSet.addAll(userIds)
        outgoingFriendshipRequestsProcessor.onNext(oldSet)
    }

    override fun getFriendSetFlow(): Flowable<Set<Long>> {
        return friendsIdSetProcessor
    }

    override fun getOnlineChanges(): Flowable<Set<Long>> {
        return onlineProcessor
    }

    override fun isFriend(userId: Long) = friendsIdSetProcessor.value?.contains(userId) ?: false

    override fun getFriendsIds(): List<Long> = friendsIdSetProcessor.value?.toList() ?: emptyList()

    /**
     * The incoming request from this user is dropped immediately, while the friend set itself
     * changes only once the merge in init runs.
     */
    override fun addFriend(userId: Long) {
        val update = FriendListUpdate(userId, true)
        friendListChanges.onNext(update)
        if (getIncomingFriendshipRequests().contains(userId)) {
            removeFriendshipRequests(setOf(userId))
        }
    }

    override fun addFriends(userIds: Set<Long>) {
        val update = FriendListUpdate(userIds, true)
        friendListChanges.onNext(update)
    }

    /**
     * Unfriending discards any pending incoming request from the user, just as addFriend does.
     */
    override fun removeFriend(userId: Long) {
        val update = FriendListUpdate(userId, false)
        friendListChanges.onNext(update)
        if (getIncomingFriendshipRequests().contains(userId)) {
            removeFriendshipRequests(setOf(userId))
        }
    }

    /**
     * Working on a list copy keeps the set's order, and toSet preserves it. An empty set still
     * emits, even when nothing was removed.
     */
    override fun removeFriendshipRequests(userIds: Set<Long>) {
        val oldSet = incomingFriendshipRequestsProcessor.value?.toMutableList() ?: return
        oldSet.removeAll(userIds)
        incomingFriendshipRequestsProcessor.onNext(oldSet.toSet())
    }

    override fun setCompleteFriendsList(complete: Boolean) {
        completeFriendsList.onNext(complete)
    }

    /**
     * Returns the processor itself, which starts at false, so each subscriber gets the latest flag
     * when it subscribes.
     */
    override fun getCompleteFriendsList(): BehaviorProcessor<Boolean> = completeFriendsList

    /**
     * Emits on every call, even when the user's online state is unchanged.
     */
    override fun onlineChange(userId: Long, online: Boolean) {
        val updatedSet = onlineProcessor.value?.toMutableSet() ?: mutableSetOf()
        if (online) {
            updatedSet.add(userId)
        } else {
            updatedSet.remove(userId)
        }
        onlineProcessor.onNext(updatedSet)
    }

    override fun getFriendsListChanges(): Flowable<FriendListUpdate> {
        return friendListChanges
    }

    override fun isFriendOnline(userId: Long): Boolean {
        return onlineProcessor.value?.contains(userId) ?: false
    }

    /**
     * Both clear methods emit an empty set, whether or not the list had entries.
     */
    override fun clearOutgoingFriendshipRequestList() {
        outgoingFriendshipRequestsProcessor.onNext(emptySet())
    }

    override fun clearIncomingFriendshipRequestList() {
        incomingFriendshipRequestsProcessor.onNext(emptySet())
    }
}
