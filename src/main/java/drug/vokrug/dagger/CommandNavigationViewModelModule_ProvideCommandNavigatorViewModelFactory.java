/*
 * Builds the CommandNavigatorViewModel by giving the module a FragmentActivity and a
 * DaggerViewModelFactory, each fetched from its own provider. get forwards the stored module and
 * providers to provideInstance, which fetches both dependencies and calls the proxy. The proxy
 * invokes the module method and rejects a null result. The constructor and create only store
 * references, so no dependency is resolved until get runs.
 */
package drug.vokrug.dagger;

import androidx.fragment.app.FragmentActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.uikit.navigation.CommandNavigatorViewModel;

import javax.inject.Provider;

public final class CommandNavigationViewModelModule_ProvideCommandNavigatorViewModelFactory implements Factory<CommandNavigatorViewModel> {
  private final CommandNavigationViewModelModule module;

  private final Provider<FragmentActivity> activityProvider;

  private final Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider;

  public CommandNavigationViewModelModule_ProvideCommandNavigatorViewModelFactory(CommandNavigationViewModelModule module, Provider<FragmentActivity> activityProvider, Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public CommandNavigatorViewModel get() {
    return provideInstance(module, activityProvider, factoryProvider);
  }

  public static CommandNavigatorViewModel provideInstance(CommandNavigationViewModelModule module, Provider<FragmentActivity> activityProvider, Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    // Java evaluates arguments left to right, so the activity is fetched before the factory, and
    // both come from their providers again on each call.
    return proxyProvideCommandNavigatorViewModel(module, activityProvider.get(), factoryProvider.get());
  }

  public static CommandNavigationViewModelModule_ProvideCommandNavigatorViewModelFactory create(CommandNavigationViewModelModule module, Provider<FragmentActivity> activityProvider, Provider<DaggerViewModelFactory<CommandNavigatorViewModel>> factoryProvider) {
    return new CommandNavigationViewModelModule_ProvideCommandNavigatorViewModelFactory(module, activityProvider, factoryProvider);
  }

  public static CommandNavigatorViewModel proxyProvideCommandNavigatorViewModel(CommandNavigationViewModelModule instance, FragmentActivity activity, DaggerViewModelFactory<CommandNavigatorViewModel> factory) {
    // A null from the module throws NullPointerException with this message, so a caller never
    // receives a null view model.
    return Preconditions.checkNotNull(instance.provideCommandNavigatorViewModel(activity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
