/*
 * Keeps the current onboarding step and state in memory for the user scope, and passes profile
 * completeness reports to the server data source. Step and state each go through their own
 * behavior processor. A store call pushes the value, and each flow subscriber gets the latest
 * value on subscribe and every later one.
 */
package com.lannetia.onboarding.data

import com.lannetia.onboarding.domain.IOnboardingRepository
import drug.vokrug.annotations.UserScope
import drug.vokrug.onboarding.OnboardingState
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.profile.ProfileFieldsFillIn
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import javax.inject.Inject

@UserScope
class OnboardingRepositoryImpl @Inject constructor(
    private val onboardingServerDataSource: IOnboardingServerDataSource
) : IOnboardingRepository {

    /**
     * The two processors are independent, so storing a step never emits on the state flow, and the
     * reverse.
     */
    private val onboardingStepProcessor = BehaviorProcessor.create<OnboardingStep>()
    private val onboardingStateProcessor = BehaviorProcessor.create<OnboardingState>()

    override fun storeOnboardingState(state: OnboardingState) {
        onboardingStateProcessor.onNext(state)
    }

    override fun storeOnboardingStep(onboardingStep: OnboardingStep) {
        onboardingStepProcessor.onNext(onboardingStep)
    }

    override fun getOnboardingStepFlow(): Flowable<OnboardingStep> =
            onboardingStepProcessor

    override fun getOnboardingStateFlow(): Flowable<OnboardingState> =
            onboardingStateProcessor

    /**
     * Null until storeOnboardingState has been called at least once.
     */
    override fun getOnboardingState(): OnboardingState? =
            onboardingStateProcessor.value

    override fun sendProfileCompletenessInfo(info: List<ProfileFieldsFillIn>) {
        onboardingServerDataSource.sendProfileCompletenessInfo(info)
    }
}
