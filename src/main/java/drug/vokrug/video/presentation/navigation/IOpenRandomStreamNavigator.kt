/*
 * Contract for showing a random stream, reporting a Boolean through a Maybe.
 */
package drug.vokrug.video.presentation.navigation

import androidx.fragment.app.FragmentActivity

import io.reactivex.Maybe

interface IOpenRandomStreamNavigator {

    fun showRandomStream(activity: FragmentActivity): Maybe<Boolean>

}
