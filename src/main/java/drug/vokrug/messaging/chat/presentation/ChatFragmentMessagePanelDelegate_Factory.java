/*
 * Builds ChatFragmentMessagePanelDelegate instances for Dagger from eleven providers covering
 * smiles, text, users, friends, navigation, account, compliments, billing, stickers, symbol
 * filtering and config. create wraps the providers in a factory, and each get hands them to
 * provideInstance. That method resolves all eleven and passes them by position to the delegate
 * constructor. newChatFragmentMessagePanelDelegate does the same from values a caller already
 * holds, so every path ends in the same constructor call.
 */
package drug.vokrug.messaging.chat.presentation;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.account.IAccountUseCases;
import drug.vokrug.billing.IBilling;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.emoticon.ISmilesComponent;
import drug.vokrug.messaging.compliments.domain.IComplimentsUseCases;
import drug.vokrug.sticker.IStickersUseCases;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.text.domain.ITextUseCases;
import drug.vokrug.user.IFriendsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class ChatFragmentMessagePanelDelegate_Factory implements Factory<ChatFragmentMessagePanelDelegate> {
  /**
   * The fields match the constructor parameters one for one. Keeping them as providers means each
   * dependency is resolved when get runs, not when the factory is built.
   */
  private final Provider<ISmilesComponent> smilesComponentProvider;

  private final Provider<ITextUseCases> textUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IFriendsUseCases> friendsUseCasesProvider;

  private final Provider<ICommonNavigator> commonNavigatorProvider;

  private final Provider<IAccountUseCases> accountUseCasesProvider;

  private final Provider<IComplimentsUseCases> complimentsUseCasesProvider;

  private final Provider<IBilling> billingUseCasesProvider;

  private final Provider<IStickersUseCases> stickerUseCasesProvider;

  private final Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider;

  /**
   * This is the last parameter in every signature here. Adding a dependency means changing the
   * field list, the constructor, provideInstance, create and newChatFragmentMessagePanelDelegate
   * together, in the same order.
   */
  private final Provider<IConfigUseCases> configUseCasesProvider;

  public ChatFragmentMessagePanelDelegate_Factory(Provider<ISmilesComponent> smilesComponentProvider,
      Provider<ITextUseCases> textUseCasesProvider, Provider<IUserUseCases> userUseCasesProvider,
      Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IComplimentsUseCases> complimentsUseCasesProvider,
      Provider<IBilling> billingUseCasesProvider,
      Provider<IStickersUseCases> stickerUseCasesProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // The constructor only stores the providers and resolves nothing, so no dependency needs to be
    // ready when the factory is built.
    this.smilesComponentProvider = smilesComponentProvider;
    this.textUseCasesProvider = textUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.friendsUseCasesProvider = friendsUseCasesProvider;
    this.commonNavigatorProvider = commonNavigatorProvider;
    this.accountUseCasesProvider = accountUseCasesProvider;
    this.complimentsUseCasesProvider = complimentsUseCasesProvider;
    this.billingUseCasesProvider = billingUseCasesProvider;
    this.stickerUseCasesProvider = stickerUseCasesProvider;
    this.symbolFilterUseCasesProvider = symbolFilterUseCasesProvider;
    this.configUseCasesProvider = configUseCasesProvider;
  }

  @Override
  public ChatFragmentMessagePanelDelegate get() {
    // Delegates to the static provideInstance, so the instance path and the static path share one
    // construction routine.
    return provideInstance(smilesComponentProvider, textUseCasesProvider, userUseCasesProvider, friendsUseCasesProvider, commonNavigatorProvider, accountUseCasesProvider, complimentsUseCasesProvider, billingUseCasesProvider, stickerUseCasesProvider, symbolFilterUseCasesProvider, configUseCasesProvider);
  }

  /**
   * This method is static, so other wiring code can build the delegate from its own providers
   * without an instance of this factory.
   */
  public static ChatFragmentMessagePanelDelegate provideInstance(
      Provider<ISmilesComponent> smilesComponentProvider, Provider<ITextUseCases> textUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IComplimentsUseCases> complimentsUseCasesProvider,
      Provider<IBilling> billingUseCasesProvider,
      Provider<IStickersUseCases> stickerUseCasesProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // Java evaluates the arguments left to right. If one provider's get throws, the providers
    // listed before it have already been resolved and no delegate is created.
    return new ChatFragmentMessagePanelDelegate(smilesComponentProvider.get(), textUseCasesProvider.get(), userUseCasesProvider.get(), friendsUseCasesProvider.get(), commonNavigatorProvider.get(), accountUseCasesProvider.get(), complimentsUseCasesProvider.get(), billingUseCasesProvider.get(), stickerUseCasesProvider.get(), symbolFilterUseCasesProvider.get(), configUseCasesProvider.get());
  }

  public static ChatFragmentMessagePanelDelegate_Factory create(
      Provider<ISmilesComponent> smilesComponentProvider, Provider<ITextUseCases> textUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider, Provider<IFriendsUseCases> friendsUseCasesProvider,
      Provider<ICommonNavigator> commonNavigatorProvider,
      Provider<IAccountUseCases> accountUseCasesProvider,
      Provider<IComplimentsUseCases> complimentsUseCasesProvider,
      Provider<IBilling> billingUseCasesProvider,
      Provider<IStickersUseCases> stickerUseCasesProvider,
      Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
      Provider<IConfigUseCases> configUseCasesProvider) {
    // Returns a new factory on every call, so callers that want one shared factory must keep the
    // result.
    return new ChatFragmentMessagePanelDelegate_Factory(smilesComponentProvider, textUseCasesProvider, userUseCasesProvider, friendsUseCasesProvider, commonNavigatorProvider, accountUseCasesProvider, complimentsUseCasesProvider, billingUseCasesProvider, stickerUseCasesProvider, symbolFilterUseCasesProvider, configUseCasesProvider);
  }

  public static ChatFragmentMessagePanelDelegate newChatFragmentMessagePanelDelegate(
      ISmilesComponent smilesComponent, ITextUseCases textUseCases, IUserUseCases userUseCases,
      IFriendsUseCases friendsUseCases, ICommonNavigator commonNavigator,
      IAccountUseCases accountUseCases, IComplimentsUseCases complimentsUseCases,
      IBilling billingUseCases, IStickersUseCases stickerUseCases,
      ISymbolFilterUseCases symbolFilterUseCases, IConfigUseCases configUseCases) {
    // Bypasses the providers entirely, so any scoping those providers would apply has no effect on
    // values passed here.
    return new ChatFragmentMessagePanelDelegate(smilesComponent, textUseCases, userUseCases, friendsUseCases, commonNavigator, accountUseCases, complimentsUseCases, billingUseCases, stickerUseCases, symbolFilterUseCases, configUseCases);
  }
}
