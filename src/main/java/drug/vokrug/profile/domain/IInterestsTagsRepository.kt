/*
 * Data-source contract for interest tags: it loads profile or questionnaire tag groups, removes a
 * tag by id, and adds tags by id or as custom text.
 */
package drug.vokrug.profile.domain

import io.reactivex.Completable
import io.reactivex.Maybe

interface IInterestsTagsRepository {

    fun getTagsFlow(): Maybe<List<InterestTagsGroup>>

    fun getQuestionnaireTagsFlow(): Maybe<List<InterestTagsGroup>>

    fun removeInterestTag(tagId: Long): Completable

    fun addInterestTags(tagIds: List<Long>): Maybe<AddInterestTagsResult>

    fun addCustomTag(tag: String): Maybe<AddInterestTagsResult>

}
