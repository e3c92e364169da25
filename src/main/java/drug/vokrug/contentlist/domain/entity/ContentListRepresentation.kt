/*
 * Layout modes for a content list; LINEAR is the interface default.
 */
package drug.vokrug.contentlist.domain.entity

enum class ContentListRepresentation {
    LINEAR, GRID, GRID_FEATURED
}
