/*
 * Reads typed values for Config keys and also exposes each as a Flowable that re-reads the value
 * whenever Config reports a change for that key. All flows of one confKey share a single
 * BehaviorProcessor that carries only the key string. Each flow maps every emission to a fresh
 * read through the matching getter, so subscribers always see the value as it is at the moment of
 * emission.
 */
package drug.vokrug.config

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import org.json.JSONObject
import javax.inject.Inject

class ConfigDataSource @Inject constructor() {

    /**
     * Filled lazily by getFlow, so a key that no flow has asked for has no entry here and its
     * changes are dropped by the listener.
     */
    private val configProcessorHash = HashMap<String, BehaviorProcessor<String>>()

    init {
        Config.addListener(object : IConfigProvider.Listener {
            override fun valueChanged(key: String, value: String) {
                // Pushes the key, not the new value, which is unused here; each flow re-reads the
                // value from Config through its own getter.
                configProcessorHash[key]?.onNext(key)
            }
        })
    }

    fun getBoolean(configKey: Config) = configKey.boolean

    fun getJson(configKey: Config): JSONObject? = configKey.jsonObject

    fun <T: IJsonConfig> getJson(configKey: Config, clazz: Class<T>): T? = configKey.objectFromJson(clazz)

    fun getInt(configKey: Config) = configKey.int

    fun getString(configKey: Config): String = configKey.string

    fun getList(configKey: Config): List<JSONObject> {
        val array = configKey.jsonArray ?: return emptyList()
        // Every element must be a JSONObject, since any other element makes the cast throw; a
        // missing array gives an empty list.
        return ArrayList<JSONObject>().apply { repeat(array.length(), { add(array.get(it) as JSONObject) }) }
    }

    // region flows
    fun getBooleanFlow(configKey: Config): Flowable<Boolean> = getFlow(configKey, ::getBoolean)

    fun getIntFlow(configKey: Config): Flowable<Int> = getFlow(configKey, ::getInt)

    fun getStringFlow(configKey: Config): Flowable<String> = getFlow(configKey, ::getString)

    fun getListFlow(configKey: Config): Flowable<List<JSONObject>> = getFlow(configKey, ::getList)

    fun getJsonFlow(configKey: Config): Flowable<JSONObject> = getFlow(configKey) {
        // An exception thrown inside map ends the flow with an error, so a null parse after any
        // later change terminates its subscribers too.
        getJson(configKey) ?: throw IllegalStateException("Can't parse config ${configKey.name}")
    }

    fun <T: IJsonConfig> getJsonFlow(configKey: Config, clazz: Class<T>): Flowable<T> = getFlow(configKey) {
        getJson(configKey, clazz) ?: throw IllegalStateException("Can't parse config ${configKey.name}")
    }

    private fun <T> getFlow(configKey: Config, valueGetter: (Config) -> T): Flowable<T> {
        // createDefault makes every new subscriber get the key at once, so subscribing gives one
        // read now and then one more per change.
        val processor =  configProcessorHash.getOrPut(configKey.confKey) { BehaviorProcessor.createDefault(configKey.confKey) }
        return processor.map { valueGetter(configKey) }
    }
    //endregion
}
