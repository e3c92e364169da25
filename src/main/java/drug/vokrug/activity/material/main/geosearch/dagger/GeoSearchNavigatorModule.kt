/*
 * Dagger module that binds IGeoSearchNavigator to GeoSearchNavigatorImpl, so injecting the
 * interface supplies an instance Dagger builds through the implementation's constructor.
 */
package drug.vokrug.activity.material.main.geosearch.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.activity.material.main.geosearch.navigator.GeoSearchNavigatorImpl
import drug.vokrug.activity.material.main.geosearch.navigator.IGeoSearchNavigator

@Module
abstract class GeoSearchNavigatorModule {

    @Binds
    abstract fun navigator(navigator: GeoSearchNavigatorImpl): IGeoSearchNavigator
}
