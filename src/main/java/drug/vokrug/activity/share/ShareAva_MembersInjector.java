/*
 * Fills the deep-link use-case field of a ShareAva instance. The constructor, or create, stores a
 * provider. injectMembers takes one value from it for each call and passes it to the static
 * setter. The setter can also be used alone with a ready value.
 */
package drug.vokrug.activity.share;

import dagger.MembersInjector;

import drug.vokrug.deeplink.IDeepLinkUseCases;

import javax.inject.Provider;

public final class ShareAva_MembersInjector implements MembersInjector<ShareAva> {
  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  public ShareAva_MembersInjector(Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
  }

  public static MembersInjector<ShareAva> create(
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    return new ShareAva_MembersInjector(deepLinkUseCasesProvider);
  }

  @Override
  public void injectMembers(ShareAva instance) {
    // The provider is queried on every injection, so each injected instance gets whatever get
    // returns at that moment.
    injectDeepLinkUseCases(instance, deepLinkUseCasesProvider.get());
  }

  public static void injectDeepLinkUseCases(ShareAva instance,
      IDeepLinkUseCases deepLinkUseCases) {
    instance.deepLinkUseCases = deepLinkUseCases;
  }
}
