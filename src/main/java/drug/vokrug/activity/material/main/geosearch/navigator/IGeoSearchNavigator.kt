/*
 * Declares two ways to open geo search: with its search parameters shown, or plainly.
 */
package drug.vokrug.activity.material.main.geosearch.navigator

import androidx.fragment.app.FragmentActivity

interface IGeoSearchNavigator {
    fun showSearchParams(activity: FragmentActivity)
    fun showSearch(activity: FragmentActivity)
}
