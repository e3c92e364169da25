package drug.vokrug.profile.presentation.interests.profile

/**
 * What the profile interests block shows: the chips, the "add interests" banner (own profile
 * without tags), or nothing (another user without tags).
 */
sealed class ProfileInterestsFragmentViewState {
    data class TagsList(val tags: List<ProfileInterestTagModel>, val collapsed: Boolean) : ProfileInterestsFragmentViewState()
    object TagsNotPresent : ProfileInterestsFragmentViewState()
    object Hidden : ProfileInterestsFragmentViewState()
}
