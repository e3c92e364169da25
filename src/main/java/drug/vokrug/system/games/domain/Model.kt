/*
 * Holds the fixed catalogue of ten casino games, each pairing a numeric gid with its icon and
 * banner drawables. Callers get this list through `getAllGames`.
 */
package drug.vokrug.system.games.domain

import drug.vokrug.R
import drug.vokrug.games.GameReference

/**
 * The gids are not sequential. A gid is used both to build the localized name key and as the id
 * passed to the launcher, so changing one affects both.
 */
private val allGames = listOf(
    GameReference(gid = 15, iconResId = R.drawable.ic_game_durak, bannerResId = R.drawable.banner_game_durak),
    GameReference(gid =  0, iconResId = R.drawable.ic_game_poker, bannerResId = R.drawable.banner_game_poker),
    GameReference(gid =  2, iconResId = R.drawable.ic_game_blackjack, bannerResId = R.drawable.banner_game_blackjack),
    GameReference(gid = 11, iconResId = R.drawable.ic_game_slots, bannerResId = R.drawable.banner_game_slots),
    GameReference(gid =  1, iconResId = R.drawable.ic_game_roulette, bannerResId = R.drawable.banner_game_roulette),
    GameReference(gid =  4, iconResId = R.drawable.ic_game_omaha, bannerResId = R.drawable.banner_game_omaha),
    GameReference(gid =  8, iconResId = R.drawable.ic_game_setpoker, bannerResId = R.drawable.banner_game_setpoker),
    GameReference(gid =  3, iconResId = R.drawable.ic_game_baccarat, bannerResId = R.drawable.banner_game_baccarat),
    GameReference(gid =  9, iconResId = R.drawable.ic_game_splitbet, bannerResId = R.drawable.banner_game_splitbet),
    GameReference(gid =  7, iconResId = R.drawable.ic_game_craps, bannerResId = R.drawable.banner_game_craps)
)

/**
 * Returns the same shared list instance on every call.
 */
fun getAllGames() = allGames
