/*
 * Produces DaggerViewModelFactory objects for any ViewModel type T by handing the provider of T to
 * the constructor unchanged. The provider itself is never called here, so creating a factory
 * creates no ViewModel.
 */
package drug.vokrug.clean.base.dagger;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DaggerViewModelFactory_Factory<T extends ViewModel> implements Factory<DaggerViewModelFactory<T>> {
  private final Provider<T> providerProvider;

  public DaggerViewModelFactory_Factory(Provider<T> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public DaggerViewModelFactory<T> get() {
    return provideInstance(providerProvider);
  }

  public static <T extends ViewModel> DaggerViewModelFactory<T> provideInstance(
      Provider<T> providerProvider) {
    // Passes the Provider itself rather than the result of get, unlike the other factories in this
    // code.
    return new DaggerViewModelFactory<T>(providerProvider);
  }

  public static <T extends ViewModel> DaggerViewModelFactory_Factory<T> create(
      Provider<T> providerProvider) {
    return new DaggerViewModelFactory_Factory<T>(providerProvider);
  }

  public static <T extends ViewModel> DaggerViewModelFactory<T> newDaggerViewModelFactory(
      Provider<T> provider) {
    return new DaggerViewModelFactory<T>(provider);
  }
}
