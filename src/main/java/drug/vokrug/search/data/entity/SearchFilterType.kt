/*
 * Search filter kinds: people in general or friends.
 */
package drug.vokrug.search.data.entity

enum class SearchFilterType {
    PEOPLE,
    FRIEND
}
