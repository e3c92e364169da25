/*
 * Dagger factory that builds a MainScreenNavigator from moderation, support and geo search
 * dependencies. An instance stores three providers and resolves each one only when get is called,
 * so every call constructs a new navigator. The static helpers let callers build from providers or
 * from already resolved objects without creating a factory instance.
 */
package drug.vokrug.activity.material.main;

import dagger.internal.Factory;

import drug.vokrug.activity.material.main.geosearch.navigator.IGeoSearchNavigator;
import drug.vokrug.activity.moderation.ModerationComponent;
import drug.vokrug.messaging.chat.navigator.ISupportNavigator;

import javax.inject.Provider;

public final class MainScreenNavigator_Factory implements Factory<MainScreenNavigator> {

    /**
     * Providers are held, not their values, so resolution is deferred until get.
     */
    private final Provider<ModerationComponent> moderationComponentProvider;
    private final Provider<ISupportNavigator> supportNavigatorProvider;
    private final Provider<IGeoSearchNavigator> geoSearchNavigatorProvider;

    public MainScreenNavigator_Factory(Provider<ModerationComponent> moderationComponentProvider,
                                       Provider<ISupportNavigator> supportNavigatorProvider,
                                       Provider<IGeoSearchNavigator> geoSearchNavigatorProvider) {
        this.moderationComponentProvider = moderationComponentProvider;
        this.supportNavigatorProvider = supportNavigatorProvider;
        this.geoSearchNavigatorProvider = geoSearchNavigatorProvider;
    }

    /**
     * Delegates to provideInstance with the stored providers; nothing is cached between calls.
     */
    @Override
    public MainScreenNavigator get() {
        return provideInstance(
            moderationComponentProvider,
            supportNavigatorProvider,
            geoSearchNavigatorProvider
        );
    }

    public static MainScreenNavigator provideInstance(Provider<ModerationComponent> moderationComponentProvider,
                                                      Provider<ISupportNavigator> supportNavigatorProvider,
                                                      Provider<IGeoSearchNavigator> geoSearchNavigatorProvider) {
        // Argument order must match the MainScreenNavigator constructor: moderation, support, then
        // geo search.
        return new MainScreenNavigator(moderationComponentProvider.get(), supportNavigatorProvider.get(),
            geoSearchNavigatorProvider.get());
    }

    /**
     * Wraps the providers without resolving them, so dependency failures surface only on get.
     */
    public static MainScreenNavigator_Factory create(Provider<ModerationComponent> moderationComponentProvider,
                                                     Provider<ISupportNavigator> supportNavigatorProvider,
                                                     Provider<IGeoSearchNavigator> geoSearchNavigatorProvider) {
        return new MainScreenNavigator_Factory(moderationComponentProvider, supportNavigatorProvider,
            geoSearchNavigatorProvider);
    }

    /**
     * Bypasses providers entirely for callers that already hold the three dependencies.
     */
    public static MainScreenNavigator newMainScreenNavigator(
            ModerationComponent moderationComponent,
            ISupportNavigator supportNavigator,
            IGeoSearchNavigator geoSearchNavigator) {
        return new MainScreenNavigator(moderationComponent,
            supportNavigator,
            geoSearchNavigator);
    }
}
