/*
 * Onboarding stages emitted by onboardingStep; FINISHED comes first, so its ordinal is zero.
 */
package drug.vokrug.onboarding

enum class OnboardingStep {
    FINISHED,
    FILL_PROFILE_DATA,
    SETUP_PROFILE_PHOTO,
    FILL_PROFILE_DATA_AND_SETUP_PHOTO,
    SETUP_CITY,
    SETUP_PROFILE_ADDITIONAL_FIELDS,
    ANALYZE_CONTACTS,
    SEARCH,
    CHATS,
    EVENTS,
    BROADCAST,
    VIDEO_STREAMS
}
