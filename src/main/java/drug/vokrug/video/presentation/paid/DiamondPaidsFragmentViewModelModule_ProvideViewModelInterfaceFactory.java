/*
 * Builds IVideoStreamDiamondPaidFragmentViewModel for the diamond paid fragment. get() pulls the
 * current fragment and a DaggerViewModelFactory for VideoStreamDiamondPaidFragmentViewModelImpl
 * from their providers. It passes both to the module's provideViewModelInterface, which decides
 * how the Impl is obtained and exposed through the interface. This class only routes the arguments
 * and rejects a null result, and it caches nothing, so every get() calls the module anew.
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class DiamondPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IVideoStreamDiamondPaidFragmentViewModel> {
    private final DiamondPaidsFragmentViewModelModule module;
    
    private final Provider<VideoStreamDiamondPaidFragment> fragmentProvider;
    
    /**
     * Provider of the factory the module uses to create
     * VideoStreamDiamondPaidFragmentViewModelImpl.
     */
    private final Provider<DaggerViewModelFactory<VideoStreamDiamondPaidFragmentViewModelImpl>> factoryProvider;
    
    public DiamondPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory(DiamondPaidsFragmentViewModelModule module, Provider<VideoStreamDiamondPaidFragment> fragmentProvider, Provider<DaggerViewModelFactory<VideoStreamDiamondPaidFragmentViewModelImpl>> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }
    
    @Override
    public IVideoStreamDiamondPaidFragmentViewModel get() {
        return provideInstance(module, fragmentProvider, factoryProvider);
    }
    
    public static IVideoStreamDiamondPaidFragmentViewModel provideInstance(DiamondPaidsFragmentViewModelModule module, Provider<VideoStreamDiamondPaidFragment> fragmentProvider, Provider<DaggerViewModelFactory<VideoStreamDiamondPaidFragmentViewModelImpl>> factoryProvider) {
        // Both providers are queried on every call, the fragment first and then the factory.
        return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
    }
    
    public static DiamondPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory create(DiamondPaidsFragmentViewModelModule module, Provider<VideoStreamDiamondPaidFragment> fragmentProvider, Provider<DaggerViewModelFactory<VideoStreamDiamondPaidFragmentViewModelImpl>> factoryProvider) {
        return new DiamondPaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
    }
    
    public static IVideoStreamDiamondPaidFragmentViewModel proxyProvideViewModelInterface(DiamondPaidsFragmentViewModelModule instance, VideoStreamDiamondPaidFragment fragment, DaggerViewModelFactory<VideoStreamDiamondPaidFragmentViewModelImpl> factory) {
        // The binding is not @Nullable, so checkNotNull throws a NullPointerException with this
        // message if the module returns null; a non-null result passes through unchanged.
        return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
