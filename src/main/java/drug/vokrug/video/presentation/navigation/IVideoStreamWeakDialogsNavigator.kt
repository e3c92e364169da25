/*
 * Contract for registering Dialog instances and for a dismissAllBs call that takes a
 * FragmentManager.
 */
package drug.vokrug.video.presentation.navigation

import android.app.Dialog

import androidx.fragment.app.FragmentManager

interface IVideoStreamWeakDialogsNavigator {

    fun addDialog(dialog: Dialog)

    fun dismissAllBs(fm: FragmentManager)

}
