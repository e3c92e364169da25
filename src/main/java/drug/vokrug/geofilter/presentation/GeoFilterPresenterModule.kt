/*
 * Maps the fragment's integer argument to a filter type. Missing arguments read as 0, and any
 * value other than SEARCH's becomes PROFILE.
 */
package drug.vokrug.geofilter.presentation

import dagger.Module
import dagger.Provides

@Module
class GeoFilterPresenterModule {
    @Provides
    fun getGeoFilterType(fragment: GeoFilterFragment): GeoFilterFragment.GeoFilterType {
        val type = fragment.arguments?.getInt("rug.vokrug.geofilter.presentation.EXTRA_GEO_FILTER_TYPE") ?: 0
        return if (type == GeoFilterFragment.GeoFilterType.SEARCH.value)
            GeoFilterFragment.GeoFilterType.SEARCH
        else
            GeoFilterFragment.GeoFilterType.PROFILE
    }
}
