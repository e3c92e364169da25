/*
 * Carries an Android View visibility constant that StreamCategoriesFragment copies onto its
 * floating button; visible by default.
 */
package drug.vokrug.video.presentation

import android.view.View

data class FloatingActionButtonViewState(
    val visibility: Int = View.VISIBLE
)
