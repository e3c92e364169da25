/*
 * Constructs a DrawerHeaderInteractor from eight dependencies: the preferences, user, VIP,
 * date-time, billing, exchange and sales use cases plus the balance repository. The factory keeps
 * one provider per dependency, and get() forwards them all to provideInstance, which resolves each
 * with get() and calls the constructor. The provider fields, the create parameters and
 * newDrawerHeaderInteractor all list the dependencies in constructor order. All eight are distinct
 * interface types, so a swapped pair would fail to compile rather than pass the wrong object.
 */
package drug.vokrug.activity.material.main.drawer.drawerheader.domain;

import com.lannetia.billing.sales.ISalesUseCases;

import dagger.internal.Factory;

import drug.vokrug.activity.vip.domain.IVipUseCases;
import drug.vokrug.billing.IBalanceRepository;
import drug.vokrug.billing.IBillingUseCases;
import drug.vokrug.datetime.domain.IDateTimeUseCases;
import drug.vokrug.exchange.IExchangeUseCases;
import drug.vokrug.prefs.domain.IPrefsUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class DrawerHeaderInteractor_Factory implements Factory<DrawerHeaderInteractor> {
    private final Provider<IPrefsUseCases> prefsUseCasesProvider;
    private final Provider<IUserUseCases> userUseCasesProvider;
    private final Provider<IVipUseCases> vipUseCasesProvider;
    private final Provider<IDateTimeUseCases> dateTimeUseCasesProvider;
    private final Provider<IBillingUseCases> billingUseCasesProvider;
    private final Provider<IExchangeUseCases> exchangeUseCasesProvider;
    private final Provider<ISalesUseCases> salesUseCasesProvider;
    /**
     * Each constructor parameter is held as a provider rather than a value, so resolution waits
     * until get().
     */
    private final Provider<IBalanceRepository> balanceRepositoryProvider;

    /**
     * Stores the providers only; no dependency is resolved here, so a provider that fails does not
     * surface until get() runs.
     */
    public DrawerHeaderInteractor_Factory(Provider<IPrefsUseCases> prefsUseCasesProvider, 
            Provider<IUserUseCases> userUseCasesProvider, 
            Provider<IVipUseCases> vipUseCasesProvider, 
            Provider<IDateTimeUseCases> dateTimeUseCasesProvider, 
            Provider<IBillingUseCases> billingUseCasesProvider, 
            Provider<IExchangeUseCases> exchangeUseCasesProvider, 
            Provider<ISalesUseCases> salesUseCasesProvider, 
            Provider<IBalanceRepository> balanceRepositoryProvider) {
        this.prefsUseCasesProvider = prefsUseCasesProvider;
        this.userUseCasesProvider = userUseCasesProvider;
        this.vipUseCasesProvider = vipUseCasesProvider;
        this.dateTimeUseCasesProvider = dateTimeUseCasesProvider;
        this.billingUseCasesProvider = billingUseCasesProvider;
        this.exchangeUseCasesProvider = exchangeUseCasesProvider;
        this.salesUseCasesProvider = salesUseCasesProvider;
        this.balanceRepositoryProvider = balanceRepositoryProvider;
    }

    @Override
    public DrawerHeaderInteractor get() {
        // Each call builds a separate DrawerHeaderInteractor; any sharing between interactors
        // comes only from how the eight providers are scoped.
        return provideInstance(prefsUseCasesProvider, userUseCasesProvider, vipUseCasesProvider, dateTimeUseCasesProvider, billingUseCasesProvider, exchangeUseCasesProvider, salesUseCasesProvider, balanceRepositoryProvider);
    }

    public static DrawerHeaderInteractor provideInstance(Provider<IPrefsUseCases> prefsUseCasesProvider, 
            Provider<IUserUseCases> userUseCasesProvider, 
            Provider<IVipUseCases> vipUseCasesProvider, 
            Provider<IDateTimeUseCases> dateTimeUseCasesProvider, 
            Provider<IBillingUseCases> billingUseCasesProvider, 
            Provider<IExchangeUseCases> exchangeUseCasesProvider, 
            Provider<ISalesUseCases> salesUseCasesProvider, 
            Provider<IBalanceRepository> balanceRepositoryProvider) {
        // Java evaluates the arguments left to right, so the providers are resolved in constructor
        // order from prefs to the balance repository, and if one throws, the ones after it are
        // never asked.
        return new DrawerHeaderInteractor(prefsUseCasesProvider.get(), userUseCasesProvider.get(), vipUseCasesProvider.get(), dateTimeUseCasesProvider.get(), billingUseCasesProvider.get(), exchangeUseCasesProvider.get(), salesUseCasesProvider.get(), balanceRepositoryProvider.get());
    }

    /**
     * Equivalent to calling the constructor; the returned factory has resolved nothing yet.
     */
    public static DrawerHeaderInteractor_Factory create(Provider<IPrefsUseCases> prefsUseCasesProvider, 
            Provider<IUserUseCases> userUseCasesProvider, 
            Provider<IVipUseCases> vipUseCasesProvider, 
            Provider<IDateTimeUseCases> dateTimeUseCasesProvider, 
            Provider<IBillingUseCases> billingUseCasesProvider, 
            Provider<IExchangeUseCases> exchangeUseCasesProvider, 
            Provider<ISalesUseCases> salesUseCasesProvider, 
            Provider<IBalanceRepository> balanceRepositoryProvider) {
        return new DrawerHeaderInteractor_Factory(prefsUseCasesProvider, userUseCasesProvider, vipUseCasesProvider, dateTimeUseCasesProvider, billingUseCasesProvider, exchangeUseCasesProvider, salesUseCasesProvider, balanceRepositoryProvider);
    }

    /**
     * Takes ready instances instead of providers, for callers that already hold every dependency;
     * it does no lookup and no null checks.
     */
    public static DrawerHeaderInteractor newDrawerHeaderInteractor(IPrefsUseCases prefsUseCases, IUserUseCases userUseCases, IVipUseCases vipUseCases, IDateTimeUseCases dateTimeUseCases, IBillingUseCases billingUseCases, IExchangeUseCases exchangeUseCases, ISalesUseCases salesUseCases, IBalanceRepository balanceRepository) {
        return new DrawerHeaderInteractor(prefsUseCases, userUseCases, vipUseCases, dateTimeUseCases, billingUseCases, exchangeUseCases, salesUseCases, balanceRepository);
    }
}
