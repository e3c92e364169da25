/*
 * Injects a presenter into an existing CleanPresenterStorage by calling its setPresenter.
 * injectMembers pulls one presenter from the provider per call. The static injectSetPresenter
 * takes a presenter directly, and it is the path CleanPresenterStorage_Factory uses when it builds
 * storage.
 */
package drug.vokrug.clean.base.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CleanPresenterStorage_MembersInjector<V extends CleanView, P extends BaseCleanPresenter<V>> implements MembersInjector<CleanPresenterStorage<V, P>> {
  private final Provider<P> valueProvider;

  public CleanPresenterStorage_MembersInjector(Provider<P> valueProvider) {
    this.valueProvider = valueProvider;
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>> MembersInjector<CleanPresenterStorage<V, P>> create(
      Provider<P> valueProvider) {
    return new CleanPresenterStorage_MembersInjector<V, P>(valueProvider);
  }

  @Override
  public void injectMembers(CleanPresenterStorage<V, P> instance) {
    injectSetPresenter(instance, valueProvider.get());
  }

  /**
   * Static so the factory can reuse it without an injector instance.
   */
  public static <V extends CleanView, P extends BaseCleanPresenter<V>> void injectSetPresenter(
      CleanPresenterStorage<V, P> instance, P value) {
    instance.setPresenter(value);
  }
}
