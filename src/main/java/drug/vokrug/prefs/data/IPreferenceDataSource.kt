/*
 * Declares typed access to key-value preferences: writes, reads with defaults, string sets, an
 * existence check, removal, and Flowable streams that emit a key's current value. Each Int-keyed
 * method mirrors a String-keyed one.
 */
package drug.vokrug.prefs.data

import io.reactivex.Flowable

interface IPreferenceDataSource {
    /**
     * In the implementation, an Int key is a string resource id that is resolved to the key name
     * before any access.
     */
    fun <T : Any> put(key: Int, value: T)
    fun <T : Any> put(key: String, value: T)
    fun putStringSet(key: String, value: MutableSet<String>)
    fun <T : Any> get(key: Int, defaultValue: T): T
    fun <T : Any> get(key: String, defaultValue: T): T
    fun getSetString(key: String): MutableSet<String>?
    fun <T : Any> getFlow(key: Int, defaultValue: T): Flowable<T>
    fun <T : Any> getFlow(key: String, defaultValue: T): Flowable<T>
    fun putBoolean(key: Int, value: Boolean)
    fun putBoolean(key: String, value: Boolean)
    fun getBoolean(key: Int, defaultValue: Boolean): Boolean
    fun getBoolean(key: String, defaultValue: Boolean):Boolean
    fun getBooleanFlow(key: Int, defaultValue: Boolean): Flowable<Boolean>
    fun getBooleanFlow(key: String, defaultValue: Boolean = false): Flowable<Boolean>
    fun contains(key: String): Boolean
    fun delete(key: String)
}
