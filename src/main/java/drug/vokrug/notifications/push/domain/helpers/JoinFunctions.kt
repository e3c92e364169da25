/*
 * Builds the list of notifications to post from a batch of pending pushes, using a combiner picked
 * by join type, and also picks how the Android notification id is derived. The last list element
 * is treated as the newest, main notification. On API N and above the default path posts a group
 * summary followed by recent singles. Below N, or with DEFAULT_LEGACY, it posts one summary, plus
 * every single only when that summary is marked invisible. toGroupNotification builds the
 * summaries.
 */
package drug.vokrug.notifications.push.domain.helpers

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import java.util.Objects
import drug.vokrug.notifications.push.domain.JoinTypes
import drug.vokrug.notifications.push.domain.NotificationData
import drug.vokrug.notifications.push.domain.NotificationDataString
import drug.vokrug.notifications.push.domain.NotificationDataWithImages
import drug.vokrug.notifications.push.domain.NotificationStrategy
import drug.vokrug.notifications.push.domain.getCounterOrListCount
import drug.vokrug.notifications.push.domain.getNickOrTitle
import drug.vokrug.notifications.push.domain.isGroupNotification

object JoinFunctions {

    /**
     * Cap on singles posted after the N+ summary: with 14 items the first 4 are dropped, so the
     * result holds 11 entries.
     */
    private const val MAX_SINGLE_N_ANDROID_NOTIFICATIONS = 10

    fun getJoinFunction(joinType: JoinTypes): (List<NotificationDataWithImages>, Map<String, NotificationStrategy>) -> List<NotificationDataWithImages> =
        when (joinType) {
            JoinTypes.DEFAULT -> { list, strategies ->
                defaultJoinFunction().invoke(list, strategies)
            }
            JoinTypes.APP -> { list, strategies ->
                appNotificationJoinFunction().invoke(list, strategies)
            }
            JoinTypes.LAST_NOTIFICATION -> { list, strategies ->
                lastNotificationJoinFunction().invoke(list, strategies)
            }
            JoinTypes.DEFAULT_LEGACY -> { list, strategies ->
                defaultLegacyJoinFunction().invoke(list, strategies)
            }
        }

    /**
     * DEFAULT and DEFAULT_LEGACY mix the user id into the id, so each sender gets its own
     * notification; APP and LAST_NOTIFICATION keep the base id, so a new post replaces the
     * previous one.
     */
    fun getNotificationIdFunction(joinType: JoinTypes): (Int, Long) -> Int =
        when (joinType) {
            JoinTypes.DEFAULT -> notificationIdFunction()
            JoinTypes.DEFAULT_LEGACY -> notificationIdFunction()
            JoinTypes.APP -> { baseId: Int, _: Long ->
                baseId
            }
            JoinTypes.LAST_NOTIFICATION -> { baseId: Int, _: Long ->
                baseId
            }
        }

    private fun defaultJoinFunction(): (List<NotificationDataWithImages>, Map<String, NotificationStrategy>) -> List<NotificationDataWithImages> =
        {
            list: List<NotificationDataWithImages>, strategies: Map<String, NotificationStrategy> ->
                if (isCanBundledNotifications()) {
                    // Bundled notifications are only available from N, so older devices fall back
                    // to the legacy single-summary path.
                    JoinFunctions.prepareListForNAndAbove(list, strategies)
                } else {
                    defaultLegacyJoinFunction().invoke(list, strategies)
                }
        }

    private fun defaultLegacyJoinFunction(): (List<NotificationDataWithImages>, Map<String, NotificationStrategy>) -> List<NotificationDataWithImages> =
        { list: List<NotificationDataWithImages>, strategies: Map<String, NotificationStrategy> ->
            JoinFunctions.prepareListForMAndBelow(list, strategies)
        }

    /**
     * Posts only the newest entry, enriched from the earlier group notifications whose strategy
     * gives a non-empty summary text: their texts are collected, their counts summed into counter,
     * and childData comes from the latest of them. The filter adds to texts and counter as a side
     * effect; toList consumes the sequence once, so each element adds at most once. If none
     * qualify, counter is 0, texts is empty and childData is null. list.last() throws on an empty
     * list.
     */
    private fun appNotificationJoinFunction(): (List<NotificationDataWithImages>, Map<String, NotificationStrategy>) -> List<NotificationDataWithImages> =
        { list: List<NotificationDataWithImages>, strategies: Map<String, NotificationStrategy> ->
            val last = list.last()
            val texts = mutableListOf<NotificationDataString>()
            var counter = 0
            val groupNotification = list.dropLast(1)
                .asSequence()
                .filter { it.notificationData.isGroupNotification() }
                .filter { group ->
                    val text = strategies[group.notificationData.type]
                        ?.summaryForAppNotification
                        ?.invoke(group.notificationData)
                    // text is null when the type has no strategy or the strategy has no
                    // summaryForAppNotification, and such groups are skipped.
                    val textIsNotEmpty = text.isNullOrEmpty().not()
                    if (textIsNotEmpty) {
                        texts.add(NotificationDataString(text ?: "", 0L))
                        counter += group.notificationData.getCounterOrListCount()
                    }
                    textIsNotEmpty
                }.toList().reversed()
                .firstOrNull()
            listOf(last.copy(
                notificationData = last.notificationData.copy(
                    childData = groupNotification?.notificationData?.childData,
                    counter = counter,
                    texts = texts
                )
            ))
        }

