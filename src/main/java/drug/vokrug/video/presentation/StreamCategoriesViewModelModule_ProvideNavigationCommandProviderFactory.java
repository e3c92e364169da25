/*
 * Supplies an INavigationCommandProvider by calling
 * StreamCategoriesViewModelModule.provideNavigationCommandProvider with the
 * StreamCategoriesFragment and a CommandNavigatorViewModel factory. The flow is the same as in the
 * command navigator factory: get, then provideInstance, then the proxy method with a null check.
 * Its result type matches the command provider field that StreamCategoriesFragment_MembersInjector
 * fills.
 */
package drug.vokrug.video.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

public final class StreamCategoriesViewModelModule_ProvideNavigationCommandProviderFactory implements Factory<INavigationCommandProvider> {
  private final StreamCategoriesViewModelModule module;

  private final Provider<StreamCategoriesFragment> fragmentProvider;

  /**
   * Same kind of factory as the command navigator binding takes, so both navigation values are
   * built from the same kinds of input.
   */
  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public StreamCategoriesViewModelModule_ProvideNavigationCommandProviderFactory(
      StreamCategoriesViewModelModule module,
      Provider<StreamCategoriesFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static INavigationCommandProvider provideInstance(StreamCategoriesViewModelModule module,
      Provider<StreamCategoriesFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    // Both providers are read on every call; nothing here keeps the result between calls.
    return proxyProvideNavigationCommandProvider(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StreamCategoriesViewModelModule_ProvideNavigationCommandProviderFactory create(
      StreamCategoriesViewModelModule module,
      Provider<StreamCategoriesFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    // Keeps the given module and providers as they are; nothing is called until get.
    return new StreamCategoriesViewModelModule_ProvideNavigationCommandProviderFactory(module, fragmentProvider, factoryProvider);
  }

  public static INavigationCommandProvider proxyProvideNavigationCommandProvider(StreamCategoriesViewModelModule instance,
      StreamCategoriesFragment fragment,
      DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    // A null from the module method ends in NullPointerException with this message, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(instance.provideNavigationCommandProvider(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
