/*
 * Relays navigation commands from callers of navigate to subscribers of getCommandFlow through one
 * PublishProcessor, and completes that flow when the ViewModel is cleared.
 */
package drug.vokrug.uikit.navigation

import androidx.lifecycle.ViewModel
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import javax.inject.Inject

class CommandNavigatorViewModel @Inject constructor() : ViewModel(),
    ICommandNavigator,
    INavigationCommandProvider {

    /**
     * This is a hot processor, so commands pushed while nobody subscribes are dropped, and each
     * subscriber sees only later commands.
     */
    private val navigationCommandsProcessor = PublishProcessor.create<NavigationCommand>()

    override fun navigate(command: NavigationCommand) {
        navigationCommandsProcessor.onNext(command)
    }

    override fun getCommandFlow(): Flowable<NavigationCommand> {
        return navigationCommandsProcessor
    }

    override fun onCleared() {
        navigationCommandsProcessor.onComplete()
    }
}
