/*
 * Creates GiftsUseCasesImpl for Dagger from a gifts repository and the user use cases, both
 * fetched from providers. get funnels into provideInstance, while newGiftsUseCasesImpl takes the
 * two dependencies directly for callers that resolved them elsewhere.
 */
package drug.vokrug.gifts.domain;

import dagger.internal.Factory;

import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class GiftsUseCasesImpl_Factory implements Factory<GiftsUseCasesImpl> {
  private final Provider<IGiftsRepository> repositoryProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public GiftsUseCasesImpl_Factory(Provider<IGiftsRepository> repositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public GiftsUseCasesImpl get() {
    return provideInstance(repositoryProvider, userUseCasesProvider);
  }

  public static GiftsUseCasesImpl provideInstance(
      Provider<IGiftsRepository> repositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    // Both providers are asked again on each call, so two get calls yield two use-case objects
    // that may or may not share a repository, depending on how its provider is scoped.
    return new GiftsUseCasesImpl(repositoryProvider.get(), userUseCasesProvider.get());
  }

  public static GiftsUseCasesImpl_Factory create(
      Provider<IGiftsRepository> repositoryProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new GiftsUseCasesImpl_Factory(repositoryProvider, userUseCasesProvider);
  }

  public static GiftsUseCasesImpl newGiftsUseCasesImpl(IGiftsRepository repository,
      IUserUseCases userUseCases) {
    return new GiftsUseCasesImpl(repository, userUseCases);
  }
}
