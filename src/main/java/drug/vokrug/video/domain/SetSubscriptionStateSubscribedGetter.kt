/*
 * Pulls the subscribed flag out of a stream subscription state, so that it can serve as a mapping
 * function to Boolean.
 */
package drug.vokrug.video.domain

import drug.vokrug.video.data.server.StreamSubscriptionState

internal object SetSubscriptionStateSubscribedGetter : Function1<StreamSubscriptionState, Boolean> {
    override fun invoke(state: StreamSubscriptionState): Boolean {
        return state.subscribed
    }

}
