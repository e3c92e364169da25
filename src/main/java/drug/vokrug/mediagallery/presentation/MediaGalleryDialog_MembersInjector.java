/*
 * Fills MediaGalleryDialog's injected fields for Dagger. injectMembers first sets the view model
 * factory through the base dialog fragment's injector, then writes the gifts and billing
 * navigators directly into the dialog's fields. The static inject methods let other code set one
 * field at a time without a full injector.
 */
package drug.vokrug.mediagallery.presentation;

import dagger.MembersInjector;

import drug.vokrug.billing.IBillingNavigator;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment_MembersInjector;
import drug.vokrug.gift.IGiftsNavigator;

import javax.inject.Provider;

public final class MediaGalleryDialog_MembersInjector implements MembersInjector<MediaGalleryDialog> {
  /**
   * Provides the view model factory for the dialog's presenter storage; its value goes to the base
   * class setter rather than to a field of MediaGalleryDialog itself.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<MediaGalleryCleanView, MediaGalleryPresenter>>> valueProvider;

  private final Provider<IGiftsNavigator> giftsNavigatorProvider;

  private final Provider<IBillingNavigator> billingNavigatorProvider;

  public MediaGalleryDialog_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<MediaGalleryCleanView, MediaGalleryPresenter>>> valueProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    this.valueProvider = valueProvider;
    this.giftsNavigatorProvider = giftsNavigatorProvider;
    this.billingNavigatorProvider = billingNavigatorProvider;
  }

  public static MembersInjector<MediaGalleryDialog> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<MediaGalleryCleanView, MediaGalleryPresenter>>> valueProvider,
      Provider<IGiftsNavigator> giftsNavigatorProvider,
      Provider<IBillingNavigator> billingNavigatorProvider) {
    return new MediaGalleryDialog_MembersInjector(valueProvider, giftsNavigatorProvider, billingNavigatorProvider);
  }

  @Override
  public void injectMembers(MediaGalleryDialog instance) {
    // The base class member is set first, then the subclass fields; every provider is resolved
    // anew on each injectMembers call.
    DaggerBaseCleanDialogFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
    injectGiftsNavigator(instance, giftsNavigatorProvider.get());
    injectBillingNavigator(instance, billingNavigatorProvider.get());
  }

  public static void injectGiftsNavigator(MediaGalleryDialog instance,
      IGiftsNavigator giftsNavigator) {
    // Assigns the field directly, so giftsNavigator must stay non-private and visible from this
    // package.
    instance.giftsNavigator = giftsNavigator;
  }

  public static void injectBillingNavigator(MediaGalleryDialog instance,
      IBillingNavigator billingNavigator) {
    instance.billingNavigator = billingNavigator;
  }
}
