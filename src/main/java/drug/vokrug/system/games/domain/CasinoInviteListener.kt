/*
 * Handles a casino invite command: when games are available, it looks up the first user id in the
 * payload and raises a casino invite notification carrying the casino id.
 */
package drug.vokrug.system.games.domain

import com.ralvilin.net.client.ICommandListener

import drug.vokrug.dagger.Components

class CasinoInviteListener : ICommandListener {
    override fun commandReceived(cid: Long?, data: Array<Any>) {
        val ids = data[0] as Array<Long>
        val casinoId = data[1] as String
        // Each missing component or unknown user ends handling silently.
        val gamesUseCases = Components.getGamesUseCases() ?: return

        if (gamesUseCases.isGamesAvailable()) {
            val userStorageComponent = Components.getUserStorageComponent() ?: return
            val userInfo = userStorageComponent.getUser(ids[0]) ?: return

            val notificationUseCases = Components.getNotificationsUseCases() ?: return
            notificationUseCases.casinoInvite(userInfo, casinoId)
        }
    }

    override fun timeout() {
        // nothing
    }
}
