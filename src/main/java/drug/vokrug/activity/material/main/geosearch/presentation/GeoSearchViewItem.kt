/*
 * Stands for a geo search list row that carries nothing but its type.
 */
package drug.vokrug.activity.material.main.geosearch.presentation

data class GeoSearchViewItem(
        override val type: Type
) : GeoSearchViewItemBase(type)
