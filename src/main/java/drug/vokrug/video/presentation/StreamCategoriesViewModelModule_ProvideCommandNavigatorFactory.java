/*
 * Supplies an ICommandNavigator by calling StreamCategoriesViewModelModule.provideCommandNavigator
 * with the current StreamCategoriesFragment and a view model factory for
 * CommandNavigatorViewModel. get passes through provideInstance, which reads both providers.
 * provideInstance then calls proxyProvideCommandNavigator, which makes the module call and rejects
 * a null result.
 */
package drug.vokrug.video.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;
import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

public final class StreamCategoriesViewModelModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  /**
   * Module whose method builds the value; this one instance is reused on every get.
   */
  private final StreamCategoriesViewModelModule module;

  private final Provider<StreamCategoriesFragment> fragmentProvider;

  /**
   * Factory typed for CommandNavigatorViewModel, so the navigator comes from that view model type
   * rather than from StreamCategoriesViewModelImpl.
   */
  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public StreamCategoriesViewModelModule_ProvideCommandNavigatorFactory(
      StreamCategoriesViewModelModule module,
      Provider<StreamCategoriesFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ICommandNavigator get() {
    return provideInstance(module, fragmentProvider, factoryProvider);
  }

  public static ICommandNavigator provideInstance(StreamCategoriesViewModelModule module,
      Provider<StreamCategoriesFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    // The fragment is read fresh on each call, so the navigator is tied to whichever fragment the
    // provider currently returns.
    return proxyProvideCommandNavigator(module, fragmentProvider.get(), factoryProvider.get());
  }

  public static StreamCategoriesViewModelModule_ProvideCommandNavigatorFactory create(
      StreamCategoriesViewModelModule module,
      Provider<StreamCategoriesFragment> fragmentProvider,
      Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new StreamCategoriesViewModelModule_ProvideCommandNavigatorFactory(module, fragmentProvider, factoryProvider);
  }

  public static ICommandNavigator proxyProvideCommandNavigator(StreamCategoriesViewModelModule instance,
      StreamCategoriesFragment fragment,
      DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // a bad module method fails during injection instead of at first use.
    return Preconditions.checkNotNull(instance.provideCommandNavigator(fragment, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
