/*
 * Supplies RenderScriptProviderImpl instances to Dagger. get() takes a Context from the injected
 * provider and builds a new instance on every call. The static helpers let callers create the
 * factory, or build an instance straight from a Context with no Provider involved.
 */
package drug.vokrug.uikit.renderscript;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RenderScriptProviderImpl_Factory implements Factory<RenderScriptProviderImpl> {
  private final Provider<Context> contextProvider;

  public RenderScriptProviderImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RenderScriptProviderImpl get() {
    // Each call resolves the Context again, so nothing is cached here.
    return provideInstance(contextProvider);
  }

  public static RenderScriptProviderImpl provideInstance(Provider<Context> contextProvider) {
    return new RenderScriptProviderImpl(contextProvider.get());
  }

  public static RenderScriptProviderImpl_Factory create(Provider<Context> contextProvider) {
    return new RenderScriptProviderImpl_Factory(contextProvider);
  }

  public static RenderScriptProviderImpl newRenderScriptProviderImpl(Context context) {
    return new RenderScriptProviderImpl(context);
  }
}
