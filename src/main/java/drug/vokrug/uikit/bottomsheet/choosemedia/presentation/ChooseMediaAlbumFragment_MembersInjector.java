/*
 * Fills the injectable members of a ChooseMediaAlbumFragment. injectMembers pulls a view-model
 * factory and the text use cases from their providers and writes both into the fragment. The first
 * goes through the base fragment's injector so the inherited setter runs, and the second is set by
 * direct field assignment.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.text.domain.ITextUseCases;

import javax.inject.Provider;

public final class ChooseMediaAlbumFragment_MembersInjector implements MembersInjector<ChooseMediaAlbumFragment> {
  /**
   * Supplies the factory that builds the CleanPresenterStorage pairing the album view with its
   * presenter.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaAlbumView, ChooseMediaAlbumPresenter>>> valueProvider;

  private final Provider<ITextUseCases> textUseCasesProvider;

  public ChooseMediaAlbumFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaAlbumView, ChooseMediaAlbumPresenter>>> valueProvider,
      Provider<ITextUseCases> textUseCasesProvider) {
    this.valueProvider = valueProvider;
    this.textUseCasesProvider = textUseCasesProvider;
  }

  public static MembersInjector<ChooseMediaAlbumFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaAlbumView, ChooseMediaAlbumPresenter>>> valueProvider,
      Provider<ITextUseCases> textUseCasesProvider) {
    return new ChooseMediaAlbumFragment_MembersInjector(valueProvider, textUseCasesProvider);
  }

  @Override
  public void injectMembers(ChooseMediaAlbumFragment instance) {
    // The inherited member is set before the fragment's own field, as Dagger injects supertype
    // members first.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
    injectTextUseCases(instance, textUseCasesProvider.get());
  }

  /**
   * Writes the field directly, so textUseCases must be non-private and visible to this package.
   */
  public static void injectTextUseCases(ChooseMediaAlbumFragment instance, ITextUseCases textUseCases) {
    instance.textUseCases = textUseCases;
  }
}
