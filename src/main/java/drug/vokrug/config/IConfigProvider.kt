/*
 * Contract for a string config store keyed by name, with change listeners and a process-wide
 * instance.
 */
package drug.vokrug.config

import android.content.Context

interface IConfigProvider {

    interface Listener {
        fun valueChanged(key: String, value: String)
    }

    fun get(key: String): String

    fun getDefault(key: String): String?

    fun addListener(key: String, listener: Listener)

    fun addGlobalListener(listener: Listener)

    val context: Context?

    val defaultConfig: Any?

    companion object {
        // It is lateinit, so reading it before assignment throws
        // UninitializedPropertyAccessException.
        lateinit var instance : IConfigProvider
        lateinit var localConf: LocalConfig
    }
}
