/*
 * Supplies the ICommandNavigator for the OfferwallContainerFragment subcomponent by passing the
 * fragment instance to the module's provideCommandNavigator method. get delegates to
 * provideInstance, which reads the fragment from its Provider. The sibling factory for
 * INavigationCommandProvider uses the same kind of fragment provider, so both values are taken
 * from the same fragment type.
 */
package com.lannetia.offerwall.di;

import com.lannetia.offerwall.presentation.OfferwallContainerFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

public final class OfferwallContainerFragmentModule_ProvideCommandNavigatorFactory implements Factory<ICommandNavigator> {
  private final OfferwallContainerFragmentModule module;

  private final Provider<OfferwallContainerFragment> fragmentProvider;

  public OfferwallContainerFragmentModule_ProvideCommandNavigatorFactory(
      OfferwallContainerFragmentModule module,
      Provider<OfferwallContainerFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public ICommandNavigator get() {
    return provideInstance(module, fragmentProvider);
  }

  public static ICommandNavigator provideInstance(OfferwallContainerFragmentModule module,
      Provider<OfferwallContainerFragment> fragmentProvider) {
    // The fragment is read from the provider on every get, and the module is called again each
    // time; this class keeps no result.
    return proxyProvideCommandNavigator(module, fragmentProvider.get());
  }

  public static OfferwallContainerFragmentModule_ProvideCommandNavigatorFactory create(
      OfferwallContainerFragmentModule module,
      Provider<OfferwallContainerFragment> fragmentProvider) {
    return new OfferwallContainerFragmentModule_ProvideCommandNavigatorFactory(module, fragmentProvider);
  }

  public static ICommandNavigator proxyProvideCommandNavigator(
      OfferwallContainerFragmentModule module, OfferwallContainerFragment fragment) {
    // A null navigator from the module throws a NullPointerException with this message, because
    // the provides method is not declared @Nullable.
    return Preconditions.checkNotNull(module.provideCommandNavigator(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
