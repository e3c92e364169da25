/*
 * Opens a private SharedPreferences file named "LocalConfig" from the given Context and keeps a
 * separate in-memory map keyed by Config.
 */
package drug.vokrug.config

import android.content.Context
import android.content.SharedPreferences

class LocalConfig(context: Context) {
    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    val preferences: SharedPreferences = context.getSharedPreferences("LocalConfig", Context.MODE_PRIVATE)
    val map: MutableMap<Config, String> = mutableMapOf()

    fun containsKey(cfg: Config): Boolean = false
    fun get(cfg: Config): String? = null
    fun put(cfg: Config, value: String) {

    }

    fun remove(cfg: Config) {

    }
}
