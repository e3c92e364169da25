/*
 * Binds IRatingNavigator by giving the RatingNavigator from navigatorProvider to
 * UserModule.provideIRatingNavigator. The final fields are set once in the constructor. get calls
 * provideInstance, which resolves the navigator and calls the null-checking proxy. create builds a
 * factory from the same inputs.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.navigation.RatingNavigator;
import drug.vokrug.rating.IRatingNavigator;
import javax.inject.Provider;

public final class UserModule_ProvideIRatingNavigatorFactory implements Factory<IRatingNavigator> {
  private final UserModule module;

  private final Provider<RatingNavigator> navigatorProvider;

  public UserModule_ProvideIRatingNavigatorFactory(
      UserModule module, Provider<RatingNavigator> navigatorProvider) {
    this.module = module;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public IRatingNavigator get() {
    return provideInstance(module, navigatorProvider);
  }

  public static IRatingNavigator provideInstance(
      UserModule module, Provider<RatingNavigator> navigatorProvider) {
    // The provider's result is passed on directly; any exception from it propagates out of get.
    return proxyProvideIRatingNavigator(module, navigatorProvider.get());
  }

  public static UserModule_ProvideIRatingNavigatorFactory create(
      UserModule module, Provider<RatingNavigator> navigatorProvider) {
    return new UserModule_ProvideIRatingNavigatorFactory(module, navigatorProvider);
  }

  public static IRatingNavigator proxyProvideIRatingNavigator(
      UserModule instance, RatingNavigator navigator) {
    // Returns the module's navigator, or throws NullPointerException if it is null.
    return Preconditions.checkNotNull(
        instance.provideIRatingNavigator(navigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
