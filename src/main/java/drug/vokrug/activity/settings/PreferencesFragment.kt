/*
 * Serves as the base for preference screens: it sends changes to selected boolean preferences to
 * the server and logs every preference change as a statistics action. The key-to-setting map lives
 * in the companion object, so all instances share it, and it is filled once, the first time a
 * context is available. The change listener is registered in onStart and removed in onStop, so
 * changes made while the screen is stopped are neither sent nor logged. onCreateView also removes
 * the list padding and the dividers.
 */
package drug.vokrug.activity.settings

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceFragmentCompat
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.R
import drug.vokrug.clean.base.presentation.CleanView
import drug.vokrug.stats.Statistics
import drug.vokrug.system.command.SendSettingToServerCommand
import drug.vokrug.utils.BidiMap

abstract class PreferencesFragment : PreferenceFragmentCompat(),
    SharedPreferences.OnSharedPreferenceChangeListener, CleanView {

    override fun getLifecycleActivity(): FragmentActivity? = activity

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The map is filled here, before the view exists, so the change listener can consult it as
        // soon as onStart registers it.
        getPrefsToSettings(context)

        val view = super.onCreateView(inflater, container, savedInstanceState)

        view?.findViewById<RecyclerView>(R.id.list)?.setPadding(0, 0, 0, 0)

        setDivider(ColorDrawable(Color.TRANSPARENT))
        setDividerHeight(0)

        return view
    }

    override fun onStart() {
        super.onStart()
        setupPrefListener()
    }

    private fun setupPrefListener() {
        preferenceManager.sharedPreferences.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onStop() {
        super.onStop()
        clearPrefListener()
    }

    private fun clearPrefListener() {
        preferenceManager.sharedPreferences.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Only keys present in the map trigger a server command, carrying the stored boolean, which
     * defaults to true if missing.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {
        if (boolPrefsToSetting.containsKey(key)) {
            SendSettingToServerCommand(boolPrefsToSetting.getValue(key),
                sharedPreferences.getBoolean(key, true)).send()
        }
        // Every change is logged, e.g. key k set to false gives "change-settings.k.false";
        // non-boolean preferences make getBoolean throw ClassCastException, so no event is logged
        // for them.
        try {
            Statistics.trackAction("user.action", "change-settings." + key + "." + sharedPreferences.getBoolean(key, false))
        } catch (ignored: ClassCastException) {
        }
    }
    companion object {
        // Boolean preference keys mapped to their server setting ids
        var boolPrefsToSetting = BidiMap<String, Int>()

        /**
         * Fills the map only when it is empty and the context is non-null; a call with null
         * context on an empty map returns it still empty, and a later call with a context fills
         * it.
         */
        fun getPrefsToSettings(context: Context?): BidiMap<String, Int> {
            if (boolPrefsToSetting.isEmpty() && context != null) {
                boolPrefsToSetting.apply {
                    put(context.getString(R.string.messages_sound), 7)
                    put(context.getString(R.string.receive_photo_from_friends), 24)
                    put(context.getString(R.string.save_photo_message_to_gallery), 26)
                    put(context.getString(R.string.show_stickers_hint), 28)
                    put(context.getString(R.string.status_list_privacy), 33)
                    put(context.getString(R.string.invisibility_mode), 34)
                    put(context.getString(R.string.rating_privacy), 37)
                }
            }
            return boolPrefsToSetting
        }
    }

}
