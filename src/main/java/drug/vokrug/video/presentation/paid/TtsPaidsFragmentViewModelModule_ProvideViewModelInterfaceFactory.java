/*
 * Builds IVideoStreamTtsPaidFragmentViewModel for VideoStreamTtsPaidFragment. get() pulls the
 * fragment and a DaggerViewModelFactory for VideoStreamTtsPaidFragmentViewModelImpl from their
 * providers and forwards both to the module's provideViewModelInterface. The module decides how
 * the Impl is obtained and exposed through the interface. This class checks only that the result
 * is non-null, and it caches nothing.
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class TtsPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IVideoStreamTtsPaidFragmentViewModel> {
    private final TtsPaidsFragmentViewModelModule module;
    
    private final Provider<VideoStreamTtsPaidFragment> fragmentProvider;
    
    /**
     * Provider of the factory the module uses to create VideoStreamTtsPaidFragmentViewModelImpl.
     */
    private final Provider<DaggerViewModelFactory<VideoStreamTtsPaidFragmentViewModelImpl>> factoryProvider;
    
    public TtsPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory(TtsPaidsFragmentViewModelModule module, Provider<VideoStreamTtsPaidFragment> fragmentProvider, Provider<DaggerViewModelFactory<VideoStreamTtsPaidFragmentViewModelImpl>> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }
    
    @Override
    public IVideoStreamTtsPaidFragmentViewModel get() {
        return provideInstance(module, fragmentProvider, factoryProvider);
    }
    
    public static IVideoStreamTtsPaidFragmentViewModel provideInstance(TtsPaidsFragmentViewModelModule module, Provider<VideoStreamTtsPaidFragment> fragmentProvider, Provider<DaggerViewModelFactory<VideoStreamTtsPaidFragmentViewModelImpl>> factoryProvider) {
        // Both providers are resolved on each call, the fragment before the factory.
        return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
    }
    
    public static TtsPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory create(TtsPaidsFragmentViewModelModule module, Provider<VideoStreamTtsPaidFragment> fragmentProvider, Provider<DaggerViewModelFactory<VideoStreamTtsPaidFragmentViewModelImpl>> factoryProvider) {
        return new TtsPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
    }
    
    public static IVideoStreamTtsPaidFragmentViewModel proxyProvideViewModelInterface(TtsPaidsFragmentViewModelModule instance, VideoStreamTtsPaidFragment fragment, DaggerViewModelFactory<VideoStreamTtsPaidFragmentViewModelImpl> factory) {
        // A null from the module raises a NullPointerException with this message; otherwise the
        // view model is returned as is.
        return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
