/*
 * Sets up the analytics singleton. A fluent Builder collects settings, and build() wraps them in a
 * RalvilinAnalyticsConfig that reads the builder's fields. The constructor adopts a supplied
 * Tracker or creates one, builds the client metadata and, when session events are enabled,
 * registers for activity lifecycle callbacks and creates RalvilinAnalyticsActivityStats. Activity
 * callbacks and screen changes become StatsEvents published through one shared
 * StatsEventObservableFactory. Static helpers forward to the stored instance, and most of them log
 * and do nothing if it has not been built yet.
 */
package com.ralvilin.android.analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.ralvilin.android.analytics.source.StatsEventObservableFactory;
import com.ralvilin.android.analytics.source.StatsEventObservableFactoryImpl;
import com.ralvilin.android.analytics.source.event.ActivityPausedStatsEvent;
import com.ralvilin.android.analytics.source.event.ActivityResumedStatsEvent;
import com.ralvilin.android.analytics.source.event.ActivityStartedStatsEvent;
import com.ralvilin.android.analytics.source.event.ActivityStoppedStatsEvent;
import com.ralvilin.android.analytics.source.event.ScreenActivationStatsEvent;
import com.ralvilin.android.analytics.source.event.ScreenDeactivationStatsEvent;
import com.ralvilin.android.analytics.source.event.StatsEvent;
import com.ralvilin.android.tracker.DynamicTrackerConfiguration;
import com.ralvilin.android.tracker.ErrorHandler;
import com.ralvilin.android.tracker.EventBuilder;
import com.ralvilin.android.tracker.Tracker;
import com.ralvilin.android.tracker.TrackerConfiguration;
import com.ralvilin.android.tracker.TrackerFactory;
import com.ralvilin.android.tracker.meta.UserProperties;
import com.ralvilin.android.tracker.meta.UserPropertiesFactory;
import com.ralvilin.android.tracker.meta.UserPropertiesFactoryImpl;

import java.net.MalformedURLException;
import java.net.URL;

public final class RalvilinAnalytics implements Application.ActivityLifecycleCallbacks {

    /**
     * Log tag for every message written by this class.
     */
    public static final String TAG = "RLT/Analytics";

    /**
     * Set only at the end of a successful constructor, and every static helper goes through it; a
     * second construction throws while it is set.
     */
    private static RalvilinAnalytics instance;

    private final Application application;
    private final Tracker tracker;
    /**
     * Whatever the configured factory produced; setUserLocation casts it to UserProperties, and
     * getUserProperties returns it with an unchecked cast.
     */
    private final Object clientMeta;
    /**
     * Null when session events tracking is disabled, which destroy() checks before unregistering.
     */
    private final RalvilinAnalyticsActivityStats stats;
    /**
     * Shared channel for StatsEvents: lifecycle callbacks, fire() and screen changes all publish
     * through it, and stats receives this same factory.
     */
    private final StatsEventObservableFactory statsEventObservableFactory;
    /**
     * Null until the first setScreen call; holds the previous name so its deactivation event can
     * be sent.
     */
    private String currentScreen;

