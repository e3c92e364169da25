/*
 * Creates CleanPresenterStorage objects with their presenter already set. The storage is built
 * with its empty constructor, and the presenter is then written through the members injector's
 * setter. newCleanPresenterStorage skips that step and returns storage with no presenter injected.
 */
package drug.vokrug.clean.base.presentation;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CleanPresenterStorage_Factory<V extends CleanView, P extends BaseCleanPresenter<V>> implements Factory<CleanPresenterStorage<V, P>> {
  private final Provider<P> valueProvider;

  public CleanPresenterStorage_Factory(Provider<P> valueProvider) {
    this.valueProvider = valueProvider;
  }

  @Override
  public CleanPresenterStorage<V, P> get() {
    return provideInstance(valueProvider);
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>> CleanPresenterStorage<V, P> provideInstance(
      Provider<P> valueProvider) {
    CleanPresenterStorage<V, P> instance = new CleanPresenterStorage<V, P>();
    // A fresh presenter is taken from the provider for each storage, and it must be set here
    // because the constructor takes none.
    CleanPresenterStorage_MembersInjector.<V, P>injectSetPresenter(instance, valueProvider.get());
    return instance;
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>> CleanPresenterStorage_Factory<V, P> create(
      Provider<P> valueProvider) {
    return new CleanPresenterStorage_Factory<V, P>(valueProvider);
  }

  public static <V extends CleanView, P extends BaseCleanPresenter<V>> CleanPresenterStorage<V, P> newCleanPresenterStorage() {
    return new CleanPresenterStorage<V, P>();
  }
}
