/*
 * Provides the ICommandNavigator for the TTS paid fragment graph. get() takes the fragment and a
 * DaggerViewModelFactory for CommandNavigatorViewModel from their providers and passes them to the
 * module's provideCommandNavigator. The module decides how the navigator is built from those two
 * inputs. A null result is rejected here, and nothing is cached between calls.
 */
package drug.vokrug.video.presentation.paid;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

public final class TtsPaidsFragmentViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
    private final TtsPaidsFragmentViewModelModule module;
    
    private final Provider<VideoStreamTtsPaidFragment> fragmentProvider;
    
    /**
     * Factory the module uses to create CommandNavigatorViewModel.
     */
    private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;
    
    public TtsPaidsFragmentViewModelModule_ProvideCommandNavigatorFactory(TtsPaidsFragmentViewModelModule module, Provider<VideoStreamTtsPaidFragment> fragmentProvider, Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }
    
    @Override
    public ICommandNavigator get() {
        return provideInstance(module, fragmentProvider, factoryProvider);
    }
    
    public static ICommandNavigator provideInstance(TtsPaidsFragmentViewModelModule module, Provider<VideoStreamTtsPaidFragment> fragmentProvider, Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
        // Resolves the fragment, then the factory, at each get() rather than at construction.
        return proxyProvideCommandNavigator(module, fragmentProvider.get(), factoryProvider.get());
    }
    
    public static TtsPaidsFragmentViewModelModule_ProvideCommandNavigatorFactory create(TtsPaidsFragmentViewModelModule module, Provider<VideoStreamTtsPaidFragment> fragmentProvider, Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
        return new TtsPaidsFragmentViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider, factoryProvider);
    }
    
    public static ICommandNavigator proxyProvideCommandNavigator(TtsPaidsFragmentViewModelModule instance, VideoStreamTtsPaidFragment fragment, DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
        // Because the binding is not @Nullable, a null from the module becomes a
        // NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideCommandNavigator(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
