/*
 * Contract for storing onboarding state and the current step, exposing both as Flowables, and
 * sending profile completeness info. OnboardingUseCasesImpl writes state before steps and reads
 * state back when choosing the next step.
 */
package com.lannetia.onboarding.domain

import drug.vokrug.onboarding.OnboardingState
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.profile.ProfileFieldsFillIn

import io.reactivex.Flowable

interface IOnboardingRepository {

    fun sendProfileCompletenessInfo(info: List<ProfileFieldsFillIn>)

    /**
     * A null result makes OnboardingUseCasesImpl treat onboarding as finished.
     */
    fun getOnboardingState(): OnboardingState?

    fun storeOnboardingState(state: OnboardingState)

    fun getOnboardingStepFlow(): Flowable<OnboardingStep>

    fun getOnboardingStateFlow(): Flowable<OnboardingState>

    fun storeOnboardingStep(onboardingStep: OnboardingStep)
}
