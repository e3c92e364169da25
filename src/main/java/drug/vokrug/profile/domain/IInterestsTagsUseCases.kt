/*
 * Domain contract for interest tags: wizard tag groups, a user's tags as a stream or a current
 * snapshot, removing and adding tags, and a stream of the tag limit.
 */
package drug.vokrug.profile.domain

import drug.vokrug.profile.InterestTag

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe

interface IInterestsTagsUseCases {

    fun getWizardTags(): Maybe<List<InterestTagsGroup>>

    fun getUserInterestTagsFlow(userId: Long): Flowable<List<InterestTag>>

    fun getCurrentUserInterestTags(): List<InterestTag>

    fun removeTag(tag: InterestTag): Completable

    fun addInterestTags(tags: List<InterestTag>): Maybe<AddInterestTagsResult>

    fun getInterestsTagsLimitFlow(): Flowable<Int>

}