    /**
     * Returns an anonymous Builder that captures the three arguments; nothing is checked until
     * build(), and the endpoint URL is parsed only when the tracker configuration is requested.
     */
    public static Builder with(Application application, String apiKey, String endpointUrl) {
        return new Builder() {

            // Defaults used when the matching setter is not called.
            private boolean sessionEventsTrackingEnabled = true;

            private boolean crashTrackingEnabled = true;
            private boolean permissionsTrackingEnabled = true;
            private boolean dryRunEnabled = false;
            private int logLevel = 4; //android.util.Log.INFO;
            private int eventMaxCount = 1000;
            // In seconds, as the setter's parameter name states.
            private int flushInterval = 30;
            private int flushBatchSize = 100;
            private int minTimeBetweenSessions = 30;

            // Left null so build() can substitute UserPropertiesFactoryImpl.
            private UserPropertiesFactory userPropertiesFactory = null;
            private SessionLifecycleCallback sessionLifecycleCallback = null;
            // These have no explicit default and are passed to the config as null unless set.
            private AnalyticsListener analyticsListener;
            private SessionSourceResolver sessionSourceResolver;
            private ErrorHandler errorHandler = null;

            // Unset boolean fields, so each legacy option defaults to false.
            private boolean legacyFirstSessionOnAppInitEnabled;
            private boolean legacySessionsEventEnabled;
            private boolean legacySessionsInfoEventEnabled;

            // When set, the constructor uses it as is and never asks for the tracker
            // configuration, so the endpoint URL and tracker settings go unused there.
            private Tracker tracker;

            @Override
            public Builder setSessionEventsTrackingEnabled(boolean enabled) {
                sessionEventsTrackingEnabled = enabled;
                return this;
            }

            @Override
            public Builder setCrashTrackingEnabled(boolean enabled) {
                crashTrackingEnabled = enabled;
                return this;
            }

            @Override
            public Builder setPermissionsTrackingEnabled(boolean enabled) {
                permissionsTrackingEnabled = enabled;
                return this;
            }

            @Override
            public Builder setDryRunEnabled(boolean enabled) {
                dryRunEnabled = enabled;
                return this;
            }

            @Override
            public Builder setLogLevel(int level) {
                logLevel = level;
                return this;
            }

            @Override
            public Builder setEventMaxCount(int maxCount) {
                eventMaxCount = maxCount;
                return this;
            }

            @Override
            public Builder setFlushInterval(int seconds) {
                this.flushInterval = seconds;
                return this;
            }

            @Override
            public Builder setFlushBatchSize(int batchSize) {
                this.flushBatchSize = batchSize;
                return this;
            }

            @Override
            public Builder setMinTimeBetweenSessions(int minTimeBetweenSessions) {
                this.minTimeBetweenSessions = minTimeBetweenSessions;
                return this;
            }

            @Override
            public Builder setClientMetaFactory(UserPropertiesFactory factory) {
                this.userPropertiesFactory = factory;
                return this;
            }

            @Override
            public Builder setSessionLifecycleCallback(SessionLifecycleCallback callback) {
                this.sessionLifecycleCallback = callback;
                return this;
            }

            @Override
            public Builder setAnalyticsListener(AnalyticsListener listener) {
                this.analyticsListener = listener;
                return this;
            }

            @Override
            public Builder setSessionSourceResolver(SessionSourceResolver resolver) {
                this.sessionSourceResolver = resolver;
                return this;
            }

            @Override
            public Builder setErrorHandler(ErrorHandler handler) {
                this.errorHandler = handler;
                return this;
            }

            @Override
            public Builder setLegacyFirstSessionOnAppInitEnabled(boolean enabled) {
                this.legacyFirstSessionOnAppInitEnabled = enabled;
                return this;
            }

            @Override
            public Builder setLegacySessionsEventEnabled(boolean enabled) {
                this.legacySessionsEventEnabled = enabled;
                return this;
            }

            @Override
            public Builder setLegacySessionsInfoEventEnabled(boolean enabled) {
                this.legacySessionsInfoEventEnabled = enabled;
                return this;
            }

            @Override
            public Builder setTracker(Tracker tracker) {
                this.tracker = tracker;
                return this;
            }

            @Override
            public RalvilinAnalytics build() {
                if (userPropertiesFactory == null) {
                    userPropertiesFactory = new UserPropertiesFactoryImpl();
                }
                return new RalvilinAnalytics(application, new RalvilinAnalyticsConfig() {
                    @Override
                    public String getApiKey() {
                        return apiKey;
                    }

                    @Override
                    public TrackerConfiguration getTrackerConfiguration() {
                        // A new configuration is created and the URL is parsed again on every
                        // call.
                        try {
                            return new DynamicTrackerConfiguration(new URL(endpointUrl), dryRunEnabled, logLevel,
                                    eventMaxCount, flushInterval, flushBatchSize, errorHandler);
                        } catch (MalformedURLException e) {
                            // Propagates out of the RalvilinAnalytics constructor when it has to
                            // create a tracker.
                            throw new IllegalArgumentException("Incorrect endpoint url : " + endpointUrl);
                        }
                    }

                    @Override
                    public Object createClientMeta(Tracker tracker) {
                        // Called once by the constructor with the final tracker, whether supplied
                        // or created.
                        return userPropertiesFactory.createUserProperties(application, tracker);
                    }

                    @Override
                    public SessionLifecycleCallback getSessionLifecycleCallback() {
                        return sessionLifecycleCallback;
                    }

                    @Override
                    public AnalyticsListener getAnalyticsListener() {
                        return analyticsListener;
                    }

                    @Override
                    public SessionSourceResolver getSessionSourceResolver() {
                        return sessionSourceResolver;
                    }

                    @Override
                    public boolean isSessionEventsTrackingEnabled() {
                        return sessionEventsTrackingEnabled;
                    }

                    @Override
                    public int getMinTimeBetweenSessions() {
                        return minTimeBetweenSessions;
                    }

                    @Override
                    public boolean isPermissionsTrackingEnabled() {
                        return permissionsTrackingEnabled;
                    }

                    @Override
                    public boolean isCrashTrackingEnabled() {
                        return crashTrackingEnabled;
                    }

                    @Override
                    public boolean getLegacyFirstSessionOnAppInitEnabled() {
                        return legacyFirstSessionOnAppInitEnabled;
                    }

                    @Override
                    public boolean getLegacySessionsEventEnabled() {
                        return legacySessionsEventEnabled;
                    }

                    @Override
                    public boolean getLegacySessionsInfoEventEnabled() {
                        return legacySessionsInfoEventEnabled;
                    }

                    @Override
                    public Tracker getTracker() {
                        return tracker;
                    }

                    @Override
                    public ErrorHandler getErrorHandler() {
                        return errorHandler;
                    }

                });
            }

        };
    }

