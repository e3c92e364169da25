/*
 * Called with a login state, it ignores the value and always passes RELOGIN_SUBSCRIBE to
 * manageStreamViewing on the activity's stream use cases.
 */
package drug.vokrug.video

import drug.vokrug.login.ILoginService
import drug.vokrug.videostreams.ManageStreamViewingAction

class ReloginStateListener(private val activity: StreamViewerActivity) : Function1<ILoginService.LoginState, Unit> {

    override fun invoke(state: ILoginService.LoginState) {
        activity.streamUseCases.manageStreamViewing(ManageStreamViewingAction.RELOGIN_SUBSCRIBE)
    }
}
