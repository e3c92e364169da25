/*
 * Supplies IStoriesViewModel through Dagger. get() takes the fragment and the
 * DaggerViewModelFactory from their providers and passes them, with the module, to the module's
 * provideViewModelInterface, rejecting a null result. create and the constructor only store the
 * three inputs. Nothing is cached, so each get() asks both providers again and calls the module
 * anew.
 */
package drug.vokrug.stories.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.stories.presentation.IStoriesViewModel;
import drug.vokrug.stories.presentation.StoriesFragment;
import drug.vokrug.stories.presentation.StoriesViewModel;

import javax.inject.Provider;

public final class StoriesViewModelModule_ProvideViewModelInterfaceFactory implements Factory<IStoriesViewModel> {
    /**
     * Holds provideViewModelInterface. The same module instance serves every get() on this
     * factory.
     */
    private final StoriesViewModelModule module;

    private final Provider<StoriesFragment> fragmentProvider;

    private final Provider<DaggerViewModelFactory<StoriesViewModel>> factoryProvider;

    public StoriesViewModelModule_ProvideViewModelInterfaceFactory(StoriesViewModelModule module, Provider<StoriesFragment> fragmentProvider, Provider<DaggerViewModelFactory<StoriesViewModel>> factoryProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public IStoriesViewModel get() {
        return provideInstance(module, fragmentProvider, factoryProvider);
    }

    public static IStoriesViewModel provideInstance(StoriesViewModelModule module, Provider<StoriesFragment> fragmentProvider, Provider<DaggerViewModelFactory<StoriesViewModel>> factoryProvider) {
        // The providers are resolved here, fragment first and factory second, right before the
        // module call.
        return proxyProvideViewModelInterface(module, fragmentProvider.get(), factoryProvider.get());
    }

    public static StoriesViewModelModule_ProvideViewModelInterfaceFactory create(StoriesViewModelModule module, Provider<StoriesFragment> fragmentProvider, Provider<DaggerViewModelFactory<StoriesViewModel>> factoryProvider) {
        return new StoriesViewModelModule_ProvideViewModelInterfaceFactory(module, fragmentProvider, factoryProvider);
    }

    public static IStoriesViewModel proxyProvideViewModelInterface(StoriesViewModelModule instance, StoriesFragment fragment, DaggerViewModelFactory<StoriesViewModel> factory) {
        // Preconditions.checkNotNull throws NullPointerException with this message if the module
        // returns null, so callers never receive null.
        return Preconditions.checkNotNull(instance.provideViewModelInterface(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
    }
}
