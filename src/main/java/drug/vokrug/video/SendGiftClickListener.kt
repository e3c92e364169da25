/*
 * Click handler that ignores the clicked view and calls the activity's sendGift.
 */
package drug.vokrug.video

import android.view.View

class SendGiftClickListener (
    private val activity: StreamViewerActivity
) : (View) -> Unit {
    
    override fun invoke(view: View) {
        activity.sendGift()
    }
    
}
