/*
 * Constructs a BroadcastListPresenter from eleven dependencies. get() delegates to
 * provideInstance, which calls each provider once and passes the values, by position, to the
 * presenter constructor. newBroadcastListPresenter does the same job for a caller that already
 * holds the values, and create wraps this factory's constructor. All four parameter lists keep the
 * order of the presenter constructor, and all eleven types differ, so a mismatch fails to compile
 * instead of silently swapping two arguments.
 */
package drug.vokrug.broadcast.presentation;

import android.os.Bundle;

import dagger.internal.Factory;

import drug.vokrug.ICommonNavigator;
import drug.vokrug.ad.IAdsUseCases;
import drug.vokrug.broadcast.IBroadcastNavigator;
import drug.vokrug.broadcast.IBroadcastUseCases;
import drug.vokrug.contentlist.domain.IContentListUseCases;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.partnercontent.IPartnerContentPresenter;
import drug.vokrug.symbolfilter.ISymbolFilterUseCases;
import drug.vokrug.user.IUserUseCases;

import javax.inject.Provider;

public final class BroadcastListPresenter_Factory implements Factory<BroadcastListPresenter> {
    /**
     * Supplies the Bundle passed as the presenter's first constructor argument. In this graph the
     * same Bundle type also feeds the content-list use-case binding.
     */
    private final Provider<Bundle> argumentsProvider;

    private final Provider<ICommonNavigator> commonNavigatorProvider;

    private final Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider;

    /**
     * The presenter receives this IContentListUseCases and also the raw broadcast and ads use
     * cases as separate arguments, so both forms can reach it.
     */
    private final Provider<IContentListUseCases> contentListUseCasesProvider;

    private final Provider<IPartnerContentPresenter> partnerContentPresenterProvider;

    private final Provider<IUserUseCases> userUseCasesProvider;

    private final Provider<IBroadcastUseCases> broadcastUseCasesProvider;

    private final Provider<IBroadcastNavigator> broadcastNavigatorProvider;

    private final Provider<ILocationUseCases> locationUseCasesProvider;

    private final Provider<ILocationNavigator> locationNavigatorProvider;

    private final Provider<IAdsUseCases> adsUseCasesProvider;

    /**
     * Only stores the providers, so nothing is resolved until get() is called.
     */
    public BroadcastListPresenter_Factory(
            Provider<Bundle> argumentsProvider,
            Provider<ICommonNavigator> commonNavigatorProvider,
            Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
            Provider<IContentListUseCases> contentListUseCasesProvider,
            Provider<IPartnerContentPresenter> partnerContentPresenterProvider,
            Provider<IUserUseCases> userUseCasesProvider,
            Provider<IBroadcastUseCases> broadcastUseCasesProvider,
            Provider<IBroadcastNavigator> broadcastNavigatorProvider,
            Provider<ILocationUseCases> locationUseCasesProvider,
            Provider<ILocationNavigator> locationNavigatorProvider,
            Provider<IAdsUseCases> adsUseCasesProvider) {
        this.argumentsProvider = argumentsProvider;
        this.commonNavigatorProvider = commonNavigatorProvider;
        this.symbolFilterUseCasesProvider = symbolFilterUseCasesProvider;
        this.contentListUseCasesProvider = contentListUseCasesProvider;
        this.partnerContentPresenterProvider = partnerContentPresenterProvider;
        this.userUseCasesProvider = userUseCasesProvider;
        this.broadcastUseCasesProvider = broadcastUseCasesProvider;
        this.broadcastNavigatorProvider = broadcastNavigatorProvider;
        this.locationUseCasesProvider = locationUseCasesProvider;
        this.locationNavigatorProvider = locationNavigatorProvider;
        this.adsUseCasesProvider = adsUseCasesProvider;
    }

    /**
     * No instance is cached in this factory, so every get() builds a new presenter with freshly
     * resolved dependencies.
     */
    @Override
    public BroadcastListPresenter get() {
        return provideInstance(
                argumentsProvider,
                commonNavigatorProvider,
                symbolFilterUseCasesProvider,
                contentListUseCasesProvider,
                partnerContentPresenterProvider,
                userUseCasesProvider,
                broadcastUseCasesProvider,
                broadcastNavigatorProvider,
                locationUseCasesProvider,
                locationNavigatorProvider,
                adsUseCasesProvider);
    }

