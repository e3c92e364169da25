/*
 * Four flags passed to startOnboarding and emitted by onboardingStateFlow.
 */
package drug.vokrug.onboarding

data class OnboardingState(
    val fillProfileData: Boolean,
    val setupProfilePhoto: Boolean,
    val firstLogin: Boolean,
    val skipGeoUpdate: Boolean
)
