/*
 * Models the outcomes an MVI flow can emit for search parameters: a reset, a load of all
 * parameters and a change to one field, with each load or change ending as Success or Failure.
 * Because the hierarchy is sealed, a when over these results can be exhaustive without an else
 * branch.
 */
package drug.vokrug.search.presentation.searchusersparams

import drug.vokrug.account.domain.Field
import drug.vokrug.clean.base.presentation.mvi.MviResult

sealed class SearchUsersParamsResult : MviResult {

    object ResetSearchParams : SearchUsersParamsResult()

    sealed class LoadParamsResult : SearchUsersParamsResult() {

        /**
         * Carries the value lists for each Field, the fields listed in needAnswer, and height
         * bounds and step as non-null Ints, which the view state holds as nullable.
         */
        data class Success(
            val availableSearchParams: Map<Field, List<Long>>,
            val needAnswer: List<Field>,
            val hasSelectedParams: Boolean,
            val minHeight: Int,
            val maxHeight: Int,
            val heightSettingStep: Int,
        ) : LoadParamsResult()

        object Failure : LoadParamsResult()
    }

    sealed class ChangeParams : SearchUsersParamsResult() {

        data class Success(
            val field: Field,
            val values: List<Long>,
            val needDelete: Boolean,
            val hasSelectedParams: Boolean,
        ) : ChangeParams()

        object Failure : ChangeParams()
    }
}
