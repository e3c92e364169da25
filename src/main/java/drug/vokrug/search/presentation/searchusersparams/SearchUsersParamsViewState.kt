/*
 * Holds what the search parameters screen renders: parameter and question items, a selection flag,
 * height bounds and step, and an error text. idle() builds the starting state.
 */
package drug.vokrug.search.presentation.searchusersparams

import drug.vokrug.clean.base.presentation.mvi.MviViewState

data class SearchUsersParamsViewState(
    val initial: Boolean,
    val paramItems: List<SearchUsersItemViewState>,
    val questionItems: List<SearchUsersItemViewState>,
    val hasSelectedParams: Boolean,
    val minHeight: Int?,
    val maxHeight: Int?,
    val heightSettingStep: Int?,
    val error: String?,
) : MviViewState {

    companion object {
        /**
         * Starting state: initial is true, both item lists are empty, nothing is selected and
         * every nullable field is null.
         */
        fun idle(): SearchUsersParamsViewState = SearchUsersParamsViewState(
            initial = true,
            paramItems = emptyList(),
            questionItems = emptyList(),
            hasSelectedParams = false,
            minHeight = null,
            maxHeight = null,
            heightSettingStep = null,
            error = null,
        )
    }
}
