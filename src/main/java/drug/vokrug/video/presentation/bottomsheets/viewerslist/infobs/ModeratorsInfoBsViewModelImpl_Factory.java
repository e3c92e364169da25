/*
 * Builds ModeratorsInfoBsViewModelImpl for Dagger from a single dependency, the moderators use
 * cases. get delegates to the static provideInstance, which resolves the use cases from their
 * provider and calls the constructor. create wraps a provider in a new factory, and
 * newModeratorsInfoBsViewModelImpl builds from a use cases object that is already resolved, so no
 * provider is involved.
 */
package drug.vokrug.video.presentation.bottomsheets.viewerslist.infobs;

import dagger.internal.Factory;

import drug.vokrug.video.domain.IVideoStreamModeratorsUseCases;

import javax.inject.Provider;

public final class ModeratorsInfoBsViewModelImpl_Factory implements Factory<ModeratorsInfoBsViewModelImpl> {
  private final Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider;

  public ModeratorsInfoBsViewModelImpl_Factory(
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider) {
    this.moderatorsUseCasesProvider = moderatorsUseCasesProvider;
  }

  @Override
  public ModeratorsInfoBsViewModelImpl get() {
    // The factory caches nothing, so every get builds a fresh view model.
    return provideInstance(moderatorsUseCasesProvider);
  }

  public static ModeratorsInfoBsViewModelImpl provideInstance(
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider) {
    // Any exception thrown by the provider comes straight out of get, and no view model is built.
    return new ModeratorsInfoBsViewModelImpl(moderatorsUseCasesProvider.get());
  }

  public static ModeratorsInfoBsViewModelImpl_Factory create(
      Provider<IVideoStreamModeratorsUseCases> moderatorsUseCasesProvider) {
    return new ModeratorsInfoBsViewModelImpl_Factory(moderatorsUseCasesProvider);
  }

  public static ModeratorsInfoBsViewModelImpl newModeratorsInfoBsViewModelImpl(
      IVideoStreamModeratorsUseCases moderatorsUseCases) {
    return new ModeratorsInfoBsViewModelImpl(moderatorsUseCases);
  }
}
