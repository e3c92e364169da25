/*
 * Dagger factory for CommandNavigatorViewModel: create hands out a single static factory, and get,
 * provideInstance and newCommandNavigatorViewModel all construct a new view model on every call,
 * so nothing is cached.
 */
package drug.vokrug.uikit.navigation;

import dagger.internal.Factory;

public final class CommandNavigatorViewModel_Factory implements Factory<CommandNavigatorViewModel> {
  private static final CommandNavigatorViewModel_Factory INSTANCE = new CommandNavigatorViewModel_Factory();

  @Override
  public CommandNavigatorViewModel get() {
    return provideInstance();
  }

  public static CommandNavigatorViewModel provideInstance() {
    return new CommandNavigatorViewModel();
  }

  public static CommandNavigatorViewModel_Factory create() {
    return INSTANCE;
  }

  public static CommandNavigatorViewModel newCommandNavigatorViewModel() {
    return new CommandNavigatorViewModel();
  }
}
