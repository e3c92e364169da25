package drug.vokrug.uikit.navigation

import android.content.Intent
import androidx.navigation.NavDirections

/**
 * Commands passed through ICommandNavigator.navigate and received from
 * INavigationCommandProvider.getCommandFlow.
 */
sealed class NavigationCommand {
    /**
     * Navigate to the specified [NavDirections].
     */
    data class To(val directions: NavDirections) : NavigationCommand()

    object PerformBack : NavigationCommand()

    object ApproveBack : NavigationCommand()

    /**
     * Navigate back.
     */
    object Back : NavigationCommand()

    object ToRoot : NavigationCommand()

    /**
     * Navigates by the given intent
     */
    data class ToIntent(val intent: Intent) : NavigationCommand()
}
