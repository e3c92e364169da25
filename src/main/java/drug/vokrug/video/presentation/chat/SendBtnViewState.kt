/*
 * Holds send button state; by default disabled, visible and tinted with on_surface_light.
 */
package drug.vokrug.video.presentation.chat

import android.view.View
import androidx.annotation.ColorRes
import drug.vokrug.uikit.R

data class SendBtnViewState(val enabled: Boolean = false,
                            @ColorRes val colorRes: Int = R.color.on_surface_light,
                            val visibility: Int = View.VISIBLE)
