/*
 * Builds MaskComponent instances for dependency injection. get() and provideInstance take a
 * Context from the provider on every call and construct a new component, and each new component
 * loads the cache in its constructor. newMaskComponent does the same with a Context passed in
 * directly.
 */
package drug.vokrug.activity.mask;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MaskComponent_Factory implements Factory<MaskComponent> {
  private final Provider<Context> contextProvider;

  public MaskComponent_Factory(Provider<Context> contextProvider) {  
    this.contextProvider = contextProvider;
  }

  @Override
  public MaskComponent get() {  
    return provideInstance(contextProvider);
  }

  public static MaskComponent provideInstance(Provider<Context> contextProvider) {  
    return new MaskComponent(contextProvider.get());
  }

  public static MaskComponent_Factory create(Provider<Context> contextProvider) {  
    return new MaskComponent_Factory(contextProvider);
  }

  public static MaskComponent newMaskComponent(Context context) {  
    return new MaskComponent(context);
  }
}
