/*
 * Supplies an IRichTextInteractor by resolving a RichTextInteractor and binding it through
 * UserModule.provideRichTextInteractor. The constructor and create only record the module and the
 * provider. Each get passes through provideInstance, which fetches the interactor, and then the
 * static proxy method, which calls the module and turns a null result into an exception.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.utils.RichTextInteractor;
import javax.inject.Provider;

public final class UserModule_ProvideRichTextInteractorFactory
    implements Factory<IRichTextInteractor> {
  private final UserModule module;

  /**
   * Read again for every request, so any sharing of one interactor depends on how this provider is
   * bound, not on this factory.
   */
  private final Provider<RichTextInteractor> richTextInteractorProvider;

  public UserModule_ProvideRichTextInteractorFactory(
      UserModule module, Provider<RichTextInteractor> richTextInteractorProvider) {
    this.module = module;
    this.richTextInteractorProvider = richTextInteractorProvider;
  }

  @Override
  public IRichTextInteractor get() {
    return provideInstance(module, richTextInteractorProvider);
  }

  public static IRichTextInteractor provideInstance(
      UserModule module, Provider<RichTextInteractor> richTextInteractorProvider) {
    return proxyProvideRichTextInteractor(module, richTextInteractorProvider.get());
  }

  public static UserModule_ProvideRichTextInteractorFactory create(
      UserModule module, Provider<RichTextInteractor> richTextInteractorProvider) {
    return new UserModule_ProvideRichTextInteractorFactory(module, richTextInteractorProvider);
  }

  /**
   * Throws a NullPointerException with the message below if provideRichTextInteractor returns
   * null, so get never hands out null.
   */
  public static IRichTextInteractor proxyProvideRichTextInteractor(
      UserModule instance, RichTextInteractor richTextInteractor) {
    return Preconditions.checkNotNull(
        instance.provideRichTextInteractor(richTextInteractor),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
