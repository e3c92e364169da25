/*
 * Declares a single entry point for opening the rating screen from an activity.
 */
package drug.vokrug.rating

import androidx.fragment.app.FragmentActivity

interface IRatingNavigator {

    fun showRatingUi(activity: FragmentActivity)
}
