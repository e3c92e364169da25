/*
 * Builds GiftUnpackPresenter for Dagger from the fragment's Bundle, a user navigator and a
 * rich-text interactor, each behind a provider. get delegates to provideInstance, create only
 * stores the providers, and newGiftUnpackPresenter accepts resolved values. All three paths call
 * the same three-argument constructor.
 */
package drug.vokrug.gifts.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.user.IUserNavigator;

import javax.inject.Provider;

public final class GiftUnpackPresenter_Factory implements Factory<GiftUnpackPresenter> {
  /**
   * The Bundle comes first in the constructor here, unlike GiftInfoPresenter and
   * GiftsCategoriesPresenter, where it is the last argument.
   */
  private final Provider<Bundle> fragmentBundleProvider;

  private final Provider<IUserNavigator> userNavigatorProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  public GiftUnpackPresenter_Factory(Provider<Bundle> fragmentBundleProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider) {
    this.fragmentBundleProvider = fragmentBundleProvider;
    this.userNavigatorProvider = userNavigatorProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
  }

  @Override
  public GiftUnpackPresenter get() {
    return provideInstance(fragmentBundleProvider, userNavigatorProvider, richTextInteractorProvider);
  }

  public static GiftUnpackPresenter provideInstance(Provider<Bundle> fragmentBundleProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider) {
    // The three providers are resolved left to right on every call, so each get yields a new
    // presenter; if an earlier provider throws, the later ones are never asked.
    return new GiftUnpackPresenter(fragmentBundleProvider.get(), userNavigatorProvider.get(), richTextInteractorProvider.get());
  }

  public static GiftUnpackPresenter_Factory create(Provider<Bundle> fragmentBundleProvider,
      Provider<IUserNavigator> userNavigatorProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider) {
    // Resolves nothing, so the factory can be built before any Bundle exists.
    return new GiftUnpackPresenter_Factory(fragmentBundleProvider, userNavigatorProvider, richTextInteractorProvider);
  }

  public static GiftUnpackPresenter newGiftUnpackPresenter(Bundle fragmentBundle,
      IUserNavigator userNavigator, IRichTextInteractor richTextInteractor) {
    // Takes already resolved values in the same order as the constructor: Bundle, user navigator,
    // rich-text interactor.
    return new GiftUnpackPresenter(fragmentBundle, userNavigator, richTextInteractor);
  }
}
