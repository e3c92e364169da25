/*
 * Exposes the stream of navigation commands for a consumer to execute.
 */
package drug.vokrug.uikit.navigation

import io.reactivex.Flowable

interface INavigationCommandProvider {
    fun getCommandFlow(): Flowable<NavigationCommand>
}
