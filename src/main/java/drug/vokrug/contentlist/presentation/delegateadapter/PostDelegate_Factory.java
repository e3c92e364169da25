/*
 * Supplies PostDelegate instances built from date-time, user and content list use cases. get goes
 * through provideInstance, which resolves the three providers in that order and constructs a new
 * delegate on every call. newPostDelegate builds one from values the caller already holds.
 */
package drug.vokrug.contentlist.presentation.delegateadapter;

import dagger.internal.Factory;

import drug.vokrug.contentlist.domain.IContentListUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class PostDelegate_Factory implements Factory<PostDelegate> {
  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IContentListUseCases> contentListUseCasesProvider;

  public PostDelegate_Factory(Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IContentListUseCases> contentListUseCasesProvider) {
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.contentListUseCasesProvider = contentListUseCasesProvider;
  }

  @Override
  public PostDelegate get() {
    return provideInstance(dateTimeUseCasesProvider, userUseCasesProvider, contentListUseCasesProvider);
  }

  /**
   * Asks all three providers again on each call. With unscoped providers, delegates created at
   * different times may therefore hold different use-case objects.
   */
  public static PostDelegate provideInstance(Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IContentListUseCases> contentListUseCasesProvider) {
    return new PostDelegate(dateTimeUseCasesProvider.get(), userUseCasesProvider.get(), contentListUseCasesProvider.get());
  }

  /**
   * Only stores the providers. None is resolved until get is called.
   */
  public static PostDelegate_Factory create(Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IContentListUseCases> contentListUseCasesProvider) {
    return new PostDelegate_Factory(dateTimeUseCasesProvider, userUseCasesProvider, contentListUseCasesProvider);
  }

  /**
   * Bypasses the providers and passes the given values straight to the constructor without null
   * checks.
   */
  public static PostDelegate newPostDelegate(IDateTimeUseCases dateTimeUseCases,
      IUserUseCases userUseCases, IContentListUseCases contentListUseCases) {
    return new PostDelegate(dateTimeUseCases, userUseCases, contentListUseCases);
  }
}
