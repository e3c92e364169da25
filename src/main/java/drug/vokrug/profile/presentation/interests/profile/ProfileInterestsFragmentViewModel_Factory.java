/*
 * Builds ProfileInterestsFragmentViewModel objects for Dagger from two providers: a user id and
 * the interests-tags use cases. get() delegates to the static provideInstance, which pulls one
 * value from each provider on every call, so each get() yields a new view model. create only wraps
 * the providers, and newProfileInterestsFragmentViewModel takes values that are already resolved.
 */
package drug.vokrug.profile.presentation.interests.profile;

import dagger.internal.Factory;

import drug.vokrug.profile.domain.IInterestsTagsUseCases;

import javax.inject.Provider;

public final class ProfileInterestsFragmentViewModel_Factory implements Factory<ProfileInterestsFragmentViewModel> {
  private final Provider<Long> userIdProvider;

  private final Provider<IInterestsTagsUseCases> useCasesProvider;

  public ProfileInterestsFragmentViewModel_Factory(Provider<Long> userIdProvider,
      Provider<IInterestsTagsUseCases> useCasesProvider) {
    this.userIdProvider = userIdProvider;
    this.useCasesProvider = useCasesProvider;
  }

  @Override
  public ProfileInterestsFragmentViewModel get() {
    return provideInstance(userIdProvider, useCasesProvider);
  }

  public static ProfileInterestsFragmentViewModel provideInstance(Provider<Long> userIdProvider,
      Provider<IInterestsTagsUseCases> useCasesProvider) {
    // The user id provider is queried before the use cases provider, and this factory caches
    // neither result.
    return new ProfileInterestsFragmentViewModel(userIdProvider.get(), useCasesProvider.get());
  }

  public static ProfileInterestsFragmentViewModel_Factory create(Provider<Long> userIdProvider,
      Provider<IInterestsTagsUseCases> useCasesProvider) {
    return new ProfileInterestsFragmentViewModel_Factory(userIdProvider, useCasesProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold the user id and the use cases.
   */
  public static ProfileInterestsFragmentViewModel newProfileInterestsFragmentViewModel(long userId,
      IInterestsTagsUseCases useCases) {
    return new ProfileInterestsFragmentViewModel(userId, useCases);
  }
}
