/*
 * Decides which onboarding step comes next and publishes it. startOnboarding stores the state and
 * picks the first step. Each setOnboardingStepFinished call then walks a fixed step order,
 * filtered by that stored state and by A/B test configs read for the current user. Every step
 * start is reported to statistics and stored in the repository, whose Flowable delivers it to
 * observers. The class also decodes a server settings response to tell whether required profile
 * fields are missing.
 */
package com.lannetia.onboarding.domain

import com.lannetia.onboarding.data.AuthOnboardingAdditionalFieldsABTestConfig
import com.lannetia.onboarding.data.AuthOnboardingConfig
import com.lannetia.onboarding.data.OnboardingGroupConfig

import drug.vokrug.toStatString
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.onboarding.IOnboardingUseCases
import drug.vokrug.onboarding.OnboardingState
import drug.vokrug.onboarding.OnboardingStep
import drug.vokrug.onboarding.ProfileFieldsWizardState
import drug.vokrug.profile.ProfileFieldsFillIn
import drug.vokrug.stats.IAuthStatUseCase
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable

import javax.inject.Inject

class OnboardingUseCasesImpl @Inject constructor (
    private val repository: IOnboardingRepository,
    private val userUseCases: IUserUseCases,
    private val configUseCases: IConfigUseCases,
    private val authStatUseCase: IAuthStatUseCase
) : IOnboardingUseCases {

    /**
     * The state is stored before any step, because later step changes read it back. When
     * fillProfileData is false, no registration screen is tracked and onboarding goes straight to
     * FINISHED.
     */
    override fun startOnboarding(state: OnboardingState, openScreenFrom: String, statParam: String) {
        repository.storeOnboardingState(state)
        val nextStep = if (state.fillProfileData) {
            val photoSelectionEnabled = profileDataPhotoSelectionEnabled
            authStatUseCase.trackRegOpenScreen("RegistrationContinue", openScreenFrom, statParam)
            if (photoSelectionEnabled) {
                OnboardingStep.FILL_PROFILE_DATA_AND_SETUP_PHOTO
            } else {
                OnboardingStep.FILL_PROFILE_DATA
            }
        } else {
            OnboardingStep.FINISHED
        }
        setOnboradingStepStart(nextStep)
    }

    /**
     * Each step change goes through here: the start is reported first, then the step is stored and
     * emitted through the repository flow.
     */
    private fun setOnboradingStepStart(step: OnboardingStep) {
        UnifyStatistics.clientOnbordingStepStarted(step.toStatString())
        repository.storeOnboardingStep(step)
    }

    override val onboardingStep: Flowable<OnboardingStep>
        get() = repository.getOnboardingStepFlow()

    /**
     * The next step is started before the finish of the current one is reported. Finishing
     * FINISHED computes FINISHED again, because no step follows it, so it is stored again and the
     * onboarding-finish statistic is sent.
     */
    override fun setOnboardingStepFinished(step: OnboardingStep) {
        setOnboradingStepStart(getNextOnboardingStep(step, repository.getOnboardingState()))
        UnifyStatistics.clientOnbordingStepFinished(step.toStatString())
        if(OnboardingStep.FINISHED == step) UnifyStatistics.clientOnboardingFinish()
    }

    override val onboardingStateFlow: Flowable<OnboardingState> get() = repository.getOnboardingStateFlow()

    override fun sendProfileCompletenessInfo(info: List<ProfileFieldsFillIn>) {
        repository.sendProfileCompletenessInfo(info)
    }

    override fun checkServerResponseForProfileCompleteness(data: Array<Any>): Boolean {
        return isEmptyProfile(data)
    }

    /**
     * False when the onboarding test config is absent.
     */
    override val dateOfBirthPredefiningState: Boolean get() =
        configUseCases.getJson(
            Config.ONBOARDING_AB_TEST,
            AuthOnboardingConfig::class.java
        )?.predefinedDateOfBirth ?: false

    /**
     * Enabled only when the test is enabled and the current user's group turns the wizard on. A
     * missing config or group gives Disabled.
     */
    override val profileFieldsWizardState: ProfileFieldsWizardState get() {
        val userId = userUseCases.currentUserId
        val testConfig = configUseCases.getJson(Config.AUTH_ONBOARDING_ADDITIONAL_FIELDS_AB_TEST, AuthOnboardingAdditionalFieldsABTestConfig::class.java)
        if (testConfig?.enabled == true) {
            val groupConfig = testConfig.getConfig(userId)?.config
            if (groupConfig?.additionalFieldsWizardEnabled == true) {
                return ProfileFieldsWizardState.Enabled(groupConfig.getFields())
            }
        }
        return ProfileFieldsWizardState.Disabled
    }

    /**
     * Reads the current user's group without checking the test's enabled flag. It is false when
     * the config or group is absent.
     */
    override val profileDataPhotoSelectionEnabled: Boolean get() {
        val testConfig = configUseCases.getJson(Config.AUTH_PHOTO_SELECTION_AB_TEST, AuthPhotoSelectionABTestConfig::class.java)
            ?: return false
        val userId = userUseCases.currentUserId
        return testConfig.getConfig(userId)?.bottomSheetSelectionModeEnabled ?: false
    }

    /**
     * The filter keeps currentStep and every step after it, and drop(1) removes currentStep
     * itself. For example, from SETUP_CITY the candidates start at
     * SETUP_PROFILE_ADDITIONAL_FIELDS, and with firstLogin false and the wizard disabled, only
     * FINISHED matches.
     */
    private fun getNextOnboardingStep(currentStep: OnboardingStep, onboardingState: OnboardingState?): OnboardingStep {
        onboardingState ?: return OnboardingStep.FINISHED

        // Steps that follow the current one in ONBOARDING_STEPS_ORDER
        var current = false
        val onboardingSteps = ONBOARDING_STEPS_ORDER.filter {
            when {
                current -> true
                it == currentStep -> {
                    current = true
                    true
                }
                else -> false
            }
        }.drop(1)

        // Configs are re-read for each candidate. FINISHED always matches, so the fallback applies
        // only when the list is empty, that is, when currentStep is FINISHED.
        return onboardingSteps.firstOrNull {
            val groupConfig = getGroupConfig()
            val photoSelectionEnabled = profileDataPhotoSelectionEnabled
            when(it) {
                // Photo selection switches between separate data and photo steps and a combined
                // step followed by SETUP_CITY. For example, with fillProfileData true and
                // selection on, finishing FILL_PROFILE_DATA_AND_SETUP_PHOTO leads to SETUP_CITY.
                OnboardingStep.FILL_PROFILE_DATA -> onboardingState.fillProfileData && !photoSelectionEnabled
                OnboardingStep.SETUP_PROFILE_PHOTO -> onboardingState.setupProfilePhoto && groupConfig.choosePhoto && !photoSelectionEnabled
                OnboardingStep.FILL_PROFILE_DATA_AND_SETUP_PHOTO -> onboardingState.fillProfileData && photoSelectionEnabled
                OnboardingStep.SETUP_CITY -> onboardingState.fillProfileData && photoSelectionEnabled
                // the wizard's navigator opens nothing while the wizard is off, so the step is taken only when on
                OnboardingStep.SETUP_PROFILE_ADDITIONAL_FIELDS -> onboardingState.fillProfileData && profileFieldsWizardState is ProfileFieldsWizardState.Enabled
                // The feature-tour steps need both firstLogin and the matching flag in the user's
                // group config.
                OnboardingStep.ANALYZE_CONTACTS -> onboardingState.firstLogin && groupConfig.analyzer
                OnboardingStep.SEARCH -> onboardingState.firstLogin && groupConfig.search
                OnboardingStep.BROADCAST -> onboardingState.firstLogin && groupConfig.broadcast
                OnboardingStep.CHATS -> onboardingState.firstLogin && groupConfig.chats
                OnboardingStep.EVENTS -> onboardingState.firstLogin && groupConfig.events
                OnboardingStep.VIDEO_STREAMS -> onboardingState.firstLogin && groupConfig.streams
                OnboardingStep.FINISHED -> true
            }
        } ?: OnboardingStep.FINISHED
    }

    /**
     * Falls back to a default OnboardingGroupConfig when the test config or the user's group is
     * missing.
     */
    private fun getGroupConfig(): OnboardingGroupConfig {
        val testConfig = configUseCases.getJson(Config.ONBOARDING_AB_TEST, AuthOnboardingConfig::class.java)
        val userId = userUseCases.currentUserId
        val groupConfig = testConfig?.getConfig(userId)
        return groupConfig ?: OnboardingGroupConfig()
    }

    // data[0] holds setting codes, data[1] their values; the fill-profile setting is a bit mask of filled fields
    private fun isEmptyProfile(data: Array<Any>): Boolean {
        // Returns true only when the fill-profile code is present and its mask lacks at least one
        // of NICK, BIRTHDAY, CITY or SEX. A mask of 0 yields an empty set and so true; a response
        // without the code yields false.
        val parameters = data[0] as Array<Long>
        return FILL_PROFILE_SETTING_CODE in parameters
                && !getFieldsFilledInSet(
            (data[1] as Array<String>)[parameters.indexOf(FILL_PROFILE_SETTING_CODE)].toLong()
        ).containsAll(
            listOf(
                ProfileFieldsFillIn.NICK,
                ProfileFieldsFillIn.BIRTHDAY,
                ProfileFieldsFillIn.CITY,
                ProfileFieldsFillIn.SEX
            )
        )
    }

    /**
     * Keeps each field whose bit is set in the mask; when no bits match, the result is empty.
     */
    private fun getFieldsFilledInSet(mask: Long): Set<ProfileFieldsFillIn> {
        return ProfileFieldsFillIn.values().filter { (mask and it.bit) != 0L  }.toSet()
    }

    companion object {
        /**
         * The position in this list sets the sequence in getNextOnboardingStep; a step missing
         * here can never be chosen next.
         */
        private val ONBOARDING_STEPS_ORDER = listOf(
            OnboardingStep.FILL_PROFILE_DATA,
            OnboardingStep.SETUP_PROFILE_PHOTO,
            OnboardingStep.FILL_PROFILE_DATA_AND_SETUP_PHOTO,
            OnboardingStep.SETUP_CITY,
            OnboardingStep.SETUP_PROFILE_ADDITIONAL_FIELDS,
            OnboardingStep.ANALYZE_CONTACTS,
            OnboardingStep.SEARCH,
            OnboardingStep.CHATS,
            OnboardingStep.EVENTS,
            OnboardingStep.BROADCAST,
            OnboardingStep.VIDEO_STREAMS,
            OnboardingStep.FINISHED
        )

        private const val FILL_PROFILE_SETTING_CODE = 40L
    }
}
