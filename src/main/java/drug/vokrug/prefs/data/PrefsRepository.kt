/*
 * Adapts the data source to the repository interface, which accepts nullable generic values. A
 * missing string set becomes an empty set, and sets are copied into mutable form before they are
 * stored.
 */
package drug.vokrug.prefs.data

import drug.vokrug.prefs.domain.IPrefsRepository

import io.reactivex.Flowable

import javax.inject.Inject

class PrefsRepository @Inject constructor(private val preferenceDataSource: IPreferenceDataSource) : IPrefsRepository {

    override fun <T> put(key: Int, value: T) {
        // A null value throws NullPointerException here before it reaches the data source; the
        // same applies to the null defaults in get and getFlow.
        preferenceDataSource.put(key, value!!)
    }

    override fun <T> put(key: String, value: T) {
        preferenceDataSource.put(key, value!!)
    }

    override fun <T> get(key: Int, defaultValue: T): T {
        return preferenceDataSource.get(key, defaultValue!!)
    }

    override fun <T> get(key: String, defaultValue: T): T {
        return preferenceDataSource.get(key, defaultValue!!)
    }

    override fun getSetString(key: String): Set<String> {
        return preferenceDataSource.getSetString(key) ?: emptySet()
    }

    override fun <T> getFlow(key: Int, defaultValue: T): Flowable<T> {
        // The cast is unchecked, and the element type of the stream is decided by the runtime type
        // of defaultValue.
        return preferenceDataSource.getFlow(key, defaultValue!!) as Flowable<T>
    }

    override fun <T> getFlow(key: String, defaultValue: T): Flowable<T> {
        return preferenceDataSource.getFlow(key, defaultValue!!) as Flowable<T>
    }

    override fun contains(key: String): Boolean {
        return preferenceDataSource.contains(key)
    }

    override fun delete(key: String) {
        preferenceDataSource.delete(key)
    }

    override fun putStringSet(key: String, values: Set<String>) {
        // The set is copied into a mutable set because the data source accepts only MutableSet.
        preferenceDataSource.putStringSet(key,values.toMutableSet())
    }
}
