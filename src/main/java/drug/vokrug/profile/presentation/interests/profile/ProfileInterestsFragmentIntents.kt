package drug.vokrug.profile.presentation.interests.profile

/**
 * Inputs to execute: selecting a tag by its id, or adding one.
 */
sealed class ProfileInterestsFragmentIntents {
    data class SelectTag(val tagId: Long) : ProfileInterestsFragmentIntents()

    object AddTag : ProfileInterestsFragmentIntents()
}
