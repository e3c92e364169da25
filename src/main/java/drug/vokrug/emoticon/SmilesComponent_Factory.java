/*
 * Dagger factory that constructs SmilesComponent from a Context provider. Each get call builds a
 * new component, which loads every smile asset in its constructor, so the binding's scope decides
 * how often that loading runs.
 */
package drug.vokrug.emoticon;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmilesComponent_Factory implements Factory<SmilesComponent> {
    private final Provider<Context> ctxProvider;

    public SmilesComponent_Factory(Provider<Context> ctxProvider) {
        this.ctxProvider = ctxProvider;
    }

    @Override
    public SmilesComponent get() {
        return provideInstance(ctxProvider);
    }

    public static SmilesComponent provideInstance(Provider<Context> ctxProvider) {
        return new SmilesComponent(ctxProvider.get());
    }

    public static SmilesComponent_Factory create(Provider<Context> ctxProvider) {
        return new SmilesComponent_Factory(ctxProvider);
    }

    public static SmilesComponent newSmilesComponent(Context ctx) {
        return new SmilesComponent(ctx);
    }
}
