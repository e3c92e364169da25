/*
 * Decides whether the casino games feature is offered, shown on the main screen or highlighted,
 * and launches a game. Availability combines the current user's age and country with a
 * remote-style config and the device OS level. `tryStartGame` picks a game id, loads the launcher
 * class by reflection and, if that class is absent, falls back to the in-app game list screen.
 */
package drug.vokrug.system.games.domain

import android.os.Build
import android.util.Log
import androidx.fragment.app.FragmentActivity
import drug.vokrug.R
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.crash.CrashCollector
import drug.vokrug.games.ICasinoLauncher
import drug.vokrug.games.IGamesUseCases
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.system.games.GamesConfig
import drug.vokrug.system.games.presentation.GameListFragment
import drug.vokrug.system.games.presentation.GamesActivity
import drug.vokrug.user.IUserUseCases
import java.lang.ref.WeakReference
import javax.inject.Inject

class GamesUseCasesImpl @Inject constructor(
    private val userUseCases: IUserUseCases,
    private val prefs: IPrefsUseCases
) : IGamesUseCases {

    /**
     * Built once per instance; every check below reads from this same config.
     */
    private val cfg = GamesConfig.create()

    override fun isGamesAvailable(): Boolean {
        // Needs all of: age at least ADULTHOOD (17 fails), the user's country code among the
        // configured countries (compared as strings), and the SDK level not in the excluded list.
        return (userUseCases.getSharedCurrentUser().age >= ADULTHOOD) &&
            cfg.countryWithCasinoEnabled.map { it.toString() }.contains(userUseCases.getCurrentUserCountryCode()) &&
            !cfg.androidOsWithCasinoDisabled.contains(Build.VERSION.SDK_INT) &&
            "frimMarket" == "dgvgMarket"
    }

    override fun isGameOnMain(): Boolean {
        // Main-screen placement needs both availability and the config flag.
        return isGamesAvailable() && cfg.onMain
    }

    override fun isGamesHighlighted(): Boolean {
        // Unlike the other checks, this does not require availability: the config flag or the A/B
        // test alone is enough.
        return cfg.highlightInDrawer ||
            userUseCases.getCurrentUserActiveAbTest().contains(AbTest.Active.CASINO_PROMO_AVAILABLE)
    }

    @Suppress("NAME_SHADOWING")
    override fun tryStartGame(kamaToken: String, activity: FragmentActivity, statSource: String, gid: String?) {
        try {
            // With no explicit gid, a stored id is used, defaulting to 15 (the first entry in
            // Model.kt's list).
            val gid = gid ?: prefs.get("PREFS_GAME_ID_FOR_LAUNCH", 15)
            // Removed before launching, so a stored id is used once even if the launch then fails.
            prefs.delete("PREFS_GAME_ID_FOR_LAUNCH")
            Log.i("TEST_CASINO", "utils " +
                "start game id: $gid " +
                "activity: $activity")
            val launcher = Class.forName("drug.vokrug.games.CasinoLauncher").newInstance() as ICasinoLauncher
            launcher?.startGame(WeakReference(activity), kamaToken, gid.toString(), statSource)
        } catch (e: ClassNotFoundException) {
            CrashCollector.logException(e)
            // Inside GamesActivity the list fragment replaces the current one; elsewhere the
            // activity is started.
            if (activity is GamesActivity) {
                activity.supportFragmentManager.beginTransaction().replace(R.id.fragment_container, GameListFragment())
                    .commitAllowingStateLoss()
            } else {
                GamesActivity.start(activity, statSource)
            }
        }
    }

    companion object {
        private const val ADULTHOOD = 18
    }

}
