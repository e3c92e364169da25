/*
 * Keeps the open stream dialogs so they can be closed together, holding them only through weak
 * references. dismissAllBs closes every tracked dialog that is still alive and showing, then
 * empties the list. It then dismisses any bottom-sheet fragment found in the given FragmentManager
 * under three fixed tags.
 */
package drug.vokrug.video

import android.app.Dialog
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import drug.vokrug.video.presentation.navigation.IVideoStreamWeakDialogsNavigator
import java.lang.ref.WeakReference
import javax.inject.Inject

class VideoStreamWeakDialogsNavigatorImpl @Inject constructor() :
    IVideoStreamWeakDialogsNavigator {

    companion object {
        const val SHARE_TAG = "ShareStream"
        const val TAG_SEND_GIFT = "TAG_SEND_GIFT"
        const val TAG_SEND_SUPER_LIKE = "TAG_SEND_SUPER_LIKE"
    }

    /**
     * The list grows with each addDialog until dismissAllBs clears it. References whose dialog was
     * already collected stay in the list until then.
     */
    private val weakDialogsList = mutableListOf<WeakReference<Dialog>>()

    override fun addDialog(dialog: Dialog) {
        weakDialogsList.add(WeakReference(dialog))
    }

    override fun dismissAllBs(fm: FragmentManager) {
        for (bs in weakDialogsList) {
            bs.get()?.let {
                if (!it.isShowing) return@let
                it.dismiss()
            }
        }

        // The list is cleared only after the loop, so references to dialogs that were hidden or
        // already collected are dropped as well.
        weakDialogsList.clear()

        dismissByTag(fm, SHARE_TAG)
        dismissByTag(fm, TAG_SEND_GIFT)
        dismissByTag(fm, TAG_SEND_SUPER_LIKE)
    }

    /**
     * If no fragment has this tag, or the fragment is not a BottomSheetDialogFragment, nothing
     * happens.
     */
    private fun dismissByTag(fm: FragmentManager, tag: String) {
        (fm.findFragmentByTag(tag) as? BottomSheetDialogFragment)?.dismiss()
    }
}
