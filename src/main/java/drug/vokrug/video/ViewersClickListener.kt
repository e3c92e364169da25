/*
 * Click handler that ignores its view and opens the activity's viewers bottom sheet.
 */
package drug.vokrug.video

import android.view.View

class ViewersClickListener (
    private val activity: StreamViewerActivity
) : (View) -> Unit {
    
    override fun invoke(view: View) {
        activity.showViewersBottomSheet()
    }
    
}
