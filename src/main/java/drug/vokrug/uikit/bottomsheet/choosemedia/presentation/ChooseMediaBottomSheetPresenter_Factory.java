/*
 * Builds ChooseMediaBottomSheetPresenter objects from three providers: the argument Bundle, a
 * media navigator and a common navigator. Each get resolves all three afresh and constructs a new
 * presenter. The static helpers expose the same construction with or without providers.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.media.IMediaNavigator;

import javax.inject.Provider;

public final class ChooseMediaBottomSheetPresenter_Factory implements Factory<ChooseMediaBottomSheetPresenter> {
  private final Provider<Bundle> argumentsProvider;

  /**
   * Navigator dependencies come in through providers, so each presenter gets whatever instance the
   * graph supplies at creation time.
   */
  private final Provider<IMediaNavigator> mediaNavigatorProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  public ChooseMediaBottomSheetPresenter_Factory(Provider<Bundle> argumentsProvider,
      Provider<IMediaNavigator> mediaNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    this.argumentsProvider = argumentsProvider;
    this.mediaNavigatorProvider = mediaNavigatorProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
  }

  @Override
  public ChooseMediaBottomSheetPresenter get() {
    return provideInstance(argumentsProvider, mediaNavigatorProvider, commonNavigatorProvider);
  }

  public static ChooseMediaBottomSheetPresenter provideInstance(Provider<Bundle> argumentsProvider,
      Provider<IMediaNavigator> mediaNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    // Providers are resolved left to right, Bundle, then media navigator, then common navigator,
    // matching the constructor's parameters; a provider that throws stops creation.
    return new ChooseMediaBottomSheetPresenter(argumentsProvider.get(), mediaNavigatorProvider.get(), commonNavigatorProvider.get());
  }

  public static ChooseMediaBottomSheetPresenter_Factory create(
      Provider<Bundle> argumentsProvider,
      Provider<IMediaNavigator> mediaNavigatorProvider,
      Provider<ICommonNavigator> commonNavigatorProvider) {
    // Only captures the providers; none is called until get runs.
    return new ChooseMediaBottomSheetPresenter_Factory(argumentsProvider, mediaNavigatorProvider, commonNavigatorProvider);
  }

  public static ChooseMediaBottomSheetPresenter newChooseMediaBottomSheetPresenter(
      Bundle arguments, IMediaNavigator mediaNavigator, ICommonNavigator commonNavigator) {
    // Constructs directly from the supplied values, skipping provider lookups.
    return new ChooseMediaBottomSheetPresenter(arguments, mediaNavigator, commonNavigator);
  }
}
