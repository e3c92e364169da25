/*
 * Supplies the INavigationCommandProvider for the OfferwallContainerFragment subcomponent by
 * handing the current fragment to the module's provideCommandsProvider method. get goes through
 * provideInstance, which reads the fragment from its Provider. The sibling ICommandNavigator
 * factory takes its value from the same fragment type, so these two factories serve both
 * navigation bindings from one fragment.
 */
package com.lannetia.offerwall.di;

import com.lannetia.offerwall.presentation.OfferwallContainerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.uikit.navigation.INavigationCommandProvider;

import javax.inject.Provider;

public final class OfferwallContainerFragmentModule_ProvideCommandsProviderFactory implements Factory<INavigationCommandProvider> {
  private final OfferwallContainerFragmentModule module;

  private final Provider<OfferwallContainerFragment> fragmentProvider;

  public OfferwallContainerFragmentModule_ProvideCommandsProviderFactory(
      OfferwallContainerFragmentModule module,
      Provider<OfferwallContainerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public INavigationCommandProvider get() {
    return provideInstance(module, fragmentProvider);
  }

  public static INavigationCommandProvider provideInstance(OfferwallContainerFragmentModule module,
      Provider<OfferwallContainerFragment> fragmentProvider) {
    // The fragment provider is queried on each call, and no result is stored, so every get asks
    // the module again.
    return proxyProvideCommandsProvider(module, fragmentProvider.get());
  }

  public static OfferwallContainerFragmentModule_ProvideCommandsProviderFactory create(
      OfferwallContainerFragmentModule module,
      Provider<OfferwallContainerFragment> fragmentProvider) {
    return new OfferwallContainerFragmentModule_ProvideCommandsProviderFactory(module, fragmentProvider);
  }

  public static INavigationCommandProvider proxyProvideCommandsProvider(
      OfferwallContainerFragmentModule module, OfferwallContainerFragment fragment) {
    // If provideCommandsProvider returns null, this throws a NullPointerException with the given
    // message, since the binding is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideCommandsProvider(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
