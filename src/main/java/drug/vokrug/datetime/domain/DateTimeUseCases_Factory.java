/*
 * Dagger factory that builds DateTimeUseCases from an IDateTimeRepository provider. get delegates
 * to provideInstance, which resolves the provider at that moment and returns a new use-case object
 * on every call. newDateTimeUseCases builds one directly from a repository the caller already
 * holds.
 */
package drug.vokrug.datetime.domain;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DateTimeUseCases_Factory implements Factory<DateTimeUseCases> {
    private final Provider<IDateTimeRepository> dateRepositoryProvider;

    public DateTimeUseCases_Factory(Provider<IDateTimeRepository> dateRepositoryProvider) {
        this.dateRepositoryProvider = dateRepositoryProvider;
    }

    @Override
    public DateTimeUseCases get() {
        return provideInstance(dateRepositoryProvider);
    }

    public static DateTimeUseCases provideInstance(
            Provider<IDateTimeRepository> dateRepositoryProvider) {
        // The provider is queried per construction rather than once in the factory, so the
        // repository binding's scope decides whether instances share it.
        return new DateTimeUseCases(dateRepositoryProvider.get());
    }

    public static DateTimeUseCases_Factory create(Provider<IDateTimeRepository> dateRepositoryProvider) {
        return new DateTimeUseCases_Factory(dateRepositoryProvider);
    }

    public static DateTimeUseCases newDateTimeUseCases(IDateTimeRepository dateRepository) {
        return new DateTimeUseCases(dateRepository);
    }
}
