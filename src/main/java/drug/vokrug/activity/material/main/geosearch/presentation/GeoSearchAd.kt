/*
 * Wraps an ad as a geo search list item of type AD.
 */
package drug.vokrug.activity.material.main.geosearch.presentation

import drug.vokrug.ad.IAd

data class GeoSearchAd(
    val ad: IAd
): GeoSearchViewItemBase(Type.AD)
