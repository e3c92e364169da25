/*
 * Builds the IZoneQuizRepository binding. get() obtains a ZoneQuizRepository from
 * repositoryProvider and returns what UserModule.provideZoneQuizRepository makes of it, as long as
 * that value is not null. The factory's two final fields are its only state.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.zone.quiz.data.ZoneQuizRepository;
import drug.vokrug.zone.quiz.domain.IZoneQuizRepository;
import javax.inject.Provider;

public final class UserModule_ProvideZoneQuizRepositoryFactory
    implements Factory<IZoneQuizRepository> {
  private final UserModule module;

  /**
   * Looked up anew on every get(). The repository's scoping belongs to this provider, not to the
   * factory.
   */
  private final Provider<ZoneQuizRepository> repositoryProvider;

  public UserModule_ProvideZoneQuizRepositoryFactory(
      UserModule module, Provider<ZoneQuizRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IZoneQuizRepository get() {
    return provideInstance(module, repositoryProvider);
  }

  public static IZoneQuizRepository provideInstance(
      UserModule module, Provider<ZoneQuizRepository> repositoryProvider) {
    return proxyProvideZoneQuizRepository(module, repositoryProvider.get());
  }

  /**
   * Static alternative to the constructor that stores the same two references.
   */
  public static UserModule_ProvideZoneQuizRepositoryFactory create(
      UserModule module, Provider<ZoneQuizRepository> repositoryProvider) {
    return new UserModule_ProvideZoneQuizRepositoryFactory(module, repositoryProvider);
  }

  public static IZoneQuizRepository proxyProvideZoneQuizRepository(
      UserModule instance, ZoneQuizRepository repository) {
    // Raises a NullPointerException when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideZoneQuizRepository(repository),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
