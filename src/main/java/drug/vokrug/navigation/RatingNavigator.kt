/*
 * Opens the paid rating screen by asking PageFactory to show the page registered as "PaidRating"
 * in the given activity.
 */
package drug.vokrug.navigation

import androidx.fragment.app.FragmentActivity

import drug.vokrug.activity.PageFactory
import drug.vokrug.rating.IRatingNavigator

import javax.inject.Inject

class RatingNavigator @Inject constructor() : IRatingNavigator {

    override fun showRatingUi(activity: FragmentActivity) {
        PageFactory.showPage("PaidRating", activity)
    }
}
