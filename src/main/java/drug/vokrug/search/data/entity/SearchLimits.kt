/*
 * Age bounds 14 and 100 that getParams clamps requested ages to.
 */
package drug.vokrug.search.data.entity

class SearchLimits {
    companion object {
        val BOTTOM_AGE_RESTRICTION = 14
        val TOP_AGE_RESTRICTION = 100
    }
}
