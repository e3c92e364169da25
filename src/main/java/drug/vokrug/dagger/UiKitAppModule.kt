/*
 * Binds the RenderScript provider and resources provider interfaces to their implementations, so
 * injecting either interface yields the implementation Dagger builds.
 */
package drug.vokrug.dagger

import dagger.Binds
import dagger.Module
import drug.vokrug.domain.ResourcesProviderImpl
import drug.vokrug.renderscript.IRenderScriptProvider
import drug.vokrug.uikit.IResourcesProvider
import drug.vokrug.uikit.renderscript.RenderScriptProviderImpl

@Module
abstract class UiKitAppModule {

    @Binds
    abstract fun renderScriptProvider(provider: RenderScriptProviderImpl): IRenderScriptProvider

    @Binds
    abstract fun resourcesProvider(resourcesProviderImpl: ResourcesProviderImpl): IResourcesProvider
}
