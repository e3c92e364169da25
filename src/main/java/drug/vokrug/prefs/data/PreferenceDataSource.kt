/*
 * Stores preferences in the app's default SharedPreferences and turns changes into Flowable
 * streams. A single change listener, registered at construction, pushes each changed key into a
 * per-key BehaviorProcessor held in a map. Each getFlow call creates that processor on first
 * request and maps every emission to a fresh read of the stored value. Writes use apply, so
 * subscribers are updated through the listener rather than by the writing call.
 */
package drug.vokrug.prefs.data

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class PreferenceDataSource @Inject constructor(
        val context: Context
) : IPreferenceDataSource {
    companion object {
        const val TAG = "PREFERENCES_DATA_SOURCE"
    }
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
    private val preferencesListenerWrapper = PreferenceListenerWrapper()
    /**
     * The processor only emits the key itself, which acts as a trigger to re-read. Entries are
     * never removed, so one processor serves every later flow for that key.
     */
    private val preferencesProcessorHash = HashMap<String, BehaviorProcessor<String>>()

    init {
        preferencesListenerWrapper.onValueChanged = {
            preferencesProcessorHash[it]?.onNext(it)
        }

        // The wrapper is kept as a field because SharedPreferences holds listeners only weakly,
        // and a wrapper that is not held would stop delivering changes.
        prefs.registerOnSharedPreferenceChangeListener(preferencesListenerWrapper)
    }

    override fun <T : Any> put(key: Int, value: T) {
        val name = context.getString(key)
        put(name, value)
    }

    /**
     * Only String, Long, Int and Boolean values are accepted; any other type, such as Float,
     * throws IllegalArgumentException.
     */
    override fun <T : Any> put(key: String, value: T) {
        when (value) {
            is String -> prefs.edit().putString(key, value).apply()
            is Long -> prefs.edit().putLong(key, value).apply()
            is Int -> prefs.edit().putInt(key, value).apply()
            is Boolean -> prefs.edit().putBoolean(key, value).apply()
            else -> throw IllegalArgumentException("Unsupported type for $key with $value")
        }
    }

    override fun putStringSet(key: String, values: MutableSet<String>) {
        prefs.edit().putStringSet(key,values).apply()
    }

    override fun <T:Any> get(key: Int, defaultValue: T): T {
        val name = context.getString(key)
        return get(name, defaultValue)
    }

    /**
     * The runtime type of defaultValue picks the getter, so a default of 0 reads an Int and 0L
     * reads a Long. If this does not match the stored type, SharedPreferences throws
     * ClassCastException.
     */
    override fun <T:Any> get(key: String, defaultValue: T): T {
        @Suppress("UNCHECKED_CAST")
        return when (defaultValue) {
            is String -> prefs.getString(key, defaultValue) as T
            is Long -> prefs.getLong(key, defaultValue) as T
            is Int -> prefs.getInt(key, defaultValue) as T
            is Boolean -> prefs.getBoolean(key, defaultValue) as T
            else -> throw IllegalArgumentException("Unsupported type for key $key with $defaultValue")
        }
    }

    override fun getSetString(key: String): MutableSet<String>? {
        // Returns null when the key is absent.
        return prefs.getStringSet(key, null)
    }

    override fun <T : Any> getFlow(key: Int, defaultValue: T): Flowable<T> {
        val name = context.getString(key)
        return getFlow(name, defaultValue)
    }

    override fun <T : Any> getFlow(key: String, defaultValue: T): Flowable<T> {
        // Reads through get, so the stream's value type follows defaultValue in the same way.
        return getFlow(key, defaultValue) { prefKey, value -> get(prefKey, value) }
    }

    override fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key,value).apply()
    }

    override fun putBoolean(key: Int, value: Boolean) {
        val name = context.getString(key)
        putBoolean(name, value)
    }

    override fun getBoolean(key: Int, defaultValue: Boolean): Boolean {
        val name = context.getString(key)
        return getBoolean(name, defaultValue)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    override fun getBooleanFlow(key: Int, defaultValue: Boolean): Flowable<Boolean> {
        val name = context.getString(key)
        return getBooleanFlow(name, defaultValue)
    }

    override fun getBooleanFlow(key: String, defaultValue: Boolean): Flowable<Boolean> {
        // This shares the per-key processor with getFlow, so a boolean flow and a generic flow for
        // the same key are triggered by the same changes.
        return getFlow(key, defaultValue, prefs::getBoolean)
    }

    override fun contains(key: String): Boolean {
        return prefs.contains(key)
    }

    override fun delete(key: String) {
        prefs.edit().remove(key).apply()
    }

    /**
     * Example: the first call for key "a" creates a processor seeded with "a", so a new subscriber
     * at once receives the current value. A later put("a", x) fires the listener, which pushes "a"
     * again, and every subscriber re-reads and receives x.
     */
    private fun <T: Any> getFlow(key: String, defaultValue: T, valueGetter:(String, T) -> T): Flowable<T> {
        val preferencesProcessor = preferencesProcessorHash[key]
                ?: BehaviorProcessor.createDefault(key).also {
                    preferencesProcessorHash[key] = it
                }
        // The emitted key is ignored and the value is read when each item is emitted, so
        // subscribers always see the value stored at that moment.
        return preferencesProcessor.map {
            valueGetter(key, defaultValue)
        }
    }
}
