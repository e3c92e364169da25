/*
 * JSON config for the IronSource offerwall: an app id plus placement names keyed by language code;
 * validation rejects a blank id or an empty map.
 */
package com.lannetia.offerwall.domain.ironsource

import drug.vokrug.config.IJsonConfig

class IronSourceOfferwallConfig(
    val appId: String = "IRONSOURCE_APP_KEY",
    val placement: Map<String, String> = mapOf(
            "ru" to "dgvg_coins_ru",
            "en" to "dgvg_coins_en"
        )
): IJsonConfig {
    override fun validate(): Boolean {
        return appId.isNotBlank() && placement.isNotEmpty()
    }
}
