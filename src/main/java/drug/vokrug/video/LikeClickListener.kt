/*
 * Click handler that emits the current user's id into a Flowable.
 */
package drug.vokrug.video

import android.view.View

import io.reactivex.FlowableEmitter

class LikeClickListener (
    private val emitter: FlowableEmitter<Long>,
    private val activity: StreamViewerActivity
) : (View) -> Unit {
    
    override fun invoke(view: View) {
        // It does nothing once downstream has cancelled, or when there is no current user.
        if (emitter.isCancelled) return
        activity.currentUser?.userId
            ?.let { emitter.onNext(it) }
    }
    
}
