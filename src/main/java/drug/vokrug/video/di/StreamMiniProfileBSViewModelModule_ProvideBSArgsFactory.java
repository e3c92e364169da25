/*
 * Produces the StreamUserBSArgs for the mini-profile bottom sheet by passing that bottom sheet to
 * the module's provideBSArgs. get resolves the fragment provider, goes through provideInstance,
 * and ends in proxyProvideBSArgs, which rejects a null result.
 */
package drug.vokrug.video.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamMiniProfileBottomSheet;
import drug.vokrug.video.presentation.bottomsheets.miniprofile.StreamUserBSArgs;

import javax.inject.Provider;

public final class StreamMiniProfileBSViewModelModule_ProvideBSArgsFactory implements Factory<StreamUserBSArgs> {
  private final StreamMiniProfileBSViewModelModule module;

  /**
   * Provider of the bottom sheet the arguments are taken from; it is queried on every get call.
   */
  private final Provider<StreamMiniProfileBottomSheet> fragmentProvider;

  public StreamMiniProfileBSViewModelModule_ProvideBSArgsFactory(
      StreamMiniProfileBSViewModelModule module,
      Provider<StreamMiniProfileBottomSheet> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StreamUserBSArgs get() {
    return provideInstance(module, fragmentProvider);
  }

  public static StreamUserBSArgs provideInstance(StreamMiniProfileBSViewModelModule module,
      Provider<StreamMiniProfileBottomSheet> fragmentProvider) {
    // A new call to provideBSArgs runs on each request, and the arguments are not cached here.
    return proxyProvideBSArgs(module, fragmentProvider.get());
  }

  public static StreamMiniProfileBSViewModelModule_ProvideBSArgsFactory create(
      StreamMiniProfileBSViewModelModule module,
      Provider<StreamMiniProfileBottomSheet> fragmentProvider) {
    return new StreamMiniProfileBSViewModelModule_ProvideBSArgsFactory(module, fragmentProvider);
  }

  public static StreamUserBSArgs proxyProvideBSArgs(StreamMiniProfileBSViewModelModule instance,
      StreamMiniProfileBottomSheet fragment) {
    // If provideBSArgs returns null, this throws a NullPointerException with this message instead
    // of injecting missing arguments.
    return Preconditions.checkNotNull(instance.provideBSArgs(fragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
