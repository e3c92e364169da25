/*
 * Builds the ordered list of games to show from the games config, where gamesOrder decides both
 * which known games appear and their sequence.
 */
package drug.vokrug.system.games.domain

import drug.vokrug.games.GameReference
import drug.vokrug.games.IAllGamesProvider
import drug.vokrug.system.games.GamesConfig

import javax.inject.Inject

class AllGamesProvider @Inject constructor() : IAllGamesProvider {

    @Suppress("IfThenToElvis")
    override fun getAllGames(): List<GameReference> {
        val config = GamesConfig.create()
        // Keeps only configured ids that match a known game, in config order
        val order = runCatching {
            // For example, gamesOrder [3, 1, 3, 9] with known gids 1 to 3 gives games 3 then 1,
            // and duplicates are dropped.
            config.gamesOrder.intersect(drug.vokrug.system.games.domain.getAllGames().map { it.gid }).map {
                    drug.vokrug.system.games.domain.getAllGames().firstOrNull { gameReference -> gameReference.gid == it }
                            ?: throw WrongGamesConfig("wrong game id in GamesConfig")
                }
        }.getOrNull()

        // Any exception thrown inside runCatching yields an empty list.
        return if (order != null) order else emptyList()
    }

    private class WrongGamesConfig(msg: String) : Exception(msg)
}
