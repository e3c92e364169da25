/*
 * Holds a back button's visibility, hidden by default with View.GONE.
 */
package drug.vokrug.video.presentation.chat

import android.view.View

data class BackBtnViewState(
        val visibility: Int = View.GONE
)
