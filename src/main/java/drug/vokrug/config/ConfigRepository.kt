/*
 * Implements IConfigRepository by passing every call straight to the injected ConfigDataSource,
 * with no caching or conversion of its own. The flows it returns are the data source's shared
 * per-key flows, so their behaviour on a change and on a parse failure comes entirely from
 * ConfigDataSource.
 */
package drug.vokrug.config

import io.reactivex.Flowable
import org.json.JSONObject
import javax.inject.Inject

class ConfigRepository @Inject constructor(private val dataSource: ConfigDataSource) : IConfigRepository {

    override fun getBoolean(configKey: Config) = dataSource.getBoolean(configKey)

    override fun getInt(configKey: Config) = dataSource.getInt(configKey)

    override fun getString(configKey: Config) = dataSource.getString(configKey)

    /**
     * A key with no array gives an empty list rather than null.
     */
    override fun getList(configKey: Config): List<JSONObject> = dataSource.getList(configKey)

    override fun getJson(configKey: Config) = dataSource.getJson(configKey)

    override fun <T: IJsonConfig> getJson(configKey: Config, clazz: Class<T>): T? = dataSource.getJson(configKey, clazz)

    override fun getBooleanFlow(configKey: Config) = dataSource.getBooleanFlow(configKey)

    override fun getIntFlow(configKey: Config) = dataSource.getIntFlow(configKey)

    override fun getStringFlow(configKey: Config) = dataSource.getStringFlow(configKey)

    override fun getListFlow(configKey: Config): Flowable<List<JSONObject>> = dataSource.getListFlow(configKey)

    /**
     * Fails with IllegalStateException if the JSON cannot be parsed, on subscribe or on any later
     * change.
     */
    override fun getJsonFlow(configKey: Config): Flowable<JSONObject> = dataSource.getJsonFlow(configKey)

    override fun <T: IJsonConfig> getJsonFlow(configKey: Config, clazz: Class<T>): Flowable<T> = dataSource.getJsonFlow(configKey, clazz)
}
