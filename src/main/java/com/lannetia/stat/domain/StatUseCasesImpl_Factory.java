/*
 * Builds StatUseCasesImpl for Dagger. get() asks the repository provider again on each call and
 * returns a new instance every time. create wraps a provider in a factory, and newStatUseCasesImpl
 * builds from a repository already in hand.
 */
package com.lannetia.stat.domain;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StatUseCasesImpl_Factory implements Factory<StatUseCasesImpl> {
  private final Provider<IStatRepository> repositoryProvider;

  public StatUseCasesImpl_Factory(Provider<IStatRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public StatUseCasesImpl get() {
    return provideInstance(repositoryProvider);
  }

  public static StatUseCasesImpl provideInstance(Provider<IStatRepository> repositoryProvider) {
    return new StatUseCasesImpl(repositoryProvider.get());
  }

  public static StatUseCasesImpl_Factory create(Provider<IStatRepository> repositoryProvider) {
    return new StatUseCasesImpl_Factory(repositoryProvider);
  }

  public static StatUseCasesImpl newStatUseCasesImpl(IStatRepository repository) {
    return new StatUseCasesImpl(repository);
  }
}
