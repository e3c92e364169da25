/*
 * Fills the injectable members of a ChooseMediaRootFragment from two Dagger providers.
 * injectMembers first hands the view-model factory to the base-class injector, which applies it
 * through the inherited setter, and then assigns the text use cases straight to the fragment's
 * field. A fresh value is pulled from each provider on every call, so whether instances are shared
 * depends on the providers' scopes.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation;

import dagger.MembersInjector;

import drug.vokrug.clean.base.dagger.DaggerViewModelFactory;
import drug.vokrug.clean.base.presentation.CleanPresenterStorage;
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment_MembersInjector;
import drug.vokrug.text.domain.ITextUseCases;

import javax.inject.Provider;

public final class ChooseMediaRootFragment_MembersInjector implements MembersInjector<ChooseMediaRootFragment> {
  /**
   * Yields the factory whose presenter storage pairs IChooseMediaRootView with
   * ChooseMediaRootPresenter.
   */
  private final Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaRootView, ChooseMediaRootPresenter>>> valueProvider;

  private final Provider<ITextUseCases> textUseCasesProvider;

  public ChooseMediaRootFragment_MembersInjector(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaRootView, ChooseMediaRootPresenter>>> valueProvider,
      Provider<ITextUseCases> textUseCasesProvider) {
    this.valueProvider = valueProvider;
    this.textUseCasesProvider = textUseCasesProvider;
  }

  public static MembersInjector<ChooseMediaRootFragment> create(
      Provider<DaggerViewModelFactory<CleanPresenterStorage<IChooseMediaRootView, ChooseMediaRootPresenter>>> valueProvider,
      Provider<ITextUseCases> textUseCasesProvider) {
    return new ChooseMediaRootFragment_MembersInjector(valueProvider, textUseCasesProvider);
  }

  @Override
  public void injectMembers(ChooseMediaRootFragment instance) {
    // The inherited member is set before the fragment's own field, the superclass-first order
    // Dagger uses for inherited injection.
    DaggerBaseCleanFragment_MembersInjector.injectSetDaggerViewModelFactory(instance, valueProvider.get());
    injectTextUseCases(instance, textUseCasesProvider.get());
  }

  /**
   * Static so a caller already holding an ITextUseCases can set the field without a provider; it
   * writes the field directly, so the field must stay visible within this package.
   */
  public static void injectTextUseCases(ChooseMediaRootFragment instance,
      ITextUseCases textUseCases) {
    instance.textUseCases = textUseCases;
  }
}
