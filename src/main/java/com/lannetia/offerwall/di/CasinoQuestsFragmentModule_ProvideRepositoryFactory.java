/*
 * Binds the IIronSourceOfferwallRepository interface for the CasinoQuestsFragment subcomponent.
 * get delegates to provideInstance, which takes a concrete IronSourceOfferwallRepository from its
 * own Provider and passes it through the module's provideRepository method. create is a static
 * alternative to the constructor.
 */
package com.lannetia.offerwall.di;

import com.lannetia.offerwall.data.ironsource.IronSourceOfferwallRepository;
import com.lannetia.offerwall.domain.ironsource.IIronSourceOfferwallRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CasinoQuestsFragmentModule_ProvideRepositoryFactory implements Factory<IIronSourceOfferwallRepository> {
  private final CasinoQuestsFragmentModule module;

  private final Provider<IronSourceOfferwallRepository> repositoryProvider;

  public CasinoQuestsFragmentModule_ProvideRepositoryFactory(CasinoQuestsFragmentModule module,
      Provider<IronSourceOfferwallRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IIronSourceOfferwallRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static IIronSourceOfferwallRepository provideInstance(CasinoQuestsFragmentModule module,
      Provider<IronSourceOfferwallRepository> repositoryProvider) {
    // The concrete repository comes from repositoryProvider on every call; whether each call
    // yields a fresh or a shared instance depends on that provider, not on this class.
    return proxyProvideRepository(module, repositoryProvider.get());
  }

  public static CasinoQuestsFragmentModule_ProvideRepositoryFactory create(
      CasinoQuestsFragmentModule module, Provider<IronSourceOfferwallRepository> repositoryProvider) {
    return new CasinoQuestsFragmentModule_ProvideRepositoryFactory(module, repositoryProvider);
  }

  public static IIronSourceOfferwallRepository proxyProvideRepository(
      CasinoQuestsFragmentModule module, IronSourceOfferwallRepository repository) {
    // The module's result is checked rather than trusted: a null return throws a
    // NullPointerException with this message, since the method is not marked @Nullable.
    return Preconditions.checkNotNull(module.provideRepository(repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
