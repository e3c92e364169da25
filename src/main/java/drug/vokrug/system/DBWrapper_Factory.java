/*
 * Creates DBWrapper objects for Dagger from an Android Context taken from a provider. Each get()
 * resolves the context at that moment and constructs a new wrapper, and newDBWrapper does the same
 * with a context supplied directly.
 */
package drug.vokrug.system;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DBWrapper_Factory implements Factory<DBWrapper> {
  private final Provider<Context> contextProvider;

  public DBWrapper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DBWrapper get() {
    return provideInstance(contextProvider);
  }

  public static DBWrapper provideInstance(Provider<Context> contextProvider) {
    return new DBWrapper(contextProvider.get());
  }

  public static DBWrapper_Factory create(Provider<Context> contextProvider) {
    return new DBWrapper_Factory(contextProvider);
  }

  public static DBWrapper newDBWrapper(Context context) {
    return new DBWrapper(context);
  }
}
