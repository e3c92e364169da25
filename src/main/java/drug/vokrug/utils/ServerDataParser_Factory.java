/*
 * Dagger factory that constructs a ServerDataParser around an IDateTimeUseCases dependency.
 * create() only wraps the provider; the dependency is resolved lazily inside provideInstance(),
 * which get() calls, so each get() produces a new parser.
 */
package drug.vokrug.utils;

import dagger.internal.Factory;

import drug.vokrug.datetime.domain.IDateTimeUseCases;

import javax.inject.Provider;

public final class ServerDataParser_Factory implements Factory<ServerDataParser> {
  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  public ServerDataParser_Factory(Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
  }

  @Override
  public ServerDataParser get() {
    return provideInstance(dateTimeUseCasesProvider);
  }

  public static ServerDataParser provideInstance(
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    return new ServerDataParser(dateTimeUseCasesProvider.get());
  }

  public static ServerDataParser_Factory create(
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider) {
    return new ServerDataParser_Factory(dateTimeUseCasesProvider);
  }

  /**
   * Direct construction path for callers that already hold an IDateTimeUseCases and need no
   * provider lookup.
   */
  public static ServerDataParser newServerDataParser(IDateTimeUseCases dateTimeUseCases) {
    return new ServerDataParser(dateTimeUseCases);
  }
}
