/*
 * Turns interest-tag operations into numbered requests on IServerDataSource and parses the loosely
 * typed response arrays into domain objects. Group and tag parsing goes through runCatching, so
 * malformed entries are skipped one by one instead of failing a whole list. Add requests map
 * server status codes to AddInterestTagsResult and turn any stream error into AddTagError, while
 * remove and sort discard the response and only report completion or error.
 */
package drug.vokrug.profile.data

import com.ralvilin.util.ICollection

import drug.vokrug.profile.InterestTag
import drug.vokrug.profile.R
import drug.vokrug.profile.domain.AddInterestTagsResult
import drug.vokrug.profile.domain.InterestTagsGroup
import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Completable
import io.reactivex.Maybe

import javax.inject.Inject

class InterestsTagsServerDataSourceImpl @Inject constructor(
    private val dataSource: IServerDataSource
) : IInterestsTagsServerDataSource {

    override fun getQuestionnaireTagsFlow(onRegister: Boolean): Maybe<List<InterestTagsGroup>> {
        return dataSource.request(COMMAND_GET_QUESTIONNAIRE_TAGS, if (onRegister) 1L else 0L)
            .map { response ->
                (response[0] as Array<*>).mapNotNull {
                    parseTagsGroupData(it).getOrNull()
                }
            }
    }

    override fun addInterestTags(tagIds: List<Long>): Maybe<AddInterestTagsResult> =
        dataSource.request(COMMAND_ADD_INTEREST_TAGS, tagIds.toLongArray())
            .map(::parseAddTagResponse)
            .onErrorReturn { AddInterestTagsResult.AddTagError }

    /**
     * Custom tags use the same command as tag ids; only the argument type, a String instead of a
     * long array, differs.
     */
    override fun addCustomTag(tag: String): Maybe<AddInterestTagsResult> =
        dataSource.request(COMMAND_ADD_INTEREST_TAGS, tag)
            .map(::parseAddTagResponse)
            .onErrorReturn { AddInterestTagsResult.AddTagError }

    override fun removeTag(tagId: Long): Completable =
        dataSource.request(COMMAND_REMOVE_INTEREST_TAG, tagId)
            .ignoreElement()

    override fun sortInterestTags(tags: List<InterestTag>): Completable {
        return dataSource.request(COMMAND_SORT_INTEREST_TAGS, tags.map { it.id })
            .ignoreElement()
    }

    // Response: [status code, optional array of added tags]
    private fun parseAddTagResponse(response: Array<Any>): AddInterestTagsResult {
        // A missing or non-Long status falls back to -1, which ends in Undefined.
        val status = response.getOrNull(0) as? Long
            ?: AddTagResponseCodes.UNDEFINED.code
        // Tags are parsed before the status is checked, so a non-array second element throws here
        // and onErrorReturn turns it into AddTagError.
        val tags = response.getOrNull(1)
            ?.let { parseTagsArray(it as Array<*>) }

        return when (status) {
            // Example: [0L, tags] gives TagAdded, [0L] alone gives Undefined, and [1L] gives
            // AddTagLengthError whatever follows.
            AddTagResponseCodes.TAG_ADDED.code -> {
                if (tags != null) {
                    AddInterestTagsResult.TagAdded(tags)
                } else {
                    AddInterestTagsResult.Undefined
                }
            }
            AddTagResponseCodes.ADD_TAG_LENGTH_ERROR.code -> {
                AddInterestTagsResult.AddTagLengthError
            }
            else -> AddInterestTagsResult.Undefined
        }
    }

    /**
     * Expects a collection of category id (Long), group name (String) and an optional tag array; a
     * short or mistyped collection throws and becomes a failed Result.
     */
    private fun parseTagsGroupData(data: Any?): Result<InterestTagsGroup> = kotlin.runCatching {
        val iterator = (data as ICollection).iterator()
        val categoryId = iterator.next() as Long
        val icon = tryGetIcon(categoryId)
        val groupName = iterator.next() as String
        val interestTags = if (iterator.hasNext()) {
            parseTagsArray(iterator.next() as Array<*>)
        } else {
            emptyList<InterestTag>()
        }
        InterestTagsGroup(groupName, interestTags, 2, icon)
    }

    /**
     * Only categories 12, 13 and 14 get a built-in drawable; any other id yields no icon.
     */
    private fun tryGetIcon(categoryId: Long): Int? =
        when (categoryId) {
            DEFAULT_HOME_INTERESTS_CATEGORY_ID -> R.drawable.ic_interests_house
            DEFAULT_STRANGE_INTERESTS_CATEGORY_ID -> R.drawable.ic_interests_wine
            DEFAULT_WORK_INTERESTS_CATEGORY_ID -> R.drawable.ic_interests_work
            else -> null
        }

    /**
     * Null entries and tags that fail to parse are dropped, so the result can be shorter than the
     * input array.
     */
    private fun parseTagsArray(data: Array<*>): List<InterestTag> =
        data.filterNotNull().mapNotNull { parseTag(it).getOrNull() }

    /**
     * Each tag is a collection of id (Long) then name (String); extra elements are ignored.
     */
    private fun parseTag(data: Any?): Result<InterestTag> =
        kotlin.runCatching {
            val iterator = (data as ICollection).iterator()

            val tagId = iterator.next() as Long
            val tagName = iterator.next() as String

            InterestTag(tagId, tagName)
        }


    private enum class AddTagResponseCodes(val code: Long) {
        TAG_ADDED(0),
        ADD_TAG_LENGTH_ERROR(1),
        UNDEFINED(-1)
    }

    companion object {
        private const val COMMAND_GET_QUESTIONNAIRE_TAGS = 356
        private const val COMMAND_ADD_INTEREST_TAGS = 345
        private const val COMMAND_REMOVE_INTEREST_TAG = 346
        private const val COMMAND_SORT_INTEREST_TAGS = 347

        private const val DEFAULT_HOME_INTERESTS_CATEGORY_ID = 12L
        private const val DEFAULT_STRANGE_INTERESTS_CATEGORY_ID = 13L
        private const val DEFAULT_WORK_INTERESTS_CATEGORY_ID = 14L

    }
}
