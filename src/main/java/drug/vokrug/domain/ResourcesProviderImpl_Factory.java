/*
 * Dagger factory for ResourcesProviderImpl, built from a Context provider. get and provideInstance
 * resolve the Context at call time and construct a new object per call, while
 * newResourcesProviderImpl takes the Context directly.
 */
package drug.vokrug.domain;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourcesProviderImpl_Factory implements Factory<ResourcesProviderImpl> {
    private final Provider<Context> contextProvider;

    public ResourcesProviderImpl_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ResourcesProviderImpl get() {
        return provideInstance(contextProvider);
    }

    public static ResourcesProviderImpl provideInstance(Provider<Context> contextProvider) {
        return new ResourcesProviderImpl(contextProvider.get());
    }

    public static ResourcesProviderImpl_Factory create(Provider<Context> contextProvider) {
        return new ResourcesProviderImpl_Factory(contextProvider);
    }

    public static ResourcesProviderImpl newResourcesProviderImpl(Context context) {
        return new ResourcesProviderImpl(context);
    }
}