    /**
     * Requires a built instance, because instance is dereferenced without the null check the other
     * helpers make.
     */
    public static Tracker getTracker() {
        return instance.tracker;
    }

    /**
     * Logs and returns instead of throwing when called before initialization.
     */
    public static void flush() {
        if (instance == null || instance.tracker == null) {
            Log.e(TAG, "Failed to flush. Can't get instance or tracker");
            return;
        }
        instance.tracker.flush();
    }

    /**
     * Unregisters callbacks and destroys stats only when session tracking was enabled; it needs an
     * existing instance and leaves it set, so the constructor's already-initialized check still
     * applies.
     */
    public static void destroy() {
        if (instance.stats != null) {
            instance.application.unregisterActivityLifecycleCallbacks(instance);
            instance.stats.destroy();
        }
    }

    /**
     * Like the setters that follow, forwards to the tracker and is a logged no-op before
     * initialization.
     */
    public static void setUserId(String userId) {
        if (instance == null || instance.tracker == null) {
            Log.e(TAG, "Failed to setUserId. Can't get instance or tracker");
            return;
        }
        instance.tracker.setUserId(userId);
    }

    public static void setServerTimeOffset(Long offset) {
        if (instance == null || instance.tracker == null) {
            Log.e(TAG, "Failed to setServerTimeOffset. Can't get instance or tracker");
            return;
        }
        instance.tracker.setServerTimeOffset(offset);
    }

    public static void setUserProperty(String propertyName, String propertyValue) {
        if (instance == null || instance.tracker == null) {
            Log.e(TAG, "Failed to setUserProperty. Can't get instance or tracker");
            return;
        }
        instance.tracker.setUserProperty(propertyName, propertyValue);
    }

    /**
     * The guard checks the tracker, but the write goes to clientMeta, which must be a
     * UserProperties; a custom factory that returns another type makes the cast throw
     * ClassCastException.
     */
    public static void setUserLocation(double latitude, double longitude) {
        if (instance == null || instance.tracker == null) {
            Log.e(TAG, "Failed to setUserLocation. Can't get instance or tracker");
            return;
        }
        ((UserProperties)instance.clientMeta).setLocation(latitude, longitude);
    }

    @SuppressWarnings("unchecked")
    public static <M> M getUserProperties() {
        return (M)instance.clientMeta;
    }

    /**
     * Returns null rather than a builder before initialization, so callers must check before
     * chaining.
     */
    public static EventBuilder trackEvent(String eventName) {
        if (instance == null || instance.tracker == null) {
            Log.e(TAG, "Failed to build EventBuilder. Can't get instance or tracker");
            return null;
        }
        return instance.tracker.trackEvent(eventName);
    }

    /**
     * Guards on the tracker although only the factory is used; the lifecycle callbacks also route
     * through here, so events arriving before instance is set are dropped with a log.
     */
    public static void fire(StatsEvent statsEvent) {
        if (instance == null || instance.tracker == null) {
            Log.e(TAG, "Failed to fire statEvent. Can't get instance or tracker");
            return;
        }
        instance.statsEventObservableFactory.fire(statsEvent);
    }

    /**
     * Logs at debug rather than error level when not initialized.
     */
    public static void setScreen(String screen) {
        if (instance == null) {
            Log.d(TAG, "Failed to setScreen. Can't get instance");
            return;
        }
        instance.setCurrentScreen(screen);
    }

