/*
 * Produces ConfigDataSource objects, which need no dependencies. One shared stateless factory
 * therefore serves every caller: create returns the shared INSTANCE, while get and provideInstance
 * still construct a new ConfigDataSource each time.
 */
package drug.vokrug.config;

import dagger.internal.Factory;

public final class ConfigDataSource_Factory implements Factory<ConfigDataSource> {
  private static final ConfigDataSource_Factory INSTANCE = new ConfigDataSource_Factory();

  @Override
  public ConfigDataSource get() {
    return provideInstance();
  }

  public static ConfigDataSource provideInstance() {
    return new ConfigDataSource();
  }

  public static ConfigDataSource_Factory create() {
    return INSTANCE;
  }

  public static ConfigDataSource newConfigDataSource() {
    return new ConfigDataSource();
  }
}
