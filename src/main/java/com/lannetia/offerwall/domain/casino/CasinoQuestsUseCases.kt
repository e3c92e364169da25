/*
 * Decides whether casino quests are offered and whether any quests exist. casinoQuestsEnabled is a
 * synchronous check on the current user's active A/B tests and the JSON config flag.
 * hasCasinoQuestsFlow turns the repository's stream of answers into a stream of booleans.
 */
package com.lannetia.offerwall.domain.casino

import drug.vokrug.auth.domain.AbTest
import drug.vokrug.billing.ICasinoQuestsUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.user.IUserUseCases
import io.reactivex.Flowable
import javax.inject.Inject

class CasinoQuestsUseCases @Inject constructor(
    private val casinoQuestsRepository: ICasinoQuestsRepository,
    private val configUseCases: IConfigUseCases,
    private val userUseCases: IUserUseCases,
): ICasinoQuestsUseCases {

    override fun casinoQuestsEnabled(): Boolean {
        val activeTests = userUseCases.currentUserActiveAbTest
        val casinoQuestsEnabledByTest = activeTests.contains(AbTest.Active.CASINO_PROMO_AVAILABLE)
        val casinoQuestsEnabledByConfig = configUseCases.getSafeJson(Config.CASINO_QUESTS, CasinoQuestsConfig::class.java).casinoQuestsEnabled

        // Both conditions must hold, so an active test alongside a config flag of false still
        // yields false.
        return casinoQuestsEnabledByTest && casinoQuestsEnabledByConfig
    }

    override fun hasCasinoQuestsFlow(): Flowable<Boolean> {
        return casinoQuestsRepository
            .getCasinoQuestsFlow()
            .map {
                // Emits true for each answer holding at least one quest, and false for an empty
                // list.
                it.casinoQuests.isNotEmpty()
            }
    }
}