    /**
     * Keeps only the newest entry and trims its texts to the last one, or to none when it has no
     * texts.
     */
    private fun lastNotificationJoinFunction(): (List<NotificationDataWithImages>, Map<String, NotificationStrategy>) -> List<NotificationDataWithImages> =
        { list: List<NotificationDataWithImages>, _: Map<String, NotificationStrategy> ->
            val last = list.last()
            val lastNotificationData = last.notificationData.texts.lastOrNull()
            listOf(last.copy(
                notificationData = last.notificationData.copy(
                    texts = lastNotificationData?.let { listOf(it) } ?: emptyList()
                )
            ))
        }

    /**
     * A userId of zero or below returns baseId unchanged, so all such notifications share one id.
     */
    private fun notificationIdFunction(): (Int, Long) -> Int =
        { baseId: Int, userId: Long ->
            if (userId > 0) {
                // The base id and the whole Long userId are hashed together into one Int.
                Objects.hash(baseId, userId)
            } else {
                baseId
            }
        }

    private fun isCanBundledNotifications(): Boolean {
        return android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N
    }

    @RequiresApi(Build.VERSION_CODES.N)
    @VisibleForTesting
    internal fun prepareListForNAndAbove(
        list: List<NotificationDataWithImages>,
        strategies: Map<String, NotificationStrategy>
    ): List<NotificationDataWithImages> {
        // Throws IllegalStateException when the newest entry's type has no strategy; list.last()
        // also throws on an empty list.
        val newMainNotification = list.last()
        val strategy: NotificationStrategy = strategies[newMainNotification.notificationData.type]
            ?: throw IllegalStateException("Can't find type for notification")
        // The summary comes first, then the singles, oldest first, keeping only the newest
        // MAX_SINGLE_N_ANDROID_NOTIFICATIONS.
        return listOf(
            newMainNotification.copy(
                notificationData = newMainNotification.notificationData
                    .toGroupNotification(strategy.index, list)
            )
        ) + if (list.size > MAX_SINGLE_N_ANDROID_NOTIFICATIONS) {
            list.drop(list.size - MAX_SINGLE_N_ANDROID_NOTIFICATIONS)
        } else {
            list
        }
    }

    @VisibleForTesting
    internal fun prepareListForMAndBelow(
        list: List<NotificationDataWithImages>,
        strategies: Map<String, NotificationStrategy>
    ): List<NotificationDataWithImages> {
        // An empty list is returned as is, so this path never calls last() on it.
        return if (list.isNotEmpty()) {
            val newMainNotification = list.last()
            val strategy: NotificationStrategy = strategies[newMainNotification.notificationData.type]
                ?: throw IllegalStateException("Can't find type for notification")
            val maxSingleNotificationsCount = strategy.maxSingleNotificationsCount
            val newNotWithImages = newMainNotification.copy(
                notificationData = newMainNotification
                    .notificationData
                    .toGroupNotification(strategy.index, list, maxSingleNotificationsCount)
            )
            val result = mutableListOf<NotificationDataWithImages>()
            result.add(newNotWithImages)
            // The singles are added only when the summary is invisible. With
            // maxSingleNotificationsCount 3 and three items whose counter is 0, grouped is 3, so
            // the result is the summary plus three singles. With five such items, only the summary
            // is posted.
            if (newNotWithImages.notificationData.invisible) {
                result.addAll(list)
            }
            result
        } else {
            list
        }
    }

    private fun NotificationData.toGroupNotification(
        strategyIndex: Int,
        list: List<NotificationDataWithImages>,
        maxSingleNotificationsCount: Int = -1
    ): NotificationData {
        // Pairs each item's last text, or an empty placeholder, with its nick or title and sex,
        // which defaults to true. The list is reversed so the newest comes first.
        val textToSenderName = list.asSequence()
            .map {
                val text = it.notificationData.texts.lastOrNull() ?: NotificationDataString("", 0L)
                val sex = it.notificationData.user?.sex ?: true
                text to Pair(it.notificationData.getNickOrTitle(), sex)
            }
            .toList()
            .reversed()
        // Guards against an empty list, because reduce throws on one. counter sums
        // getCounterOrListCount, while notificationCount counts each item as its counter or at
        // least 1: counters 0 and 4 give 5.
        val (withoutGroupOrder, grouped) = if (list.isEmpty()) {
            0 to 0
        } else {
            list.asSequence()
                .map { it.notificationData.getCounterOrListCount() }.reduce { acc, i -> acc + i } to
                    list.asSequence()
                        .map { if (it.notificationData.counter > 0) it.notificationData.counter else 1 }
                        .reduce { acc, i -> acc + i }
        }

        val texts = textToSenderName.map { it.first }
        val senders = textToSenderName.map { it.second }

        // notificationId becomes the strategy index, so a new summary for the same strategy
        // replaces the old one. childData keeps the ungrouped main data. The default max of -1
        // means the grouped count never sets invisible on the N+ path, which calls without it, so
        // there only the existing invisible flag carries over.
        return copy(
            notificationId = strategyIndex,
            childData = this,
            counter = withoutGroupOrder,
            notificationCount = grouped,
            texts = texts,
            groupTitlesWithSex = senders,
            invisible = grouped <= maxSingleNotificationsCount || invisible
        )
    }

}
