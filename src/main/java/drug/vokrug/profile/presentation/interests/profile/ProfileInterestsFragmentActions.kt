package drug.vokrug.profile.presentation.interests.profile

sealed class ProfileInterestsFragmentActions {
    /**
     * The only one-off action: opening the interests questionnaire.
     */
    object OpenInterestsQuestionnaire : ProfileInterestsFragmentActions()
}
