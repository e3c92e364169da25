/*
 * Gives callers config values through an IConfigRepository, mostly by plain delegation. It adds
 * two conveniences: a getJson that takes a default object, whose class picks the parse type and
 * which is returned when parsing gives null, and getSafeJson, which blocks until a flow yields its
 * first value.
 */
package drug.vokrug.config

import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import javax.inject.Inject

class ConfigUseCases @Inject constructor(private val repo: IConfigRepository) : IConfigUseCases {
    override fun getJson(configKey: Config) = repo.getJson(configKey)

    override fun <T: IJsonConfig> getJson(configKey: Config, clazz: Class<T>): T? = repo.getJson(configKey, clazz)

    /**
     * javaClass is the runtime class, so a subclass instance is parsed as that subclass; the
     * default itself is returned unchanged when the result is null.
     */
    override fun <T: IJsonConfig> getJson(configKey: Config, default: T): T = repo.getJson(configKey, default.javaClass) ?: default

    override fun getBoolean(configKey: Config): Boolean = repo.getBoolean(configKey)

    override fun getInt(configKey: Config): Int = repo.getInt(configKey)

    override fun getString(configKey: Config): String = repo.getString(configKey)

    override fun getBooleanFlow(configKey: Config): Flowable<Boolean> = repo.getBooleanFlow(configKey)

    override fun getIntFlow(configKey: Config): Flowable<Int> = repo.getIntFlow(configKey)

    override fun getStringFlow(configKey: Config): Flowable<String> = repo.getStringFlow(configKey)

    override fun getListFlow(configKey: Config):  Flowable<List<JSONObject>> = repo.getListFlow(configKey)

    override fun getJsonFlow(configKey: Config): Flowable<JSONObject> = repo.getJsonFlow(configKey)

    override fun <T: IJsonConfig> getJsonFlow(configKey: Config, clazz: Class<T>): Flowable<T> = repo.getJsonFlow(configKey, clazz)

    override fun getList(configKey: Config) = repo.getList(configKey)

    /**
     * observeOn moves delivery to a new thread while blockingFirst waits on the caller's thread;
     * with ConfigRepository the first item arrives on subscribe, and a parse failure is rethrown
     * here as IllegalStateException.
     */
    override fun getSafeJson(configKey: Config): JSONObject = getJsonFlow(configKey).observeOn(Schedulers.newThread()).blockingFirst()

    /**
     * Works the same way for a typed object: it waits for the first parsed value, or throws when
     * the flow ends with an error.
     */
    override fun <T: IJsonConfig> getSafeJson(configKey: Config, clazz: Class<T>): T = getJsonFlow(configKey, clazz).observeOn(Schedulers.newThread()).blockingFirst()
}
