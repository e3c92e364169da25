/*
 * Intents the search-parameters screen sends. AddSearchParam carries the chosen values for one
 * field, and RemoveSearchParam carries only the field to clear.
 */
package drug.vokrug.search.presentation.searchusersparams

import drug.vokrug.account.domain.Field
import drug.vokrug.clean.base.presentation.mvi.MviIntent

sealed class SearchUsersParamsIntent : MviIntent {
    object LoadParams : SearchUsersParamsIntent()
    data class AddSearchParam(val field: Field, val value: List<Long>) : SearchUsersParamsIntent()
    data class RemoveSearchParam(val field: Field) : SearchUsersParamsIntent()
    object ResetSearchParams : SearchUsersParamsIntent()
}
