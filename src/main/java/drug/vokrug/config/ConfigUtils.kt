/*
 * Helpers for parsing and checking IJsonConfig objects with Gson, and for turning a string into an
 * enum constant.
 */
package drug.vokrug.config

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

object ConfigUtils {

    @Throws(JsonSyntaxException::class)
    fun <T: IJsonConfig> objectFromJson(cls: Class<out T>?, string: String?): T? = Gson().fromJson(string, cls)?.takeIf { it.validate() }

    @JvmStatic
    inline fun <reified T: Enum<T>> safeEnumValueOf(type: String?): T {
        return java.lang.Enum.valueOf(T::class.java, type)
    }

    fun validate(cs: List<IJsonConfig>?): Boolean =
            cs != null && cs.find { !it.validate() } == null

    /**
     * An empty collection passes, while the list version treats null as invalid.
     */
    fun validate(values: Collection<IJsonConfig>): Boolean =
            values.find { !it.validate() } == null
}
