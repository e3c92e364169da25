/*
 * Dagger module that supplies DynamicFeatureInstallerImpl wherever an IDynamicFeatureInstaller is
 * injected.
 */
package drug.vokrug.dfm.di

import dagger.Binds
import dagger.Module
import drug.vokrug.dfm.DynamicFeatureInstallerImpl
import drug.vokrug.dfm.IDynamicFeatureInstaller

@Module
abstract class DynamicFeatureInstallerModule {
    @Binds
    abstract fun bindDynamicFeatureInstaller(dynamicFeatureInstallerImpl: DynamicFeatureInstallerImpl): IDynamicFeatureInstaller
}
