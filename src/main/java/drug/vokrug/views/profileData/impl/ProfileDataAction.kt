/*
 * Action whose execute runs the given Runnable, doing nothing when it is null.
 */
package drug.vokrug.views.profileData.impl

import drug.vokrug.views.profileData.IProfileDataAction

abstract class ProfileDataAction(val action :  Runnable?) : IProfileDataAction {

    override fun execute() {
        action?.run()
    }
}