    /**
     * Static form of get() that takes the providers explicitly, so the presenter can be built
     * without an instance of this factory.
     */
    public static BroadcastListPresenter provideInstance(
            Provider<Bundle> argumentsProvider,
            Provider<ICommonNavigator> commonNavigatorProvider,
            Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
            Provider<IContentListUseCases> contentListUseCasesProvider,
            Provider<IPartnerContentPresenter> partnerContentPresenterProvider,
            Provider<IUserUseCases> userUseCasesProvider,
            Provider<IBroadcastUseCases> broadcastUseCasesProvider,
            Provider<IBroadcastNavigator> broadcastNavigatorProvider,
            Provider<ILocationUseCases> locationUseCasesProvider,
            Provider<ILocationNavigator> locationNavigatorProvider,
            Provider<IAdsUseCases> adsUseCasesProvider) {
        // The arguments are evaluated left to right, so the providers are queried in declaration
        // order, starting with the Bundle and ending with the ads use cases. The constructor runs
        // only after all eleven get() calls have returned, so a provider that throws stops
        // construction before the presenter exists.
        return new BroadcastListPresenter(
                argumentsProvider.get(),
                commonNavigatorProvider.get(),
                symbolFilterUseCasesProvider.get(),
                contentListUseCasesProvider.get(),
                partnerContentPresenterProvider.get(),
                userUseCasesProvider.get(),
                broadcastUseCasesProvider.get(),
                broadcastNavigatorProvider.get(),
                locationUseCasesProvider.get(),
                locationNavigatorProvider.get(),
                adsUseCasesProvider.get());
    }

    /**
     * Static entry point that wraps the constructor and keeps the same provider order as the
     * presenter constructor's parameters.
     */
    public static BroadcastListPresenter_Factory create(
            Provider<Bundle> argumentsProvider,
            Provider<ICommonNavigator> commonNavigatorProvider,
            Provider<ISymbolFilterUseCases> symbolFilterUseCasesProvider,
            Provider<IContentListUseCases> contentListUseCasesProvider,
            Provider<IPartnerContentPresenter> partnerContentPresenterProvider,
            Provider<IUserUseCases> userUseCasesProvider,
            Provider<IBroadcastUseCases> broadcastUseCasesProvider,
            Provider<IBroadcastNavigator> broadcastNavigatorProvider,
            Provider<ILocationUseCases> locationUseCasesProvider,
            Provider<ILocationNavigator> locationNavigatorProvider,
            Provider<IAdsUseCases> adsUseCasesProvider) {
        return new BroadcastListPresenter_Factory(
                argumentsProvider,
                commonNavigatorProvider,
                symbolFilterUseCasesProvider,
                contentListUseCasesProvider,
                partnerContentPresenterProvider,
                userUseCasesProvider,
                broadcastUseCasesProvider,
                broadcastNavigatorProvider,
                locationUseCasesProvider,
                locationNavigatorProvider,
                adsUseCasesProvider);
    }

    /**
     * Builds the presenter from values the caller already holds, with no provider and no null
     * check in this method, so any null is passed to the constructor unchanged.
     */
    public static BroadcastListPresenter newBroadcastListPresenter(
            Bundle arguments,
            ICommonNavigator commonNavigator,
            ISymbolFilterUseCases symbolFilterUseCases,
            IContentListUseCases contentListUseCases,
            IPartnerContentPresenter partnerContentPresenter,
            IUserUseCases userUseCases,
            IBroadcastUseCases broadcastUseCases,
            IBroadcastNavigator broadcastNavigator,
            ILocationUseCases locationUseCases,
            ILocationNavigator locationNavigator,
            IAdsUseCases adsUseCases) {
        return new BroadcastListPresenter(
                arguments,
                commonNavigator,
                symbolFilterUseCases,
                contentListUseCases,
                partnerContentPresenter,
                userUseCases,
                broadcastUseCases,
                broadcastNavigator,
                locationUseCases,
                locationNavigator,
                adsUseCases);
    }
}
