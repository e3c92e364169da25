// Stand-in for the VK SDK's auth types (see com.vk.api.sdk.VK).
package com.vk.api.sdk.auth

import com.vk.api.sdk.exceptions.VKAuthException

class VKAccessToken(val accessToken: String) {
    /**
     * Unlike the SDK, which checks expiry, this counts any non-empty token as valid.
     */
    val isValid: Boolean get() = accessToken.isNotEmpty()
}

interface VKAuthCallback {
    fun onLogin(token: VKAccessToken)
    fun onLoginFailed(authException: VKAuthException)
}

enum class VKScope {
    NOTIFY, FRIENDS, PHOTOS, AUDIO, VIDEO, STORIES, PAGES, STATUS, NOTES, MESSAGES, WALL, ADS, OFFLINE,
    DOCS, GROUPS, NOTIFICATIONS, STATS, EMAIL, MARKET
}
