/*
 * Produces an IInterestsTagsServerDataSource by having UserModule.provideInterestsTagsDataSource
 * turn an InterestsTagsServerDataSourceImpl into the interface type. The factory holds only the
 * module and the implementation's provider. Each get call runs provideInstance, which fetches the
 * implementation and passes it to the static proxy method, where a null result is refused.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.profile.data.IInterestsTagsServerDataSource;
import drug.vokrug.profile.data.InterestsTagsServerDataSourceImpl;
import javax.inject.Provider;

public final class UserModule_ProvideInterestsTagsDataSourceFactory
    implements Factory<IInterestsTagsServerDataSource> {
  private final UserModule module;

  private final Provider<InterestsTagsServerDataSourceImpl> dataSourceProvider;

  public UserModule_ProvideInterestsTagsDataSourceFactory(
      UserModule module, Provider<InterestsTagsServerDataSourceImpl> dataSourceProvider) {
    this.module = module;
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public IInterestsTagsServerDataSource get() {
    // The whole chain runs on every call, so the module method is invoked each time this factory
    // is asked and nothing is cached.
    return provideInstance(module, dataSourceProvider);
  }

  public static IInterestsTagsServerDataSource provideInstance(
      UserModule module, Provider<InterestsTagsServerDataSourceImpl> dataSourceProvider) {
    return proxyProvideInterestsTagsDataSource(module, dataSourceProvider.get());
  }

  public static UserModule_ProvideInterestsTagsDataSourceFactory create(
      UserModule module, Provider<InterestsTagsServerDataSourceImpl> dataSourceProvider) {
    return new UserModule_ProvideInterestsTagsDataSourceFactory(module, dataSourceProvider);
  }

  /**
   * Callers that already hold a module and an implementation can use this without a provider. A
   * null from the module ends in a NullPointerException with the message below.
   */
  public static IInterestsTagsServerDataSource proxyProvideInterestsTagsDataSource(
      UserModule instance, InterestsTagsServerDataSourceImpl dataSource) {
    return Preconditions.checkNotNull(
        instance.provideInterestsTagsDataSource(dataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
