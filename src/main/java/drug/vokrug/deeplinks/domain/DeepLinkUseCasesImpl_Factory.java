/*
 * Dagger factory for DeepLinkUseCasesImpl, which needs only a Context. The provider is stored when
 * the factory is created and read each time get runs, producing a new instance per call;
 * newDeepLinkUseCasesImpl skips the provider when a Context is already at hand.
 */
package drug.vokrug.deeplinks.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeepLinkUseCasesImpl_Factory implements Factory<DeepLinkUseCasesImpl> {
    private final Provider<Context> contextProvider;

    public DeepLinkUseCasesImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public DeepLinkUseCasesImpl get() {
        return provideInstance(contextProvider);
    }

    public static DeepLinkUseCasesImpl provideInstance(Provider<Context> contextProvider) {
        return new DeepLinkUseCasesImpl(contextProvider.get());
    }

    public static DeepLinkUseCasesImpl_Factory create(Provider<Context> contextProvider) {
        return new DeepLinkUseCasesImpl_Factory(contextProvider);
    }

    public static DeepLinkUseCasesImpl newDeepLinkUseCasesImpl(Context context) {
        return new DeepLinkUseCasesImpl(context);
    }
}
