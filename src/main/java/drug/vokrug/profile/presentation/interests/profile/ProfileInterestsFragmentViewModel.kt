package drug.vokrug.profile.presentation.interests.profile

import androidx.lifecycle.ViewModel
import drug.vokrug.profile.domain.IInterestsTagsUseCases
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

/**
 * Interest tags of one profile (userId 0: the current user's own) as chips; another user's tags
 * that the current user shares are marked as matching.
 */
class ProfileInterestsFragmentViewModel(
    private val userId: Long,
    private val useCases: IInterestsTagsUseCases
) : ViewModel(), IProfileInterestsFragmentViewModel {

    private val actions = PublishProcessor.create<ProfileInterestsFragmentActions>()

    override fun getViewStateFlow(): Flowable<ProfileInterestsFragmentViewState> =
        useCases.getUserInterestTagsFlow(userId).map { tags ->
            val own = useCases.getCurrentUserInterestTags().map { it.id }.toSet()
            when {
                tags.isNotEmpty() -> ProfileInterestsFragmentViewState.TagsList(tags.map {
                    ProfileInterestTagModel(it.tagName,
                        if (userId != 0L && it.id in own) InterestTagType.MATCHING_INTEREST else InterestTagType.DEFAULT)
                }, collapsed = userId != 0L)
                userId == 0L -> ProfileInterestsFragmentViewState.TagsNotPresent
                else -> ProfileInterestsFragmentViewState.Hidden
            }
        }

    override fun getActionsFlow(): Flowable<ProfileInterestsFragmentActions> = actions

    override fun execute(intent: ProfileInterestsFragmentIntents) {
        // Selecting or adding a tag both lead to the interests questionnaire.
        actions.onNext(ProfileInterestsFragmentActions.OpenInterestsQuestionnaire)
    }
}
