/*
 * Converts objects through a Gson JSON round trip, into a flat string map or into another type,
 * logging syntax errors to CrashCollector instead of throwing.
 */
package drug.vokrug

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import drug.vokrug.crash.CrashCollector

fun <T> T.serializeToMap(): Map<String, String> {
    val gson = Gson()
    val json = gson.toJson(this)
    // Serializing then parsing as Map<String, String> flattens the object's fields; a
    // JsonSyntaxException yields an empty map.
    val map: Map<String, String>? = try {
        gson.fromJson<Map<String, String>>(json, object : TypeToken<Map<String, String>>() {}.type)
    } catch (exception: JsonSyntaxException) {
        CrashCollector.logException(exception)
        null
    }
    return map ?: emptyMap()
}

/**
 * Reified parameters let the TypeToken capture O at the call site; a syntax error returns null.
 */
inline fun <reified I, reified O> I.convert(): O? {
    val gson = Gson()
    val json = gson.toJson(this)
    val res: O? = try {
        gson.fromJson<O>(json, object : TypeToken<O>() {}.type)
    } catch (exception: JsonSyntaxException) {
        CrashCollector.logException(exception)
        null
    }
    return res
}
