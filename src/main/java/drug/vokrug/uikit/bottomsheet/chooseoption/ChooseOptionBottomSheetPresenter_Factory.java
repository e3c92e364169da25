/*
 * Constructs a ChooseOptionBottomSheetPresenter from a single arguments Bundle. The Bundle is
 * either resolved from argumentsProvider in get and provideInstance or passed in directly to
 * newChooseOptionBottomSheetPresenter. Unlike the choose-media presenters, no permissions
 * navigator is involved.
 */
package drug.vokrug.uikit.bottomsheet.chooseoption;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseOptionBottomSheetPresenter_Factory implements Factory<ChooseOptionBottomSheetPresenter> {
  private final Provider<Bundle> argumentsProvider;

  public ChooseOptionBottomSheetPresenter_Factory(Provider<Bundle> argumentsProvider) {
    this.argumentsProvider = argumentsProvider;
  }

  @Override
  public ChooseOptionBottomSheetPresenter get() {
    return provideInstance(argumentsProvider);
  }

  public static ChooseOptionBottomSheetPresenter provideInstance(
      Provider<Bundle> argumentsProvider) {
    // Resolves the Bundle on every call, so each presenter gets whatever the provider supplies at
    // that moment.
    return new ChooseOptionBottomSheetPresenter(argumentsProvider.get());
  }

  public static ChooseOptionBottomSheetPresenter_Factory create(
      Provider<Bundle> argumentsProvider) {
    return new ChooseOptionBottomSheetPresenter_Factory(argumentsProvider);
  }

  public static ChooseOptionBottomSheetPresenter newChooseOptionBottomSheetPresenter(
      Bundle arguments) {
    return new ChooseOptionBottomSheetPresenter(arguments);
  }
}
