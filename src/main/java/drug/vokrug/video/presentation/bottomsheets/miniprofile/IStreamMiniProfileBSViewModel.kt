/*
 * View model contract: view state and actions arrive as Flowables, while execute receives user
 * intents.
 */
package drug.vokrug.video.presentation.bottomsheets.miniprofile

import io.reactivex.Flowable

interface IStreamMiniProfileBSViewModel {
    val viewStateFlow: Flowable<StreamMiniProfileViewState>
    val actionsFlow: Flowable<StreamMiniProfileActions>

    fun execute(intent: StreamMiniProfileIntents)
}
