/*
 * Prepares event lists by merging friendship events and dropping those whose other user is
 * deleted. filterMultiFriendship first builds groups: a user with more than one distinct
 * otherUserId among the ungrouped friendship events gets a MultipleFriendshipEvents. Those friends
 * are then removed from later grouping. The output keeps other events in place and replaces each
 * friendship event with its user's group within eventIntervalMs.
 */
package drug.vokrug.activity.mian.events

import drug.vokrug.objects.system.Event
import drug.vokrug.objects.system.events.FriendshipEvent
import drug.vokrug.objects.system.events.MultipleFriendshipEvents
import kotlin.math.abs

class EventsListDataUtils {
    companion object {
        fun filterMultiFriendship(allEvents: List<Event>, eventIntervalMs: Long): List<Event> {
            val friendshipEvents = allEvents
                .filterIsInstance<FriendshipEvent>()
                .toMutableList()
            val multipleFriendshipEvents = mutableListOf<MultipleFriendshipEvents>()
            // Iterates a snapshot copy, because the filter below reads the live list that
            // removeAll shrinks.
            friendshipEvents
                .toList()
                .forEach { event ->
                    val eventsOfSameUserId = friendshipEvents
                        .filter { it.userId == event.userId }

                    val newFriends = eventsOfSameUserId
                            .distinctBy { it.otherUserId }

                    if (
                        newFriends.size > 1
                        && multipleFriendshipEvents.firstOrNull { getEventCondition(it, event, eventIntervalMs) } == null
                    ) {
                        multipleFriendshipEvents.add(MultipleFriendshipEvents(event, newFriends))
                        friendshipEvents.removeAll(newFriends)
                    }
                }

            return allEvents.mapNotNull { event ->
                if (event !is FriendshipEvent) {
                    return@mapNotNull event
                }

                // A friendship event with no matching group yields null and is dropped.
                multipleFriendshipEvents.firstOrNull { getEventCondition(it, event, eventIntervalMs) }
            }
        }

        fun filterDeletedFriendships(allEvents: List<Event>): List<Event> =
            allEvents.filterNot { it is FriendshipEvent && it.otherUser?.isDeleted == true }

        private fun getEventCondition(first: FriendshipEvent, second: FriendshipEvent, eventIntervalMs: Long): Boolean {
            // The bound is inclusive: with 60000, events exactly 60 s apart still match.
            return first.userId == second.userId && abs(first.time - second.time) <= eventIntervalMs
        }
    }
}
