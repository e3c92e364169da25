/*
 * Bundles list items, a limit, a selected count and title text into one immutable value.
 */
package drug.vokrug.profile.presentation.interests.questionnaire

import drug.vokrug.delegateadapter.IComparableItem

/**
 * Data class equality compares all four fields, so equal states are interchangeable.
 */
data class QuestionnaireInterestTagsViewState(
    val items: List<IComparableItem>,
    val limit: Int,
    val selectedTagsCount: Int,
    val titleText: String
)
