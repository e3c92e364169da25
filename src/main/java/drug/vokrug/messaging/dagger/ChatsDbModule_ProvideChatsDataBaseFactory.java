/*
 * Supplies the ChatsDataBase to Dagger by taking a Context from the injected provider and passing
 * it to ChatsDbModule.provideChatsDataBase. The two DAO factories in this package take a
 * Provider<ChatsDataBase>, the type this factory yields. get() keeps no cached value, so any
 * sharing of one database depends on how the provider is scoped.
 */
package drug.vokrug.messaging.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import drug.vokrug.messaging.chat.data.messages.local.ChatsDataBase;

import javax.inject.Provider;

public final class ChatsDbModule_ProvideChatsDataBaseFactory implements Factory<ChatsDataBase> {
  private final ChatsDbModule module;

  private final Provider<Context> contextProvider;

  public ChatsDbModule_ProvideChatsDataBaseFactory(
      ChatsDbModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChatsDataBase get() {
    return provideInstance(module, contextProvider);
  }

  public static ChatsDataBase provideInstance(
      ChatsDbModule module, Provider<Context> contextProvider) {
    return proxyProvideChatsDataBase(module, contextProvider.get());
  }

  public static ChatsDbModule_ProvideChatsDataBaseFactory create(
      ChatsDbModule module, Provider<Context> contextProvider) {
    return new ChatsDbModule_ProvideChatsDataBaseFactory(module, contextProvider);
  }

  public static ChatsDataBase proxyProvideChatsDataBase(ChatsDbModule instance, Context context) {
    // Null from the module throws NullPointerException here rather than handing a null database to
    // whatever depends on it.
    return Preconditions.checkNotNull(
        instance.provideChatsDataBase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
