/*
 * Declares game availability and highlight checks, plus a start attempt whose gid is optional and
 * defaults to null.
 */
package drug.vokrug.games

import androidx.fragment.app.FragmentActivity

interface IGamesUseCases {

    fun isGamesAvailable(): Boolean

    fun isGamesHighlighted(): Boolean

    fun isGameOnMain(): Boolean

    fun tryStartGame(kamaToken: String, activity: FragmentActivity, statSource: String, gid: String? = null)
}
