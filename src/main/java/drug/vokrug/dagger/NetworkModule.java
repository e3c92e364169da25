/*
 * Maps interfaces to concrete implementations for the network dependency graph. Every @Provides
 * method takes the concrete class as its parameter, lets Dagger construct or look it up, and
 * returns it unchanged typed as the interface, so code asking for IAdsRepository receives an
 * AdsRepository. Dagger keys bindings by return type only. Method names with get, provide or no
 * prefix therefore do not affect resolution, and a second method returning one of these interfaces
 * anywhere in the graph is a duplicate-binding error.
 */
package drug.vokrug.dagger;

import com.lannetia.auth.domain.ChangePhoneUseCasesImpl;
import com.lannetia.auth.presentation.AuthNavigatorImpl;

import dagger.Provides;

import drug.vokrug.IRegionUseCases;
import drug.vokrug.IRichTextInteractor;
import drug.vokrug.IServerDataParser;
import drug.vokrug.ads.data.AdsRepository;
import drug.vokrug.ads.data.AdsServerDataSource;
import drug.vokrug.ads.data.IAdsServerDataSource;
import drug.vokrug.ads.domain.IAdsRepository;
import drug.vokrug.auth.domain.IChangePhoneUseCases;
import drug.vokrug.auth.presentation.IAuthNavigator;
import drug.vokrug.geofilter.data.GeoFilterRepositoryImpl;
import drug.vokrug.geofilter.domain.IGeoFilterRepository;
import drug.vokrug.location.data.LocationRepositoryImpl;
import drug.vokrug.location.domain.ILocationRepository;
import drug.vokrug.location.domain.ILocationUseCases;
import drug.vokrug.location.domain.LocationUseCases;
import drug.vokrug.location.navigator.ILocationNavigator;
import drug.vokrug.location.navigator.LocationNavigatorImpl;
import drug.vokrug.login.ILoginService;
import drug.vokrug.messaging.IMessagingNavigator;
import drug.vokrug.messaging.chat.data.ISupportRepository;
import drug.vokrug.messaging.chat.data.ISupportServerDataSource;
import drug.vokrug.messaging.chat.data.SupportRepositoryImpl;
import drug.vokrug.messaging.chat.data.SupportServerDataSourceImpl;
import drug.vokrug.messaging.chat.domain.ISupportUseCases;
import drug.vokrug.messaging.chat.domain.SupportUseCasesImpl;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;
import drug.vokrug.messaging.chat.navigator.SupportNavigator;
import drug.vokrug.navigation.MessagingNavigatorImpl;
import drug.vokrug.saa.domain.ConnectionUseCases;
import drug.vokrug.saa.domain.IConnectionUseCases;
import drug.vokrug.symbolfilter.data.SymbolFilterServerDataSource;
import drug.vokrug.symbolfilter.domain.ISymbolFilterDataSource;
import drug.vokrug.system.LoginService;
import drug.vokrug.system.component.RegionsComponent;
import drug.vokrug.utils.RichTextInteractor;
import drug.vokrug.utils.ServerDataParser;
import drug.vokrug.zone.quiz.data.ZoneQuizServerDataSource;
import drug.vokrug.zone.quiz.domain.IZoneQuizDataSource;

/**
 * These are instance methods, so the component needs a module object; with only the default
 * constructor, Dagger can create it without help. Package-private access restricts use to
 * components in drug.vokrug.dagger.
 */
@dagger.Module
class NetworkModule {
	/**
	 * IRichTextInteractor, IGeoFilterRepository, ILocationRepository, ISupportServerDataSource and
	 * IChangePhoneUseCases have no getter on NetworkComponent. They are consumed only as
	 * dependencies inside the graph or through members injection.
	 */
	@Provides
	IRichTextInteractor provideRichTextInteractor(RichTextInteractor richTextInteractor) {
		return richTextInteractor;
	}

	@Provides
	IServerDataParser provideIProtocolDataParser(ServerDataParser protocolDataParser) {
		return protocolDataParser;
	}

	@Provides
	IAdsServerDataSource adsServerDataSource(AdsServerDataSource dataSource) {
		return dataSource;
	}

	/**
	 * The returned value passes through a non-null check in NetworkModule_AdsRepositoryFactory
	 * before reaching callers.
	 */
	@Provides
	IAdsRepository adsRepository(AdsRepository repository) {
		return repository;
	}

    @Provides
    ISymbolFilterDataSource provideISymbolFilterDataSource(SymbolFilterServerDataSource dataSource) {
        return dataSource;
    }

    @Provides
    IZoneQuizDataSource provideIZoneQuizDataSource(ZoneQuizServerDataSource zoneQuizServerDataSource) { return zoneQuizServerDataSource; }

    @Provides
	ILocationUseCases provideLocationUseCases(LocationUseCases useCases) {
    	return useCases;
	}

	/**
	 * RegionsComponent is also exposed directly by NetworkComponent, so both views come from the
	 * same RegionsComponent binding.
	 */
	@Provides
	IRegionUseCases provideRegionUseCases(RegionsComponent useCases) {
		return useCases;
	}

    /**
     * LoginService is likewise exposed directly, so ILoginService and LoginService requests
     * resolve through one LoginService binding.
     */
    @Provides
    ILoginService provideLoginService(LoginService service) {
        return service;
    }

    @Provides
	ILocationNavigator getLocationNavigator(LocationNavigatorImpl navigator) {
		return navigator;
	}

    @Provides
	IMessagingNavigator provideMessagingNavigator(MessagingNavigatorImpl navigator) {
    	return navigator;
	}

	@Provides
	IConnectionUseCases getIConnectionUseCases(ConnectionUseCases useCases){
		return useCases;
	}

	@Provides
	IGeoFilterRepository provideGeoFilterRepo(GeoFilterRepositoryImpl rep){
		return rep;
	}

	@Provides
	ILocationRepository getLocationRepository(LocationRepositoryImpl repo) {
		return repo;
	}

	@Provides
	ISupportUseCases provideSupportUseCases(SupportUseCasesImpl useCases){
		return useCases;
	}

	@Provides
	IAuthNavigator provideAuthNavigator(AuthNavigatorImpl authNavigator) {
		return authNavigator;
    }

    @Provides
	ISupportNavigator provideSupportNavigator(SupportNavigator navigator){
    	return navigator;
    }

	@Provides
	ISupportServerDataSource provideSupportServerDataSource(SupportServerDataSourceImpl source){
		return source;
	}

	@Provides
	ISupportRepository provideSupportRepository(SupportRepositoryImpl repository){
		return repository;
	}

	@Provides
	IChangePhoneUseCases provideChangePhoneUseCases(ChangePhoneUseCasesImpl useCases) {
    	return useCases;
	}
}
