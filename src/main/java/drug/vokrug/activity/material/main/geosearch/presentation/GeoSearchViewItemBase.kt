/*
 * Base geo search list item, whose type picks the row layout in the adapter.
 */
package drug.vokrug.activity.material.main.geosearch.presentation

open class GeoSearchViewItemBase(open val type: Type) {
    enum class Type {
        USER,
        LOADER,
        OPEN_BUTTON,
        AD,
    }
}
