/*
 * Extracts the directions from a NavigationCommand.To, for use as a mapping function.
 */
package drug.vokrug.video

import drug.vokrug.uikit.navigation.NavigationCommand

object ToDirectionsGetter {
    fun get(to: NavigationCommand.To) = to.directions
}
