/*
 * Creates SupportUseCasesImpl from a single ISupportRepository provider, which is asked for its
 * repository only when get() runs.
 */
package drug.vokrug.messaging.chat.domain;

import dagger.internal.Factory;
import drug.vokrug.messaging.chat.data.ISupportRepository;
import javax.inject.Provider;

/**
 * Dagger factory for SupportUseCasesImpl: each get() builds a new one.
 */
public final class SupportUseCasesImpl_Factory implements Factory<SupportUseCasesImpl> {
  private final Provider<ISupportRepository> supportRepositoryProvider;

  public SupportUseCasesImpl_Factory(Provider<ISupportRepository> supportRepositoryProvider) {
    this.supportRepositoryProvider = supportRepositoryProvider;
  }

  @Override
  public SupportUseCasesImpl get() {
    return provideInstance(supportRepositoryProvider);
  }

  public static SupportUseCasesImpl provideInstance(Provider<ISupportRepository> supportRepositoryProvider) {
    // The repository is fetched at this moment, so whether two instances share one repository
    // depends on that provider's binding.
    return new SupportUseCasesImpl(supportRepositoryProvider.get());
  }

  public static SupportUseCasesImpl_Factory create(Provider<ISupportRepository> supportRepositoryProvider) {
    return new SupportUseCasesImpl_Factory(supportRepositoryProvider);
  }

  /**
   * Takes an already built repository, for callers outside the provider graph.
   */
  public static SupportUseCasesImpl newSupportUseCasesImpl(ISupportRepository supportRepository) {
    return new SupportUseCasesImpl(supportRepository);
  }
}

