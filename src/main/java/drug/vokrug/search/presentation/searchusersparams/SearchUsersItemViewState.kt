/*
 * Holds what one row of the search-parameters list needs: its kind, icon, title, title colour and
 * profile field.
 */
package drug.vokrug.search.presentation.searchusersparams

import drug.vokrug.account.domain.Field

data class SearchUsersItemViewState(

    val type: Type,
    val iconRes: Int,
    val title: String,
    val field: Field,
    val titleColor: Int

) {

    enum class Type {
        PARAM, QUESTION
    }

}
