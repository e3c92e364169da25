/*
 * Typed access to config values by Config key, both as one-off reads and as Flowables that follow
 * changes. ConfigRepository implements it by delegating to ConfigDataSource.
 */
package drug.vokrug.config

import io.reactivex.Flowable
import org.json.JSONObject

interface IConfigRepository {

    fun getBoolean(configKey: Config): Boolean

    fun getInt(configKey: Config): Int

    fun getString(configKey: Config): String

    /**
     * In ConfigRepository, a key without an array gives an empty list, never null.
     */
    fun getList(configKey: Config): List<JSONObject>

    /**
     * Null when the value is not readable as a JSON object.
     */
    fun getJson(configKey: Config): JSONObject?

    fun <T: IJsonConfig> getJson(configKey: Config, clazz: Class<T>): T?

    fun getBooleanFlow(configKey: Config): Flowable<Boolean>

    fun getIntFlow(configKey: Config): Flowable<Int>

    fun getStringFlow(configKey: Config): Flowable<String>

    fun getListFlow(configKey: Config): Flowable<List<JSONObject>>

    fun getJsonFlow(configKey: Config): Flowable<JSONObject>

    fun <T: IJsonConfig> getJsonFlow(configKey: Config, clazz: Class<T>): Flowable<T>
}
