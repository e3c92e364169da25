/*
 * Builds ShapeProvider instances for dependency injection, each from the Context that the given
 * provider returns.
 */
package drug.vokrug.uikit.widget.shape;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShapeProvider_Factory implements Factory<ShapeProvider> {
  private final Provider<Context> contextProvider;

  public ShapeProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ShapeProvider get() {
    // Each call makes a new ShapeProvider; no instance is cached here.
    return provideInstance(contextProvider);
  }

  public static ShapeProvider provideInstance(Provider<Context> contextProvider) {
    return new ShapeProvider(contextProvider.get());
  }

  public static ShapeProvider_Factory create(Provider<Context> contextProvider) {
    return new ShapeProvider_Factory(contextProvider);
  }

  /**
   * Builds the instance from a Context given directly, with no provider.
   */
  public static ShapeProvider newShapeProvider(Context context) {
    return new ShapeProvider(context);
  }
}
