/*
 * Implements IPrefsUseCases by passing each call unchanged to an injected IPrefsRepository. It
 * adds no caching, validation or conversion. Missing keys, defaults and type mismatches are
 * therefore handled however the repository handles them.
 */
package drug.vokrug.prefs.domain

import io.reactivex.Flowable
import javax.inject.Inject

class PrefsUseCases @Inject constructor(
        private val preferenceRepo: IPrefsRepository) : IPrefsUseCases {

    override fun <T> put(key: String, value: T) = preferenceRepo.put(key, value)
    override fun <T> put(key: Int, value: T) = preferenceRepo.put(key, value)
    override fun putStringSet(key: String, values: Set<String>) = preferenceRepo.putStringSet(key, values)

    /**
     * The indexing syntax calls the repository's operator get with the same key and default value.
     */
    override fun <T> get(key: String, defaultValue: T): T = preferenceRepo[key, defaultValue]
    override fun <T> get(key: Int, defaultValue: T): T = preferenceRepo[key, defaultValue]
    override fun getSetString(key: String): Set<String> = preferenceRepo.getSetString(key)

    override fun <T> getFlow(key: String, defaultValue: T): Flowable<T> = preferenceRepo.getFlow(key, defaultValue)
    override fun <T> getFlow(key: Int, defaultValue: T): Flowable<T> = preferenceRepo.getFlow(key, defaultValue)

    override fun contains(key: String): Boolean = preferenceRepo.contains(key)
    override fun delete(key: String) = preferenceRepo.delete(key)
}
