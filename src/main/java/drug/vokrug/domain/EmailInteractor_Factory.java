/*
 * Dagger factory that builds EmailInteractor around an IUserUseCases. get resolves the stored
 * provider on every call and returns a new interactor, while newEmailInteractor accepts a
 * dependency the caller already has.
 */
package drug.vokrug.domain;

import dagger.internal.Factory;

import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class EmailInteractor_Factory implements Factory<EmailInteractor> {
    private final Provider<IUserUseCases> userUseCasesProvider;

    public EmailInteractor_Factory(Provider<IUserUseCases> userUseCasesProvider) {
        this.userUseCasesProvider = userUseCasesProvider;
    }

    @Override
    public EmailInteractor get() {
        return provideInstance(userUseCasesProvider);
    }

    public static EmailInteractor provideInstance(
            Provider<IUserUseCases> userUseCasesProvider) {
        // The user use cases are fetched here on each call, so whether interactors share one
        // instance depends on how that provider is scoped.
        return new EmailInteractor(userUseCasesProvider.get());
    }

    public static EmailInteractor_Factory create(Provider<IUserUseCases> userUseCasesProvider) {
        return new EmailInteractor_Factory(userUseCasesProvider);
    }

    public static EmailInteractor newEmailInteractor(IUserUseCases userUseCases) {
        return new EmailInteractor(userUseCases);
    }
}
