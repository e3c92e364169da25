/*
 * Two values telling a default launch from one during onboarding.
 */
package drug.vokrug.profile.presentation.questionnaire

enum class LaunchSource {
    DEFAULT, ONBOARDING
}
