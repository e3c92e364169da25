/*
 * Builds an IInterestsTagsRepository for the dependency graph from an InterestsTagsRepositoryImpl,
 * using UserModule.provideInterestsTagsRepository as the binding step. get calls provideInstance,
 * which resolves the implementation through repositoryProvider and gives it to
 * proxyProvideInterestsTagsRepository. A null result from the module is turned into a failure
 * there.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.profile.data.InterestsTagsRepositoryImpl;
import drug.vokrug.profile.domain.IInterestsTagsRepository;
import javax.inject.Provider;

public final class UserModule_ProvideInterestsTagsRepositoryFactory
    implements Factory<IInterestsTagsRepository> {
  private final UserModule module;

  /**
   * Asked anew on every get call, because this factory stores no instance of its own.
   */
  private final Provider<InterestsTagsRepositoryImpl> repositoryProvider;

  public UserModule_ProvideInterestsTagsRepositoryFactory(
      UserModule module, Provider<InterestsTagsRepositoryImpl> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IInterestsTagsRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static IInterestsTagsRepository provideInstance(
      UserModule module, Provider<InterestsTagsRepositoryImpl> repositoryProvider) {
    return proxyProvideInterestsTagsRepository(module, repositoryProvider.get());
  }

  public static UserModule_ProvideInterestsTagsRepositoryFactory create(
      UserModule module, Provider<InterestsTagsRepositoryImpl> repositoryProvider) {
    return new UserModule_ProvideInterestsTagsRepositoryFactory(module, repositoryProvider);
  }

  /**
   * Fails with a NullPointerException carrying the message below if provideInterestsTagsRepository
   * returns null.
   */
  public static IInterestsTagsRepository proxyProvideInterestsTagsRepository(
      UserModule instance, InterestsTagsRepositoryImpl repository) {
    return Preconditions.checkNotNull(
        instance.provideInterestsTagsRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
