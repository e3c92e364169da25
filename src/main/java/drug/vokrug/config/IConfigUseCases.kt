/*
 * Caller-facing config contract: the IConfigRepository reads, plus a getJson that takes a default
 * and blocking getSafeJson variants. ConfigUseCases implements it on top of an IConfigRepository.
 */
package drug.vokrug.config

import io.reactivex.Flowable
import org.json.JSONObject

interface IConfigUseCases {
    fun getJson(configKey: Config): JSONObject?

    fun <T: IJsonConfig> getJson(configKey: Config, clazz: Class<T>): T?

    fun <T: IJsonConfig> getJson(configKey: Config, default: T): T

    /**
     * The default-taking getJson above never returns null, because the given default stands in for
     * a missing or unparsable value.
     */
    fun getBoolean(configKey: Config): Boolean

    fun getInt(configKey: Config): Int

    fun getString(configKey: Config): String

    fun getBooleanFlow(configKey: Config): Flowable<Boolean>

    fun getIntFlow(configKey: Config): Flowable<Int>

    fun getStringFlow(configKey: Config): Flowable<String>

    fun getListFlow(configKey: Config): Flowable<List<JSONObject>>

    fun getJsonFlow(configKey: Config): Flowable<JSONObject>

    fun <T: IJsonConfig> getJsonFlow(configKey: Config, clazz: Class<T>): Flowable<T>

    fun getList(configKey: Config): List<JSONObject>

    /**
     * The result is non-null: in ConfigUseCases the call blocks for the flow's first value and
     * throws if that value cannot be parsed.
     */
    fun getSafeJson(configKey: Config): JSONObject

    fun <T: IJsonConfig> getSafeJson(configKey: Config, clazz: Class<T>): T
}
