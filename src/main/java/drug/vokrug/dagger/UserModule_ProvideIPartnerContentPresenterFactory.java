/*
 * Produces IPartnerContentPresenter by passing the PartnerContentPresenter from presenterProvider
 * into UserModule.provideIPartnerContentPresenter. get forwards the stored module and provider to
 * provideInstance, which fetches the presenter and hands it to the proxy. The proxy null-checks
 * the module's result. create and the two static methods can be used without a factory instance.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.navigation.PartnerContentPresenter;
import drug.vokrug.partnercontent.IPartnerContentPresenter;
import javax.inject.Provider;

public final class UserModule_ProvideIPartnerContentPresenterFactory
    implements Factory<IPartnerContentPresenter> {
  private final UserModule module;

  private final Provider<PartnerContentPresenter> presenterProvider;

  public UserModule_ProvideIPartnerContentPresenterFactory(
      UserModule module, Provider<PartnerContentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public IPartnerContentPresenter get() {
    // Nothing is remembered between calls; each call runs the full chain again.
    return provideInstance(module, presenterProvider);
  }

  public static IPartnerContentPresenter provideInstance(
      UserModule module, Provider<PartnerContentPresenter> presenterProvider) {
    return proxyProvideIPartnerContentPresenter(module, presenterProvider.get());
  }

  public static UserModule_ProvideIPartnerContentPresenterFactory create(
      UserModule module, Provider<PartnerContentPresenter> presenterProvider) {
    return new UserModule_ProvideIPartnerContentPresenterFactory(module, presenterProvider);
  }

  public static IPartnerContentPresenter proxyProvideIPartnerContentPresenter(
      UserModule instance, PartnerContentPresenter presenter) {
    // Null from the module throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        instance.provideIPartnerContentPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
