/*
 * Icon resource and View visibility for the TTS switch, defaulting to the gray icon and VISIBLE.
 */
package drug.vokrug.video.presentation.chat

import android.view.View
import androidx.annotation.DrawableRes

import drug.vokrug.uikit.R

data class TtsSwitchViewState(
    @DrawableRes val drawableRes: Int = R.drawable.ic_tts_switch_gray,
    val visibility: Int = View.VISIBLE
)
