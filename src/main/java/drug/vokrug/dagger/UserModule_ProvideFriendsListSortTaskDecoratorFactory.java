/*
 * Provides IFriendsListSortTaskDecorator by taking a FriendsListSortTaskDecorator from its
 * provider. UserModule.provideFriendsListSortTaskDecorator then produces the injected value, which
 * is checked for null before it is returned.
 */
package drug.vokrug.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import drug.vokrug.activity.mian.friends.FriendsListSortTaskDecorator;
import drug.vokrug.friends.IFriendsListSortTaskDecorator;
import javax.inject.Provider;

public final class UserModule_ProvideFriendsListSortTaskDecoratorFactory
    implements Factory<IFriendsListSortTaskDecorator> {
  /**
   * The module whose provide method is invoked once per get().
   */
  private final UserModule module;

  /**
   * Supplier of the concrete decorator, queried lazily rather than at construction.
   */
  private final Provider<FriendsListSortTaskDecorator> decoratorProvider;

  public UserModule_ProvideFriendsListSortTaskDecoratorFactory(
      UserModule module, Provider<FriendsListSortTaskDecorator> decoratorProvider) {
    this.module = module;
    this.decoratorProvider = decoratorProvider;
  }

  @Override
  public IFriendsListSortTaskDecorator get() {
    return provideInstance(module, decoratorProvider);
  }

  /**
   * Reads the provider first and passes its value straight to the module call.
   */
  public static IFriendsListSortTaskDecorator provideInstance(
      UserModule module, Provider<FriendsListSortTaskDecorator> decoratorProvider) {
    return proxyProvideFriendsListSortTaskDecorator(module, decoratorProvider.get());
  }

  public static UserModule_ProvideFriendsListSortTaskDecoratorFactory create(
      UserModule module, Provider<FriendsListSortTaskDecorator> decoratorProvider) {
    return new UserModule_ProvideFriendsListSortTaskDecoratorFactory(module, decoratorProvider);
  }

  /**
   * Throws a NullPointerException with the message below if the module returns null, so injection
   * never receives null from this factory.
   */
  public static IFriendsListSortTaskDecorator proxyProvideFriendsListSortTaskDecorator(
      UserModule instance, FriendsListSortTaskDecorator decorator) {
    return Preconditions.checkNotNull(
        instance.provideFriendsListSortTaskDecorator(decorator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
