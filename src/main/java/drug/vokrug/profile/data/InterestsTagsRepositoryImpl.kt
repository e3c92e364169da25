/*
 * Hands each interest-tag request straight to the injected server data source, with no caching and
 * no change to the results.
 */
package drug.vokrug.profile.data

import drug.vokrug.profile.domain.AddInterestTagsResult
import drug.vokrug.profile.domain.IInterestsTagsRepository
import drug.vokrug.profile.domain.InterestTagsGroup

import io.reactivex.Completable
import io.reactivex.Maybe

import javax.inject.Inject

class InterestsTagsRepositoryImpl @Inject constructor(
    private val serverDataSource: IInterestsTagsServerDataSource
) : IInterestsTagsRepository {

    override fun addCustomTag(tag: String): Maybe<AddInterestTagsResult> =
        serverDataSource.addCustomTag(tag)

    override fun addInterestTags(tagIds: List<Long>): Maybe<AddInterestTagsResult> =
        serverDataSource.addInterestTags(tagIds)

    override fun removeInterestTag(tagId: Long): Completable =
        serverDataSource.removeTag(tagId)

    /**
     * Questionnaire and plain tag lists share one server request; onRegister true is sent as 1 and
     * false as 0, and that flag is the only thing that differs.
     */
    override fun getQuestionnaireTagsFlow(): Maybe<List<InterestTagsGroup>> =
        serverDataSource.getQuestionnaireTagsFlow(true)

    override fun getTagsFlow(): Maybe<List<InterestTagsGroup>> =
        serverDataSource.getQuestionnaireTagsFlow(false)
}
