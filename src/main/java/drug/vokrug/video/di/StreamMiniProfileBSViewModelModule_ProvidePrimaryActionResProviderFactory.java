/*
 * Supplies an IPrimaryActionResProvider from the module's providePrimaryActionResProvider method,
 * which takes no arguments. get calls provideInstance, which calls
 * proxyProvidePrimaryActionResProvider, where the result is checked for null.
 */
package drug.vokrug.video.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.video.presentation.bottomsheets.miniprofile.IPrimaryActionResProvider;

public final class StreamMiniProfileBSViewModelModule_ProvidePrimaryActionResProviderFactory implements Factory<IPrimaryActionResProvider> {
  /**
   * The only dependency, because providePrimaryActionResProvider needs no other bindings.
   */
  private final StreamMiniProfileBSViewModelModule module;

  public StreamMiniProfileBSViewModelModule_ProvidePrimaryActionResProviderFactory(
      StreamMiniProfileBSViewModelModule module) {
    this.module = module;
  }

  @Override
  public IPrimaryActionResProvider get() {
    return provideInstance(module);
  }

  public static IPrimaryActionResProvider provideInstance(
      StreamMiniProfileBSViewModelModule module) {
    // No provider is resolved here, so every call goes directly to the module method.
    return proxyProvidePrimaryActionResProvider(module);
  }

  public static StreamMiniProfileBSViewModelModule_ProvidePrimaryActionResProviderFactory create(
      StreamMiniProfileBSViewModelModule module) {
    return new StreamMiniProfileBSViewModelModule_ProvidePrimaryActionResProviderFactory(module);
  }

  public static IPrimaryActionResProvider proxyProvidePrimaryActionResProvider(
      StreamMiniProfileBSViewModelModule instance) {
    // If providePrimaryActionResProvider returns null, this throws a NullPointerException with
    // this message, so code that depends on the resource provider never receives null.
    return Preconditions.checkNotNull(instance.providePrimaryActionResProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
