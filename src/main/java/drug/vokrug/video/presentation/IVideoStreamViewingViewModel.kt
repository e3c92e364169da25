/*
 * Lets a viewing screen start its controller inside a given FrameLayout and stop it later.
 */
package drug.vokrug.video.presentation

import android.widget.FrameLayout

interface IVideoStreamViewingViewModel {

    fun initController(mainLayout: FrameLayout)

    fun stopController()

}
