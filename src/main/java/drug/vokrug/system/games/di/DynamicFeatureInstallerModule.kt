/*
 * Dagger module binding DynamicFeatureInstallerImpl as the IDynamicFeatureInstaller
 * implementation, so injection points asking for the interface receive that class.
 */
package drug.vokrug.system.games.di

import dagger.Binds
import dagger.Module

import drug.vokrug.dfm.DynamicFeatureInstallerImpl
import drug.vokrug.dfm.IDynamicFeatureInstaller

@Module
abstract class DynamicFeatureInstallerModule {

    @Binds
    abstract fun bindDynamicFeatureInstaller(dynamicFeatureInstallerImpl: DynamicFeatureInstallerImpl): IDynamicFeatureInstaller
}
