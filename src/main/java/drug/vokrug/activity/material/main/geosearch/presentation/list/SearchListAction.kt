/*
 * Describes one user action on the search list, with a type and an optional user id that defaults
 * to null.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.list

data class SearchListAction(
        val type: Type,
        val userId: Long? = null
) {
    enum class Type {
        CLICK_ON_ITEM_AVATAR,
        CLICK_ON_ITEM,
        REFRESH_SEARCH,
        REQUEST_MORE,
        SHOW_SEARCH_PARAMS,
        REQUEST_PERMISSIONS
    }
}
