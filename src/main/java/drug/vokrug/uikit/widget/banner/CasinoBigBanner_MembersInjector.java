/*
 * Injects the view model into a CasinoBigBanner after the banner has been constructed.
 * injectMembers resolves ICasinoBigBannerViewModel from its provider and assigns it straight to
 * the instance's viewModel field, so the field stays unset until injection runs.
 */
package drug.vokrug.uikit.widget.banner;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CasinoBigBanner_MembersInjector implements MembersInjector<CasinoBigBanner> {
  private final Provider<ICasinoBigBannerViewModel> viewModelProvider;

  public CasinoBigBanner_MembersInjector(Provider<ICasinoBigBannerViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<CasinoBigBanner> create(
      Provider<ICasinoBigBannerViewModel> viewModelProvider) {
    return new CasinoBigBanner_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(CasinoBigBanner instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(CasinoBigBanner instance,
      ICasinoBigBannerViewModel viewModel) {
    // This is a direct field write from the same package, so viewModel must not be private.
    instance.viewModel = viewModel;
  }
}
