/*
 * Handles command 13 arriving unsolicited and, when its first element is false, reports the client
 * as aborted.
 */
package drug.vokrug.system.command

import drug.vokrug.dagger.Components

open class ReloginListener : CommandListener(13) {

    override fun unexpectedCommandReceived(data: Array<Any?>) {
        if (!(data[0] as Boolean)) {
            Components.getAppClientComponent().clientComponent.abortedByProd()
        }
    }
}
