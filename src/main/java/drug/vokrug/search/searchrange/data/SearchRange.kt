/*
 * Sex and inclusive age bracket, where any unknown sex code reads as SearchSex.ANY.
 */
package drug.vokrug.search.searchrange.data

import drug.vokrug.search.data.entity.SearchSex

data class SearchRange(
    val sexString: String = ANY_SEX_ID, // m - male, f - female, a - all
    val ageStart: Int = 0,
    val ageEnd: Int = 100
) {
    val sex: SearchSex
        get() {
            return when (sexString) {
                MALE_ID -> SearchSex.MALE
                FEMALE_ID -> SearchSex.FEMALE
                else -> SearchSex.ANY
            }
        }

    fun inRange(age: Int): Boolean {
        // Both bounds are inclusive, so with the defaults 0..100 age 100 matches and 101 does not;
        // if ageStart exceeds ageEnd, no age matches.
        return age in ageStart..ageEnd
    }

    companion object {
        const val MALE_ID = "m"
        const val ANY_SEX_ID = "a"
        const val FEMALE_ID = "f"

        // Users search for the opposite sex by default
        fun getSearchSex(userSex: SearchSex) = when (userSex) {
            SearchSex.MALE -> FEMALE_ID
            SearchSex.FEMALE -> MALE_ID
            else -> ANY_SEX_ID
        }
    }
}
