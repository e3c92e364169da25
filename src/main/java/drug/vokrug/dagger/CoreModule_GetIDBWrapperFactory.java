/*
 * Supplies IDBWrapper by passing the DBWrapper from dbWrapperProvider to CoreModule.getIDBWrapper.
 * get, provideInstance and proxyGetIDBWrapper run in that order on each request. Neither the
 * wrapper nor the result is kept between calls.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.dbwrapper.IDBWrapper;
import drug.vokrug.system.DBWrapper;
import javax.inject.Provider;

public final class CoreModule_GetIDBWrapperFactory implements Factory<IDBWrapper> {
  private final CoreModule module;

  private final Provider<DBWrapper> dbWrapperProvider;

  public CoreModule_GetIDBWrapperFactory(CoreModule module, Provider<DBWrapper> dbWrapperProvider) {
    this.module = module;
    this.dbWrapperProvider = dbWrapperProvider;
  }

  @Override
  public IDBWrapper get() {
    return provideInstance(module, dbWrapperProvider);
  }

  public static IDBWrapper provideInstance(CoreModule module, Provider<DBWrapper> dbWrapperProvider) {
    return proxyGetIDBWrapper(module, dbWrapperProvider.get());
  }

  public static CoreModule_GetIDBWrapperFactory create(CoreModule module, Provider<DBWrapper> dbWrapperProvider) {
    return new CoreModule_GetIDBWrapperFactory(module, dbWrapperProvider);
  }

  public static IDBWrapper proxyGetIDBWrapper(CoreModule instance, DBWrapper dbWrapper) {
    // Throws NullPointerException with this message if the module method returns null.
    return Preconditions.checkNotNull(
        instance.getIDBWrapper(dbWrapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
