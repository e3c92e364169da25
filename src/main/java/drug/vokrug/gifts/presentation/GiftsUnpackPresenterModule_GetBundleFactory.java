/*
 * Supplies a Bundle for the gift unpack presenter from a GiftUnpackDialogFragment, built the same
 * way as the list bundle factory. On each get the dialog fragment is taken from its provider and
 * passed to the module's getBundle, with a null result rejected.
 */
package drug.vokrug.gifts.presentation;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("KotlinInternalInJava")
public final class GiftsUnpackPresenterModule_GetBundleFactory implements Factory<Bundle> {
  private final GiftsUnpackPresenterModule module;

  private final Provider<GiftUnpackDialogFragment> dialogFragmentProvider;

  public GiftsUnpackPresenterModule_GetBundleFactory(GiftsUnpackPresenterModule module,
      Provider<GiftUnpackDialogFragment> dialogFragmentProvider) {
    this.module = module;
    this.dialogFragmentProvider = dialogFragmentProvider;
  }

  @Override
  public Bundle get() {
    return provideInstance(module, dialogFragmentProvider);
  }

  public static Bundle provideInstance(GiftsUnpackPresenterModule module,
      Provider<GiftUnpackDialogFragment> dialogFragmentProvider) {
    // The dialog fragment is resolved at call time, so the Bundle matches the instance the
    // provider returns at that moment.
    return proxyGetBundle(module, dialogFragmentProvider.get());
  }

  public static GiftsUnpackPresenterModule_GetBundleFactory create(
      GiftsUnpackPresenterModule module,
      Provider<GiftUnpackDialogFragment> dialogFragmentProvider) {
    return new GiftsUnpackPresenterModule_GetBundleFactory(module, dialogFragmentProvider);
  }

  public static Bundle proxyGetBundle(GiftsUnpackPresenterModule instance,
      GiftUnpackDialogFragment dialogFragment) {
    // A null from getBundle becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.getBundle(dialogFragment), "Cannot return null from a non-@Nullable @Provides method");
  }
}
