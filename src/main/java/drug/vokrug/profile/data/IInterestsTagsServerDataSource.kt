/*
 * Declares the server calls for interest tags: fetching tag groups, adding chosen or custom tags,
 * removing one tag and saving an order, each answered as an RxJava Maybe or Completable.
 */
package drug.vokrug.profile.data

import drug.vokrug.profile.InterestTag
import drug.vokrug.profile.domain.AddInterestTagsResult
import drug.vokrug.profile.domain.InterestTagsGroup

import io.reactivex.Completable
import io.reactivex.Maybe

interface IInterestsTagsServerDataSource {

    fun getQuestionnaireTagsFlow(onRegister: Boolean): Maybe<List<InterestTagsGroup>>
    fun addInterestTags(tagIds: List<Long>): Maybe<AddInterestTagsResult>
    fun addCustomTag(tag: String): Maybe<AddInterestTagsResult>
    fun removeTag(tagId: Long): Completable
    fun sortInterestTags(tags: List<InterestTag>): Completable

}
