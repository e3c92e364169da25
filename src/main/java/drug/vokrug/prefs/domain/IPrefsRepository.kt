/*
 * Declares a key-value preference store with typed reads that fall back to a caller-supplied
 * default, string-set access and Flowable streams of values.
 */
package drug.vokrug.prefs.domain

import io.reactivex.Flowable

interface IPrefsRepository {

    fun <T> put(key: String, value: T)
    fun putStringSet(key: String, values: Set<String>)
    /**
     * Int keys are a separate overload set; how they relate to String keys is left to the
     * implementation.
     */
    fun <T> put(key: Int, value: T)

    operator fun <T> get(key: String, defaultValue: T): T
    fun getSetString(key: String): Set<String>
    operator fun <T> get(key: Int, defaultValue: T): T

    fun <T> getFlow(key: String, defaultValue: T): Flowable<T>
    fun <T> getFlow(key: Int, defaultValue: T): Flowable<T>

    fun contains(key: String): Boolean

    fun delete(key: String)

}
