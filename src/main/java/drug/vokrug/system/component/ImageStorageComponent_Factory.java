/*
 * Dagger factory for ImageStorageComponent. Each get() fetches a Context from its provider and
 * constructs a new component.
 */
package drug.vokrug.system.component;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageStorageComponent_Factory implements Factory<ImageStorageComponent> {
  private final Provider<Context> ctxProvider;

  public ImageStorageComponent_Factory(Provider<Context> ctxProvider) {
    this.ctxProvider = ctxProvider;
  }

  @Override
  public ImageStorageComponent get() {
    return provideInstance(ctxProvider);
  }

  /**
   * Static, so a component can be built from a provider without a factory instance.
   */
  public static ImageStorageComponent provideInstance(Provider<Context> ctxProvider) {
    return new ImageStorageComponent(ctxProvider.get());
  }

  /**
   * Wraps the provider without resolving it.
   */
  public static ImageStorageComponent_Factory create(Provider<Context> ctxProvider) {
    return new ImageStorageComponent_Factory(ctxProvider);
  }

  /**
   * Builds from a supplied Context with no provider involved.
   */
  public static ImageStorageComponent newImageStorageComponent(Context ctx) {
    return new ImageStorageComponent(ctx);
  }
}
