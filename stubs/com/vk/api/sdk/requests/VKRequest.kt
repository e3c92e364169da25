// Stand-in for the VK SDK's API request (see com.vk.api.sdk.VK).
package com.vk.api.sdk.requests

import org.json.JSONObject

open class VKRequest<T>(val method: String) {
    val params = LinkedHashMap<String, String>()

    fun addParam(name: String, value: String) {
        params[name] = value
    }

    @Suppress("UNCHECKED_CAST")
    open fun parse(response: String): T = JSONObject(response) as T
}
