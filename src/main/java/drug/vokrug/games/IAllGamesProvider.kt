/*
 * Declares the source of the full game list, plus shared constants for the token name, the default
 * launch game and preference keys.
 */
package drug.vokrug.games

interface IAllGamesProvider {
    fun getAllGames() : List<GameReference>
}

const val KAMA_TOKEN_NAME = "kamaToken"
const val DEFAULT_GAME_ID_FOR_LAUNCH = 15
const val PREFS_GAME_ID_FOR_LAUNCH = "PREFS_GAME_ID_FOR_LAUNCH"
const val PREFS_CASINO_FIRST_ENTRY = "CasinoFirstEntry"
