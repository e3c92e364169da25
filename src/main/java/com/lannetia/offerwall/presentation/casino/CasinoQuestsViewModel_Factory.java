/*
 * Builds CasinoQuestsViewModel from seven providers: a String token, the casino quests repository,
 * an all-games provider, date-time use cases, the IronSource offerwall use cases, user use cases
 * and a main screen navigator. The constructor and create only store them. get passes all seven to
 * provideInstance, which resolves each once and calls the view model constructor in that same
 * order. newCasinoQuestsViewModel accepts already resolved values. The IronSource use case it
 * takes is the concrete IronSourceOfferwallUseCases class, which its own factory builds from
 * IOfferwallUseCases and a repository.
 */
package com.lannetia.offerwall.presentation.casino;

import com.lannetia.offerwall.domain.casino.ICasinoQuestsRepository;
import com.lannetia.offerwall.domain.ironsource.IronSourceOfferwallUseCases;

import dagger.internal.Factory;

import drug.vokrug.IMainScreenNavigator;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.games.IAllGamesProvider;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link CasinoQuestsViewModel} instances.
 */
public final class CasinoQuestsViewModel_Factory implements Factory<CasinoQuestsViewModel> {
  /**
   * Any Provider<String> is accepted; the token string that reaches the view model is whatever the
   * caller of create or the constructor supplies.
   */
  private final Provider<String> kamaTokenProvider;

  private final Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider;

  /**
   * Unlike the other fields, this name lacks a Provider suffix, yet it is still a javax Provider
   * that yields an IAllGamesProvider.
   */
  private final Provider<IAllGamesProvider> allGamesProvider;

  private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;

  /**
   * Typed by the concrete class rather than an interface, so the binding must supply
   * IronSourceOfferwallUseCases or a subclass of it.
   */
  private final Provider<IronSourceOfferwallUseCases> ironSourceOfferwallUseCasesProvider;

  private final Provider<IUserUseCases> userUseCasesProvider;

  private final Provider<IMainScreenNavigator> mainScreenNavigatorProvider;

  public CasinoQuestsViewModel_Factory(Provider<String> kamaTokenProvider,
      Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider,
      Provider<IAllGamesProvider> allGamesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IronSourceOfferwallUseCases> ironSourceOfferwallUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IMainScreenNavigator> mainScreenNavigatorProvider) {
    this.kamaTokenProvider = kamaTokenProvider;
    this.casinoQuestsRepositoryProvider = casinoQuestsRepositoryProvider;
    this.allGamesProvider = allGamesProvider;
    this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
    this.ironSourceOfferwallUseCasesProvider = ironSourceOfferwallUseCasesProvider;
    this.userUseCasesProvider = userUseCasesProvider;
    this.mainScreenNavigatorProvider = mainScreenNavigatorProvider;
  }

  @Override
  public CasinoQuestsViewModel get() {
    // The parameter order here must match provideInstance, create and the constructor. All seven
    // types differ, so a misordered argument fails to compile rather than silently wiring the
    // wrong dependency.
    return provideInstance(kamaTokenProvider, casinoQuestsRepositoryProvider, allGamesProvider, dateTimeUseCasesProvider, ironSourceOfferwallUseCasesProvider, userUseCasesProvider, mainScreenNavigatorProvider);
  }

  public static CasinoQuestsViewModel provideInstance(Provider<String> kamaTokenProvider,
      Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider,
      Provider<IAllGamesProvider> allGamesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IronSourceOfferwallUseCases> ironSourceOfferwallUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IMainScreenNavigator> mainScreenNavigatorProvider) {
    // Providers are resolved in argument order, token first and navigator last. If one throws, the
    // rest are not resolved and no view model is built.
    return new CasinoQuestsViewModel(kamaTokenProvider.get(), casinoQuestsRepositoryProvider.get(), allGamesProvider.get(), dateTimeUseCasesProvider.get(), ironSourceOfferwallUseCasesProvider.get(), userUseCasesProvider.get(), mainScreenNavigatorProvider.get());
  }

  public static CasinoQuestsViewModel_Factory create(Provider<String> kamaTokenProvider,
      Provider<ICasinoQuestsRepository> casinoQuestsRepositoryProvider,
      Provider<IAllGamesProvider> allGamesProvider,
      Provider<IDateTimeUseCases> dateTimeUseCasesProvider,
      Provider<IronSourceOfferwallUseCases> ironSourceOfferwallUseCasesProvider,
      Provider<IUserUseCases> userUseCasesProvider,
      Provider<IMainScreenNavigator> mainScreenNavigatorProvider) {
    return new CasinoQuestsViewModel_Factory(kamaTokenProvider, casinoQuestsRepositoryProvider, allGamesProvider, dateTimeUseCasesProvider, ironSourceOfferwallUseCasesProvider, userUseCasesProvider, mainScreenNavigatorProvider);
  }

  public static CasinoQuestsViewModel newCasinoQuestsViewModel(String kamaToken,
      ICasinoQuestsRepository casinoQuestsRepository, IAllGamesProvider allGamesProvider,
      IDateTimeUseCases dateTimeUseCases,
      IronSourceOfferwallUseCases ironSourceOfferwallUseCases, IUserUseCases userUseCases,
      IMainScreenNavigator mainScreenNavigator) {
    return new CasinoQuestsViewModel(kamaToken, casinoQuestsRepository, allGamesProvider, dateTimeUseCases, ironSourceOfferwallUseCases, userUseCases, mainScreenNavigator);
  }
}
