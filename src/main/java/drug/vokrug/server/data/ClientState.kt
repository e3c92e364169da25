/*
 * Persists connection state in private SharedPreferences: the server address list as one
 * semicolon-joined string, and a support-connection flag. destroy wipes every key in this
 * preferences file.
 */
package drug.vokrug.server.data

import android.content.Context
import android.content.SharedPreferences
import com.ralvilin.net.transport.ISocketAddress
import com.ralvilin.net.transport.impl.SocketAddress
import drug.vokrug.dagger.IDestroyable
import javax.inject.Inject

class ClientState @Inject constructor(context: Context) : IDestroyable {

    private val PREFS_NAME = "CoreStatePrefs"
    private val ADDRESS_LIST = "addresses"
    private val SERVER_TIME_SHIFT = "serverTimeShift"
    private val SUPPORT_CONNECTION = "supportConnection"

    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * A missing key reads as an empty string, and dropLastWhile removes the empty trailing pieces,
     * so nothing stored gives an empty array.
     */
    fun getAddresses(): Array<ISocketAddress> {
        val value = prefs.getString(ADDRESS_LIST, "")!!
        return value.split(";").dropLastWhile { it.isEmpty() }
            .map { SocketAddress.valueOf(it) }.toTypedArray()
    }

    /**
     * Null removes the key, so hasSavedAddresses then reports false; otherwise each address's
     * string form is joined with semicolons.
     */
    fun setAddresses(addresses: Array<ISocketAddress?>?) {
        if (addresses == null) {
            prefs.edit().remove(ADDRESS_LIST).apply()
            return
        }
        prefs.edit().putString(ADDRESS_LIST, addresses.joinToString(separator = ";")).apply()
    }

    var supportConnection: Boolean
        get() = prefs.getBoolean(SUPPORT_CONNECTION, false)
        set(b) {
            // Written synchronously with commit, unlike the other writes, which use apply.
            prefs.edit().putBoolean(SUPPORT_CONNECTION, b).commit()
        }

    override fun destroy() {
        prefs.edit().clear().apply()
    }

    fun hasSavedAddresses(): Boolean {
        return prefs.contains(ADDRESS_LIST)
    }
}