    /**
     * Can be called directly or through build(). Order matters: the tracker must exist before
     * client metadata and stats are built, and instance is published last, so an exception partway
     * through leaves no singleton behind.
     */
    public RalvilinAnalytics(Application application, RalvilinAnalyticsConfig config) {

        if (instance != null) {
            throw new IllegalStateException("Already initialized");
        }

        this.application = application;

        // A supplied tracker wins; otherwise TrackerFactory builds one from the API key and the
        // endpoint configuration, which throws IllegalArgumentException for a malformed URL.
        if (config.getTracker() != null) {
            tracker = config.getTracker();
        }
        else {
            tracker = TrackerFactory.create(application, config.getApiKey(),
                    config.getTrackerConfiguration());
        }

        clientMeta = config.createClientMeta(tracker);

        statsEventObservableFactory = new StatsEventObservableFactoryImpl();

        if (config.isSessionEventsTrackingEnabled()) {
            // Registered before stats exists, but the callbacks reach the factory only through
            // fire(), which ignores them until instance is set.
            application.registerActivityLifecycleCallbacks(this);
            stats = new RalvilinAnalyticsActivityStats(application, statsEventObservableFactory, tracker,
                    config);
        }
        else {
            stats = null;
        }

        // From here the static helpers and lifecycle events take effect.
        instance = this;

        Log.i(TAG, "Initialized");
    }

    /**
     * The started, resumed, paused and stopped callbacks each become a StatsEvent on the shared
     * factory; created, save-state and destroyed are ignored.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        fire(new ActivityStartedStatsEvent(activity));
    }

    @Override
    public void onActivityResumed(Activity activity) {
        fire(new ActivityResumedStatsEvent(activity));
    }

    @Override
    public void onActivityPaused(Activity activity) {
        fire(new ActivityPausedStatsEvent(activity));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        fire(new ActivityStoppedStatsEvent(activity));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    /**
     * Rejects null or empty names before touching state. Example: setScreen("A") fires activation
     * A; a later setScreen("B") fires deactivation A, then activation B. Passing the same name
     * twice still fires a deactivation and an activation for it.
     */
    private void setCurrentScreen(String screen) {
        if (TextUtils.isEmpty(screen)) {
            throw new IllegalArgumentException("empty screen name");
        }
        String previousScreen = currentScreen;
        if (previousScreen != null) {
            statsEventObservableFactory.fire(new ScreenDeactivationStatsEvent(previousScreen));
        }
        currentScreen = screen;
        if (currentScreen != null) {
            statsEventObservableFactory.fire(new ScreenActivationStatsEvent(currentScreen));
        }
    }

    /**
     * Every setter returns the builder so calls can be chained; build() creates the singleton from
     * whatever has been set.
     */
    public interface Builder {

        Builder setSessionEventsTrackingEnabled(boolean enabled);

        Builder setCrashTrackingEnabled(boolean enabled);

        Builder setPermissionsTrackingEnabled(boolean enabled);

        Builder setDryRunEnabled(boolean enabled);

        Builder setLogLevel(int level);

        Builder setEventMaxCount(int maxCount);

        Builder setFlushInterval(int seconds);

        Builder setFlushBatchSize(int batchSize);

        Builder setMinTimeBetweenSessions(int minTimeBetweenSessions);

        Builder setClientMetaFactory(UserPropertiesFactory factory);

        /**
         * Deprecated, but the callback is still handed to the config unchanged.
         */
        @Deprecated
        Builder setSessionLifecycleCallback(SessionLifecycleCallback callback);

        Builder setAnalyticsListener(AnalyticsListener listener);

        Builder setSessionSourceResolver(SessionSourceResolver resolver);

        Builder setErrorHandler(ErrorHandler handler);

        /**
         * These three flags are only exposed through the config; the constructor in this class
         * does not read them.
         */
        Builder setLegacyFirstSessionOnAppInitEnabled(boolean enabled);

        Builder setLegacySessionsEventEnabled(boolean enabled);

        Builder setLegacySessionsInfoEventEnabled(boolean enabled);

        /**
         * Supplying a tracker bypasses TrackerFactory and the endpoint and flush settings in the
         * constructor.
         */
        Builder setTracker(Tracker tracker);

        RalvilinAnalytics build();
    }

}
