/*
 * Search list kinds; PEOPLE is the only value.
 */
package drug.vokrug.search.data.entity

enum class SearchListType {
    PEOPLE,
}
