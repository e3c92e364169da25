/*
 * Exposes the social sign-in configuration as a stream by reading the EXTERNAL_AUTH_V467 JSON
 * entry through the config use cases and parsing it into SocialAuthConfig.
 */
package com.lannetia.auth.social.domain

import com.lannetia.auth.social.data.SocialAuthConfig
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import io.reactivex.Flowable
import javax.inject.Inject

class SocialAuthUseCases @Inject constructor(private val configUseCases: IConfigUseCases) {
    fun getSocialAuthStateFlow(): Flowable<SocialAuthConfig> {
        return configUseCases.getJsonFlow(Config.EXTERNAL_AUTH_V467, SocialAuthConfig::class.java)
    }
}
