/*
 * Root of the JSON config that GoogleAuthNavigator reads under EXTERNAL_AUTH_V467, with one
 * section per provider; each section defaults to a freshly built instance of its class.
 */
package com.lannetia.auth.social.data

import drug.vokrug.config.IJsonConfig

data class SocialAuthConfig(
    val google: GoogleAuthConfig = GoogleAuthConfig(),
    val vk: VKAuthConfig = VKAuthConfig(),
    val facebook: FacebookAuthConfig = FacebookAuthConfig(),
    val ok: OKAuthConfig = OKAuthConfig(),
    val huawei: HuaweiAuthConfig = HuaweiAuthConfig(),
    val yandex: YandexAuthConfig = YandexAuthConfig()
) : IJsonConfig {
    /**
     * Accepts every parsed value, so no section is checked.
     */
    override fun validate(): Boolean = true
}
