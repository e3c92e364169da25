/*
 * Declares ways to launch the casino, a casino URL or a game. Each takes the activity or context
 * through a WeakReference, so the launcher does not hold it strongly.
 */
package drug.vokrug.games

import android.app.Activity
import android.content.Context

import java.lang.ref.WeakReference

interface ICasinoLauncher {

    fun startCasinoLaunchIntent(activity: WeakReference<Activity>, kamaToken: String)
    fun startCasinoWithUrl(url: String, activity: WeakReference<Activity>, kamaToken: String, gid: Int? = null, statSource: String? = null)
    fun startGame(weakReferenceContext: WeakReference<Context>, kamaToken: String, gid: String = "", statSource: String)
}
