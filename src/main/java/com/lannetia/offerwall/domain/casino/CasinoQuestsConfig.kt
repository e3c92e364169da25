/*
 * Feature switch for casino quests, read from JSON config and on by default.
 */
package com.lannetia.offerwall.domain.casino

import drug.vokrug.config.IJsonConfig

data class CasinoQuestsConfig(
    val casinoQuestsEnabled: Boolean = true
): IJsonConfig {
    override fun validate(): Boolean {
        return true
    }
}
