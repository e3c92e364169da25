/*
 * Tracks whether the user agreement counts as accepted, from a config flag and from the user's own
 * choice held in a behavior processor. Until setAgree has put a value into the processor,
 * getAgreementFlow combines the config's confirmation with the processor, read as false while
 * empty, and emits only changes. Once the processor holds a value, later calls return the
 * processor alone and the config is ignored. isAgree takes the first value of that flow, and
 * destroy completes the processor.
 */
package com.lannetia.auth.domain

import com.lannetia.auth.data.AboutPreferenceConfig
import com.lannetia.auth.data.AuthorizationConfig

import drug.vokrug.auth.domain.IAgreementUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.defaultWhileEmpty

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class AgreementUseCasesImpl @Inject constructor(
    private val configUseCases: IConfigUseCases
) : IAgreementUseCases, IDestroyable {
    /**
     * Holds the user's latest explicit choice and replays it to new subscribers.
     */
    private val userAgreement = BehaviorProcessor.create<Boolean>()

    // Agreed when the config already confirms it or the user has accepted it
    override fun getAgreementFlow(): Flowable<Boolean> = if (userAgreement.hasValue()) {
        // The flow is chosen per call, so a subscriber that got the combined flow keeps it.
        userAgreement
    } else {
        Flowable.combineLatest(
            configUseCases.getJsonFlow(Config.AUTHORIZATION, AuthorizationConfig::class.java).map { it.agreementConfirmed },
            userAgreement.defaultWhileEmpty(false),
            { isConfirmed: Boolean, isAgreed: Boolean ->
                isConfirmed || isAgreed
            }
        ).distinctUntilChanged()
    }

    override fun setAgree(agree: Boolean) {
        userAgreement.onNext(agree)
    }

    /**
     * Blocks the calling thread until the chosen flow emits its first value.
     */
    override fun isAgree(): Boolean = getAgreementFlow().blockingFirst()
    /**
     * Falls back to a fixed address when the config or its field is null.
     */
    override fun getUALink(): String = configUseCases.getJson(Config.ABOUT_PREFERENCE, AboutPreferenceConfig::class.java)?.uaLink ?: "https://service.example/ua"
    override fun getPPLink(): String = configUseCases.getJson(Config.ABOUT_PREFERENCE, AboutPreferenceConfig::class.java)?.ppLink ?: "https://service.example/privacy"
    override fun destroy() {
        userAgreement.onComplete()
    }
}
