/*
 * Contract for opening the screen that belongs to a drawer tag.
 */
package drug.vokrug.activity.material.main.drawer.drawerbody.presentation

import androidx.fragment.app.FragmentActivity

interface IDrawerNavigator {
    fun openFragmentByTag(activity: FragmentActivity, tag: DrawerTag)
}
