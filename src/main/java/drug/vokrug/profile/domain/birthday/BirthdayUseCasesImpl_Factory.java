/*
 * Builds BirthdayUseCasesImpl for Dagger from three providers: user use cases, date-time use cases
 * and the birthday repository. get() passes the stored providers to the static provideInstance,
 * which resolves each one and calls the constructor. create wraps providers in a new factory, and
 * newBirthdayUseCasesImpl constructs directly from resolved dependencies. Nothing is cached, so
 * every get() produces a separate instance.
 */
package drug.vokrug.profile.domain.birthday;

import dagger.internal.Factory;

import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class BirthdayUseCasesImpl_Factory implements Factory<BirthdayUseCasesImpl> {
  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  private final Provider<IBirthdayRepository> birthdayRepositoryProvider;

  public BirthdayUseCasesImpl_Factory(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IBirthdayRepository> birthdayRepositoryProvider) {
    this.userUseCasesProvider = userUseCasesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.birthdayRepositoryProvider = birthdayRepositoryProvider;
  }

  @Override
  public BirthdayUseCasesImpl get() {
    return provideInstance(userUseCasesProvider, dateTimeUseCasesProvider, birthdayRepositoryProvider);
  }

  public static BirthdayUseCasesImpl provideInstance(
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IBirthdayRepository> birthdayRepositoryProvider) {
    // The providers are resolved left to right and passed by position, so the order here must
    // follow the constructor's parameters of user, date-time, repository; swapping two of the same
    // type would compile and misbind.
    return new BirthdayUseCasesImpl(userUseCasesProvider.get(), dateTimeUseCasesProvider.get(), birthdayRepositoryProvider.get());
  }

  public static BirthdayUseCasesImpl_Factory create(Provider<IUserUseCases> userUseCasesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IBirthdayRepository> birthdayRepositoryProvider) {
    return new BirthdayUseCasesImpl_Factory(userUseCasesProvider, dateTimeUseCasesProvider, birthdayRepositoryProvider);
  }

  public static BirthdayUseCasesImpl newBirthdayUseCasesImpl(IUserUseCases userUseCases,
      IDateTimeUseCases dateTimeUseCases, IBirthdayRepository birthdayRepository) {
    return new BirthdayUseCasesImpl(userUseCases, dateTimeUseCases, birthdayRepository);
  }
}
