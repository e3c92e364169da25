// Stand-in for the VK SDK's auth error (see com.vk.api.sdk.VK).
package com.vk.api.sdk.exceptions

class VKAuthException(message: String) : Exception(message)
