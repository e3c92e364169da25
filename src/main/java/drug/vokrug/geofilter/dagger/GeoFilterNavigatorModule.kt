/*
 * Dagger module binding IGeoFilterNavigator to GeoFilterNavigatorImpl, so injecting the navigator
 * interface yields that implementation.
 */
package drug.vokrug.geofilter.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.geofilter.navigator.GeoFilterNavigatorImpl
import drug.vokrug.geofilter.navigator.IGeoFilterNavigator

@Module
abstract class GeoFilterNavigatorModule {

    @Binds
    abstract fun navigator(navigator: GeoFilterNavigatorImpl): IGeoFilterNavigator
}
