/*
 * Contract that turns a primary button state into its label, background color and icon id. The
 * color lookup takes a Context, and null means no value.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

import android.content.Context

interface IPrimaryActionResProvider {
    fun getPrimaryActionText(state: StreamMiniProfilePrimaryButtonState): String?
    fun getPrimaryActionBackgroundColor(state: StreamMiniProfilePrimaryButtonState, context: Context): Int?
    fun getPrimaryActionIconResId(state: StreamMiniProfilePrimaryButtonState): Int?
}
