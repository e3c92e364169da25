/*
 * Forwards SharedPreferences change callbacks to a settable lambda, passing an empty string when
 * the key is null.
 */
package drug.vokrug.prefs.data

import android.content.SharedPreferences

internal class PreferenceListenerWrapper :
        SharedPreferences.OnSharedPreferenceChangeListener {

    var onValueChanged: (key: String) -> Unit = {}

    override fun onSharedPreferenceChanged(sp: SharedPreferences?, key: String?) {
        onValueChanged(key ?: "")
    }
}
