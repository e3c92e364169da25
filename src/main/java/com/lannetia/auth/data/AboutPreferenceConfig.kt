/*
 * JSON config holding the uaLink and ppLink addresses plus an optional emergency link. Every field
 * has a default and validate accepts any contents.
 */
package com.lannetia.auth.data

import drug.vokrug.config.IJsonConfig

data class AboutPreferenceConfig(
    val uaLink: String = "https://service.example/ua",
    val ppLink: String = "https://service.example/privacy",
    val emergencyUrlEnabled: Boolean = false,
    val emergencyLink: String = "https://service.example",
) : IJsonConfig {

    override fun validate(): Boolean = true
}
