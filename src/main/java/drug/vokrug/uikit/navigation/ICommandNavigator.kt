/*
 * Accepts navigation commands from callers that trigger navigation.
 */
package drug.vokrug.uikit.navigation

interface ICommandNavigator {
    fun navigate(command: NavigationCommand)
}
