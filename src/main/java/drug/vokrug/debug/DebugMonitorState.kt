/*
 * Persists the debug screen's choices in a private SharedPreferences file named DebugMonitor, with
 * each property reading or writing its own key directly and nothing cached in the object.
 */
package drug.vokrug.debug

import android.content.Context
import android.content.SharedPreferences

class DebugMonitorState(context: Context) {

    companion object {
        const val CASINO_SERVER_PREF = "CasinoServerChoice"
        const val CASINO_SANDBOX_PREF = "CasinoSandbox"
        const val PROD = "prod"
        const val STAGE01 = "stage01.casino.example"
        const val STAGE02 = "stage02.casino.example"
        const val DEV01 = "dev01.casino.example"
        const val DEV02 = "dev02.casino.example"
        const val DEV03 = "dev03.casino.example"
        const val DEV04 = "dev04.casino.example"
        const val DEV05 = "dev05.casino.example"
        const val DEV06 = "dev06.casino.example"
    }

    private val prefs: SharedPreferences = context.getSharedPreferences("DebugMonitor", Context.MODE_PRIVATE)

    /**
     * Defaults when unset are false for both switches, -1 for location sending and PROD for the
     * casino server, and PROD is also returned if a null string is read.
     */
    var serverChoice: Boolean
        set(value) = prefs.edit().putBoolean("ServerChoice", value).apply()
        get() = prefs.getBoolean("ServerChoice", false)

    var locationSending: Long
        set(value) = prefs.edit().putLong("LocationSending", value).apply()
        get() = prefs.getLong("LocationSending", -1)

    var casinoServer: String
        set(value) = prefs.edit().putString(CASINO_SERVER_PREF, value).apply()
        get() = prefs.getString(CASINO_SERVER_PREF, PROD) ?: PROD

    var casinoSandbox: Boolean
        set(value) = prefs.edit().putBoolean(CASINO_SANDBOX_PREF, value).apply()
        get() = prefs.getBoolean(CASINO_SANDBOX_PREF, false)
}
