/*
 * Constructs LocalMessageUseCasesImpl from three providers: get() passes them to provideInstance,
 * which resolves each one and calls the four-argument constructor. The date-time provider fills
 * two of those arguments; create() stores providers, and newLocalMessageUseCasesImpl takes
 * resolved instances directly.
 */
package drug.vokrug.messaging.chat.domain.messages;

import dagger.internal.Factory;

import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.fakeIds.IFakeIdUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class LocalMessageUseCasesImpl_Factory implements Factory<LocalMessageUseCasesImpl> {
  private final Provider<IFakeIdUseCases> fakeIdUseCasesProvider;

  /**
   * Feeds both the second and the fourth constructor arguments, each of which takes
   * IDateTimeUseCases.
   */
  private final Provider<IDateTimeUseCases> dateRepositoryAndTimeUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  public LocalMessageUseCasesImpl_Factory(Provider<IFakeIdUseCases> fakeIdUseCasesProvider,
      Provider<IDateTimeUseCases> dateRepositoryAndTimeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    this.fakeIdUseCasesProvider = fakeIdUseCasesProvider;
    this.dateRepositoryAndTimeUseCasesProvider = dateRepositoryAndTimeUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
  }

  @Override
  public LocalMessageUseCasesImpl get() {
    return provideInstance(fakeIdUseCasesProvider, dateRepositoryAndTimeUseCasesProvider, userUseCasesProvider);
  }

  public static LocalMessageUseCasesImpl provideInstance(
      Provider<IFakeIdUseCases> fakeIdUseCasesProvider,
      Provider<IDateTimeUseCases> dateRepositoryAndTimeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    // get() is called on the date-time provider twice, once for the second argument and once for
    // the fourth; whether both calls return the same object depends on how that provider is
    // scoped.
    return new LocalMessageUseCasesImpl(fakeIdUseCasesProvider.get(), dateRepositoryAndTimeUseCasesProvider.get(), userUseCasesProvider.get(), dateRepositoryAndTimeUseCasesProvider.get());
  }

  public static LocalMessageUseCasesImpl_Factory create(
      Provider<IFakeIdUseCases> fakeIdUseCasesProvider,
      Provider<IDateTimeUseCases> dateRepositoryAndTimeUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider) {
    return new LocalMessageUseCasesImpl_Factory(fakeIdUseCasesProvider, dateRepositoryAndTimeUseCasesProvider, userUseCasesProvider);
  }

  /**
   * Here the two date-time arguments are separate parameters, so a caller may pass different
   * objects for timeUseCases and dateRepository.
   */
  public static LocalMessageUseCasesImpl newLocalMessageUseCasesImpl(
      IFakeIdUseCases fakeIdUseCases, IDateTimeUseCases timeUseCases, IUserUseCases userUseCases,
      IDateTimeUseCases dateRepository) {
    return new LocalMessageUseCasesImpl(fakeIdUseCases, timeUseCases, userUseCases, dateRepository);
  }
}
