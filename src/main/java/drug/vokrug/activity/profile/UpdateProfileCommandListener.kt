/*
 * Handles the server's answer to a save of user info: it parses the reply with the inherited
 * SaveUserInfoCommand logic, tells the preferences component that the region changed, and copies
 * region and city values onto the current user.
 */
package drug.vokrug.activity.profile

import com.ralvilin.net.client.ICommandListener

import drug.vokrug.account.domain.Field
import drug.vokrug.dagger.Components
import drug.vokrug.system.command.SaveUserInfoCommand

class UpdateProfileCommandListener : SaveUserInfoCommand(emptyList()), ICommandListener {

    override fun commandReceived(cid: Long?, data: Array<Any?>) {
        // cid must not be null; the !! throws otherwise.
        parseAnswer(cid!!, data)
        Components.getPreferencesComponent()?.userRegionChanged()
    }

    override fun timeout() {}

    /**
     * Values are cast to String; other fields are ignored, and nothing happens when there is no
     * current user.
     */
    override fun setFieldValues(field: Field?, value: Any) {
        Components.getCurrentUser()?.apply {
            when (field) {
                Field.REGION -> regionId = value as String
                Field.CITY -> city = value as String
                else -> {
                }
            }
        }
    }
}
