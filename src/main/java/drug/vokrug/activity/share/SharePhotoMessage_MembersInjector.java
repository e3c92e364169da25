/*
 * Fills the deep-link use-case field of a SharePhotoMessage instance. The constructor, or create,
 * keeps a provider. Each injectMembers call takes one value from it and hands it to the static
 * setter. The setter can also be called directly with a value supplied by the caller.
 */
package drug.vokrug.activity.share;

import dagger.MembersInjector;

import drug.vokrug.deeplink.IDeepLinkUseCases;

import javax.inject.Provider;

public final class SharePhotoMessage_MembersInjector implements MembersInjector<SharePhotoMessage> {
  private final Provider<IDeepLinkUseCases> deepLinkUseCasesProvider;

  public SharePhotoMessage_MembersInjector(Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    this.deepLinkUseCasesProvider = deepLinkUseCasesProvider;
  }

  public static MembersInjector<SharePhotoMessage> create(
      Provider<IDeepLinkUseCases> deepLinkUseCasesProvider) {
    return new SharePhotoMessage_MembersInjector(deepLinkUseCasesProvider);
  }

  @Override
  public void injectMembers(SharePhotoMessage instance) {
    // get is called once for each injection, so instance sharing depends on the supplied provider.
    injectDeepLinkUseCases(instance, deepLinkUseCasesProvider.get());
  }

  public static void injectDeepLinkUseCases(SharePhotoMessage instance,
      IDeepLinkUseCases deepLinkUseCases) {
    // Assigns the field directly, so the field must stay visible to this package.
    instance.deepLinkUseCases = deepLinkUseCases;
  }
}
