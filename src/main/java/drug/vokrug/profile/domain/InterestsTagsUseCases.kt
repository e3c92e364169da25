/*
 * Implements the interest-tag use cases by passing reads on to the user use cases or the
 * repository. Removing or adding tags first updates their state on the current user, then returns
 * the repository call. The tag limit comes from an A/B test config looked up by the current user's
 * id.
 */
package drug.vokrug.profile.domain

import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.profile.InterestTag
import drug.vokrug.user.IUserUseCases

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

import javax.inject.Inject

class InterestsTagsUseCases @Inject constructor(
    private val userUseCases: IUserUseCases,
    private val configUseCases: IConfigUseCases,
    private val repository: IInterestsTagsRepository
) : IInterestsTagsUseCases {

    override fun getWizardTags(): Maybe<List<InterestTagsGroup>> {
        return repository.getQuestionnaireTagsFlow()
    }

    override fun getUserInterestTagsFlow(userId: Long): Flowable<List<InterestTag>> {
        return userUseCases.getUserInterestTagsFlow(userId)
    }

    override fun getCurrentUserInterestTags(): List<InterestTag> {
        return userUseCases.getCurrentUserInterestTags()
    }

    /**
     * The local state change runs at call time, before the returned Completable is subscribed to
     * and whether or not it later succeeds.
     */
    override fun removeTag(tag: InterestTag): Completable {
        userUseCases.setCurrentUserInterestTagState(tag, false)

        return repository.removeInterestTag(tag.id)
    }

    /**
     * Each tag is marked as added right away. An empty list marks nothing and still sends the
     * repository an empty id list.
     */
    override fun addInterestTags(tags: List<InterestTag>): Maybe<AddInterestTagsResult> {
        tags.forEach { userUseCases.setCurrentUserInterestTagState(it, true) }

        return repository.addInterestTags(tags.map { it.id })
    }

    override fun getInterestsTagsLimitFlow(): Flowable<Int> {
        // The map runs on every config emission, so the current user id is read at that moment
        // rather than when the flow is built.
        return configUseCases.getJsonFlow(Config.PROFILE_INTERESTS_AB_TEST, ProfileInterestTagsABTestConfig::class.java)
            .map { config ->
                // Falls back to 50 tags when the user has no A/B test group
                return@map config
                    .getConfig(userUseCases.getCurrentUserId())
                    ?.tagsLimit ?: 50
            }
    }

}
