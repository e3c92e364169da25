/*
 * Dagger factory that builds a RichTextInteractor from a Context supplied through the stored
 * Provider. The Context is fetched only when get() or provideInstance() runs, not when create()
 * builds the factory.
 */
package drug.vokrug.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RichTextInteractor_Factory implements Factory<RichTextInteractor> {
  private final Provider<Context> contextProvider;

  public RichTextInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RichTextInteractor get() {
    return provideInstance(contextProvider);
  }

  /**
   * The provider is asked again on each call, so each interactor receives whatever Context the
   * provider yields at that moment.
   */
  public static RichTextInteractor provideInstance(Provider<Context> contextProvider) {
    return new RichTextInteractor(contextProvider.get());
  }

  public static RichTextInteractor_Factory create(Provider<Context> contextProvider) {
    return new RichTextInteractor_Factory(contextProvider);
  }

  public static RichTextInteractor newRichTextInteractor(Context context) {
    return new RichTextInteractor(context);
  }
}
