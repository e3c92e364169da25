/*
 * Holds an apply button's icon and visibility, by default grey and hidden.
 */
package drug.vokrug.video.presentation.chat

import android.view.View

import drug.vokrug.uikit.R

data class ApplyBtnViewState(
        val drawableRes: Int = R.drawable.ic_apply_btn_grey,
        val visibility: Int = View.GONE
)
