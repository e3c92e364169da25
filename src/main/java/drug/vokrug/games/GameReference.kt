/*
 * Identifies a game by gid and pairs it with icon and banner resource IDs.
 */
package drug.vokrug.games

data class GameReference(val gid : Int, val iconResId : Int, val bannerResId : Int)
