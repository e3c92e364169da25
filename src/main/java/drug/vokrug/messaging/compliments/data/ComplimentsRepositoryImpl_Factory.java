/*
 * Builds ComplimentsRepositoryImpl from an Android Context and a ComplimentsServerDataSource. Both
 * are pulled from their providers only when get() or provideInstance() runs. create() wraps the
 * two providers in a factory, and newComplimentsRepositoryImpl() takes ready values instead.
 */
package drug.vokrug.messaging.compliments.data;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ComplimentsRepositoryImpl_Factory implements Factory<ComplimentsRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<ComplimentsServerDataSource> serverDataSourceProvider;

  public ComplimentsRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<ComplimentsServerDataSource> serverDataSourceProvider) {
    this.contextProvider = contextProvider;
    this.serverDataSourceProvider = serverDataSourceProvider;
  }

  @Override
  public ComplimentsRepositoryImpl get() {
    return provideInstance(contextProvider, serverDataSourceProvider);
  }

  public static ComplimentsRepositoryImpl provideInstance(Provider<Context> contextProvider,
      Provider<ComplimentsServerDataSource> serverDataSourceProvider) {
    // The Context is fetched before the server data source, matching the repository constructor's
    // parameter order; each call returns a separate repository object.
    return new ComplimentsRepositoryImpl(contextProvider.get(), serverDataSourceProvider.get());
  }

  public static ComplimentsRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<ComplimentsServerDataSource> serverDataSourceProvider) {
    return new ComplimentsRepositoryImpl_Factory(contextProvider, serverDataSourceProvider);
  }

  public static ComplimentsRepositoryImpl newComplimentsRepositoryImpl(Context context,
      ComplimentsServerDataSource serverDataSource) {
    return new ComplimentsRepositoryImpl(context, serverDataSource);
  }
}
