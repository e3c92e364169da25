/*
 * Produces IVideoStreamPaidFragmentViewModel for VideoStreamPaidFragment. get() reads the fragment
 * and a DaggerViewModelFactory for VideoStreamPaidFragmentViewModelImpl from their providers and
 * hands both to the module's provideViewModelInterface. The module chooses how the Impl is created
 * and exposed. This class adds only a null check on the result and keeps no state between calls.
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;

import javax.inject.Provider;

public final class PaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IVideoStreamPaidFragmentViewModel> {
    private final PaidsFragmentViewModelModule module;
    
    private final Provider<VideoStreamPaidFragment> fragmentProvider;
    
    /**
     * Supplies the factory that the module uses to build VideoStreamPaidFragmentViewModelImpl.
     */
    private final Provider<DaggerViewModelFactory<VideoStreamPaidFragmentViewModelImpl>> factoryProvider;
    
    public PaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory(PaidsFragmentViewModelModule module, Provider<VideoStreamPaidFragment> fragmentProvider, Provider<DaggerViewModelFactory<VideoStreamPaidFragmentViewModelImpl>> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }
    
    @Override
    public IVideoStreamPaidFragmentViewModel get() {
        return provideInstance(module, fragmentProvider, factoryProvider);
    }
    
    public static IVideoStreamPaidFragmentViewModel provideInstance(PaidsFragmentViewModelModule module, Provider<VideoStreamPaidFragment> fragmentProvider, Provider<DaggerViewModelFactory<VideoStreamPaidFragmentViewModelImpl>> factoryProvider) {
        // The fragment is resolved before the factory; both are resolved fresh on each call.
        return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
    }
    
    public static PaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory create(PaidsFragmentViewModelModule module, Provider<VideoStreamPaidFragment> fragmentProvider, Provider<DaggerViewModelFactory<VideoStreamPaidFragmentViewModelImpl>> factoryProvider) {
        return new PaidsFragmentViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
    }
    
    public static IVideoStreamPaidFragmentViewModel proxyProvideViewModelInterface(PaidsFragmentViewModelModule instance, VideoStreamPaidFragment fragment, DaggerViewModelFactory<VideoStreamPaidFragmentViewModelImpl> factory) {
        // Throws a NullPointerException with the given message if the module returns null, since
        // the binding is not declared @Nullable.
        return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
