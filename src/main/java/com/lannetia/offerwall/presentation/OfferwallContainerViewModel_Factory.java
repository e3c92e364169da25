/*
 * Builds OfferwallContainerViewModel from a String provider named kamaToken, a command navigator
 * provider and a casino quests repository provider. The constructor and create keep the providers
 * unresolved. get runs provideInstance, which resolves each provider once per call and passes
 * token, navigator and repository to the constructor in that order. newOfferwallContainerViewModel
 * takes the three values directly.
 */
package com.lannetia.offerwall.presentation;

import com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository;

import dagger.internal.Factory;

import drug.vokrug.uikit.navigation.ICommandNavigator;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link OfferwallContainerViewModel} instances.
 */
public final class OfferwallContainerViewModel_Factory implements Factory<OfferwallContainerViewModel> {
  /**
   * The factory accepts any Provider<String>; which string reaches the view model is decided by
   * whoever passes this provider to create or the constructor.
   */
  private final Provider<String> kamaTokenProvider;

  private final Provider<ICommandNavigator> commandNavigatorProvider;

  private final Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider;

  public OfferwallContainerViewModel_Factory(Provider<String> kamaTokenProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider) {
    this.kamaTokenProvider = kamaTokenProvider;
    this.commandNavigatorProvider = commandNavigatorProvider;
    this.casinoQuestsRepositoryProvider = casinoQuestsRepositoryProvider;
  }

  @Override
  public OfferwallContainerViewModel get() {
    return provideInstance(kamaTokenProvider, commandNavigatorProvider, casinoQuestsRepositoryProvider);
  }

  public static OfferwallContainerViewModel provideInstance(Provider<String> kamaTokenProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider) {
    // The token is read on each get, so a provider whose value changes gives each new view model
    // the value current at that moment.
    return new OfferwallContainerViewModel(kamaTokenProvider.get(), commandNavigatorProvider.get(), casinoQuestsRepositoryProvider.get());
  }

  public static OfferwallContainerViewModel_Factory create(Provider<String> kamaTokenProvider,
      Provider<ICommandNavigator> commandNavigatorProvider,
      Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider) {
    return new OfferwallContainerViewModel_Factory(kamaTokenProvider, commandNavigatorProvider, casinoQuestsRepositoryProvider);
  }

  public static OfferwallContainerViewModel newOfferwallContainerViewModel(String kamaToken,
      ICommandNavigator commandNavigator, ICasinoQuestsRepository casinoQuestsRepository) {
    return new OfferwallContainerViewModel(kamaToken, commandNavigator, casinoQuestsRepository);
  }
}
