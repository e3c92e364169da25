/*
 * Outcomes of adding interest tags: success carrying the user's resulting tags, a length error, a
 * general error, or undefined.
 */
package drug.vokrug.profile.domain

import drug.vokrug.profile.InterestTag

sealed class AddInterestTagsResult {

    data class TagAdded(val userTags: List<InterestTag>) : AddInterestTagsResult()

    object AddTagLengthError : AddInterestTagsResult()

    object AddTagError : AddInterestTagsResult()

    object Undefined : AddInterestTagsResult()
}
