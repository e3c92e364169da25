/*
 * Derives offerwall state from the OFFERWALL_AB_TEST JSON config, the user's active A/B tests and
 * the stored notice time. stateFlow and getCurrentState both go through getState, so streamed and
 * snapshot states follow the same rules. Recording a billing-exit action starts the delay before
 * the exit offerwall is offered again.
 */
package com.lannetia.offerwall.domain

import com.lannetia.offerwall.domain.ironsource.OfferwallConfig
import com.lannetia.offerwall.domain.ironsource.OfferwallGroupConfig

import drug.vokrug.L10n
import drug.vokrug.LangFlavor
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.getLangFlavor
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable

import javax.inject.Inject

class OfferwallUseCasesImpl @Inject constructor(
    private val configUseCases: IConfigUseCases,
    private val userUserCases: IUserUseCases,
    private val repository: IOfferwallRepository
): IOfferwallUseCases {

    override fun stateFlow(): Flowable<OfferwallState> =
        configUseCases
            .getJsonFlow(Config.OFFERWALL_AB_TEST, OfferwallConfig::class.java)
            .map {
                getState(it)
            }

    override fun getCurrentState(): OfferwallState {
        // With no parsed config, OfferwallConfig(false) is used so a state is still produced.
        val config = configUseCases.getJson(Config.OFFERWALL_AB_TEST, OfferwallConfig::class.java)
            ?: OfferwallConfig(false)
        return getState(config)
    }

    override fun process(action: OfferwallAction) {
        when (action) {
            OfferwallAction.ShowOfferwallOnBillingExit -> {
                // The stored time starts the delay window checked in getState.
                repository.storeNoticeTime(System.currentTimeMillis())
            }
            else -> {}
        }
    }

    private fun getState(config: OfferwallConfig): OfferwallState {
        val userId = userUserCases.getCurrentUserId()

        val enabled = isEnabled()

        // Disabled users get a default state, and no config lookups are made for them.
        if (!enabled) {
            return OfferwallState(enabled = false)
        }
        var placementName = config.ironSourceConfig.placement[L10n.getDefaultLanguage()]
        if (placementName == null) {
            // no placement for the current language: fall back to the flavor default
            placementName = when (getLangFlavor("frimMarket")) {
                LangFlavor.DGVG -> "dgvg_coins_ru"
                LangFlavor.FRIM -> "dgvg_coins_en"
            }
        }
        // Users without a group config get the OfferwallGroupConfig defaults.
        val groupConfig = config.getConfig(userId) ?: OfferwallGroupConfig()
        val lastNoticeTime = repository.getLastNoticeTime()
        // Example: noticeDelaySec 3600 and a notice stored at 1,000,000 ms allow the exit
        // offerwall only from 4,600,000 ms on, and only if showOnExit is set.
        val showAfterBilling = groupConfig.showOnExit &&
                System.currentTimeMillis() >= lastNoticeTime + groupConfig.noticeDelaySec * 1000

        return OfferwallState(
            enabled = enabled,
            adsAvailable = true,
            placementName = placementName,
            appId = config.ironSourceConfig.appId,
            userId = userId.toString(),
            showOfferwallOnExit = showAfterBilling
        )
    }

    /**
     * The offerwall is on only while OFFERWALL_AVAILABLE is among the user's active tests.
     */
    private fun isEnabled() =
        userUserCases.getCurrentUserActiveAbTest()
            .contains(AbTest.Active.OFFERWALL_AVAILABLE)

}
