/*
 * Supplies the IRichTextInteractor binding. It takes a RichTextInteractor from the injected
 * provider and passes it to NetworkModule.provideRichTextInteractor, then returns the result as
 * the interface type. The instance get() and the static provideInstance follow the same path, so a
 * caller holding only a module and a provider can get the value without a factory object.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.RichTextInteractor;

import javax.inject.Provider;

public final class NetworkModule_ProvideRichTextInteractorFactory implements Factory<IRichTextInteractor> {
  private final NetworkModule module;

  /**
   * This provider is queried on every get() call. Whether the same RichTextInteractor comes back
   * each time depends on the provider's own scoping.
   */
  private final Provider<RichTextInteractor> richTextInteractorProvider;

  public NetworkModule_ProvideRichTextInteractorFactory(NetworkModule module,
      Provider<RichTextInteractor> richTextInteractorProvider) {
    this.module = module;
    this.richTextInteractorProvider = richTextInteractorProvider;
  }

  @Override
  public IRichTextInteractor get() {
    return provideInstance(module, richTextInteractorProvider);
  }

  public static IRichTextInteractor provideInstance(NetworkModule module,
      Provider<RichTextInteractor> richTextInteractorProvider) {
    return proxyProvideRichTextInteractor(module, richTextInteractorProvider.get());
  }

  public static NetworkModule_ProvideRichTextInteractorFactory create(NetworkModule module,
      Provider<RichTextInteractor> richTextInteractorProvider) {
    return new NetworkModule_ProvideRichTextInteractorFactory(module, richTextInteractorProvider);
  }

  public static IRichTextInteractor proxyProvideRichTextInteractor(NetworkModule instance,
      RichTextInteractor richTextInteractor) {
    // A null from the module method becomes a NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(instance.provideRichTextInteractor(richTextInteractor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
