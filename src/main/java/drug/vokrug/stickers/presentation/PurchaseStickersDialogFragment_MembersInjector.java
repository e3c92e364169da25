/*
 * Fills the injectable fields of a PurchaseStickersDialogFragment. injectMembers first sets the
 * view-model factory through the base dialog fragment's injector, then sets the rich text
 * interactor on this fragment. Both values are taken from providers at injection time, not when
 * the injector is created.
 */
package drug.vokrug.stickers.presentation;

import dagger.MembersInjector;

import drug.vokrug.IRichTextInteractor;
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class PurchaseStickersDialogFragment_MembersInjector implements MembersInjector<PurchaseStickersDialogFragment> {

  /**
   * Provides the factory that creates the presenter storage tying the purchase view contract to
   * PurchaseStickersPresenter.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IPurchaseStickersCleanView, PurchaseStickersPresenter>>> valueProvider;

  private final Provider<IRichTextInteractor> richTextInteractorProvider;

  public PurchaseStickersDialogFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IPurchaseStickersCleanView, PurchaseStickersPresenter>>> valueProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider) {
    this.valueProvider = valueProvider;
    this.richTextInteractorProvider = richTextInteractorProvider;
  }

  public static MembersInjector<PurchaseStickersDialogFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IContract.IPurchaseStickersCleanView, PurchaseStickersPresenter>>> valueProvider,
      Provider<IRichTextInteractor> richTextInteractorProvider) {
    return new PurchaseStickersDialogFragment_MembersInjector(valueProvider, richTextInteractorProvider);
  }

  @Override
  public void injectMembers(PurchaseStickersDialogFragment instance) {
    // The base class field is set through its own injector rather than directly, so the inherited
    // setter logic runs as it would for any subclass.
    DaggerBaseCleanDialogFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
    injectRichTextInteractor(instance, richTextInteractorProvider.get());
  }

  /**
   * Writes the field directly, which requires richTextInteractor to stay non-private and visible
   * from this package.
   */
  public static void injectRichTextInteractor(PurchaseStickersDialogFragment instance,
      IRichTextInteractor richTextInteractor) {
    instance.richTextInteractor = richTextInteractor;
  }
}
