/*
 * Two image streams for a notification; by default each emits one NotificationImageState(null,
 * false) and then completes.
 */
package drug.vokrug.notifications.push.domain

import io.reactivex.Flowable

data class NotificationImageFlows(
    val imageFlow: Flowable<NotificationImageState> = Flowable.just(NotificationImageState(null, false)),
    val bigImageFlow: Flowable<NotificationImageState> = Flowable.just(NotificationImageState(null, false))
)
