/*
 * Binds IIronSourceOfferwallRepository for the IronSourceOfferwallFragment subcomponent. A
 * concrete IronSourceOfferwallRepository is taken from its Provider and passed through the
 * module's provideRepository method. get, provideInstance and proxyProvideRepository form that
 * chain in order, and create is a static alternative to the constructor.
 */
package com.lannetia.offerwall.di;

import com.lannetia.offerwall.data.ironsource.IronSourceOfferwallRepository;
import com.lannetia.offerwall.domain.ironsource.IIronSourceOfferwallRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferwallFragmentModule_ProvideRepositoryFactory implements Factory<IIronSourceOfferwallRepository> {
  private final OfferwallFragmentModule module;

  private final Provider<IronSourceOfferwallRepository> repositoryProvider;

  public OfferwallFragmentModule_ProvideRepositoryFactory(OfferwallFragmentModule module,
      Provider<IronSourceOfferwallRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IIronSourceOfferwallRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static IIronSourceOfferwallRepository provideInstance(OfferwallFragmentModule module,
      Provider<IronSourceOfferwallRepository> repositoryProvider) {
    // repositoryProvider is asked on each call; whether it returns a new or a shared repository is
    // decided by that provider, not here.
    return proxyProvideRepository(module, repositoryProvider.get());
  }

  public static OfferwallFragmentModule_ProvideRepositoryFactory create(OfferwallFragmentModule module,
      Provider<IronSourceOfferwallRepository> repositoryProvider) {
    return new OfferwallFragmentModule_ProvideRepositoryFactory(module, repositoryProvider);
  }

  public static IIronSourceOfferwallRepository proxyProvideRepository(OfferwallFragmentModule module,
      IronSourceOfferwallRepository repository) {
    // A null from provideRepository throws a NullPointerException with this message, because the
    // binding is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
