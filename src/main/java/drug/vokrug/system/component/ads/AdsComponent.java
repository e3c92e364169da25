/*
 * Chooses and places ads for one signed-in user through two separate mechanisms. Zone ads come
 * from the providers map: getAd walks a zone's weighted provider list from zonesConfig in order
 * and blocks for the first ad a provider yields, while attachBanner hands a container to every
 * provider. Feed ads come from holders built at onLogin from the native ad config. Each new event
 * or wall item bumps a counter, and once that counter reaches the configured frequency, a holder
 * picked by weighted random choice is polled; any ad it returns is inserted into the storage and
 * the counter is reset. Feed ads appear only after onLogin has built holders, since until then
 * randomHelper is null and the feed hooks return early.
 */
package drug.vokrug.system.component.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.lannetia.ads.domain.IYandexMediationUseCases;

import drug.vokrug.L10n;
import drug.vokrug.ad.AdHolder;
import drug.vokrug.ad.IInnerAdvertisingUseCases;
import drug.vokrug.ads.domain.IAdsRepository;
import drug.vokrug.annotations.UserScope;
import drug.vokrug.config.IConfigUseCases;
import drug.vokrug.link.ILinkNavigator;
import drug.vokrug.activity.settings.MainSettingsActivity;
import drug.vokrug.objects.business.CurrentUserInfo;
import drug.vokrug.objects.system.AdEvent;
import drug.vokrug.objects.system.AdLiveChatItem;
import drug.vokrug.objects.system.Event;
import drug.vokrug.objects.system.LiveChatItem;
import drug.vokrug.system.Config;
import drug.vokrug.system.EventsStorage;
import drug.vokrug.system.WallMessagesStorage;
import drug.vokrug.system.component.CoreComponent;
import drug.vokrug.system.component.ads.internal.InternalAdHolder;
import drug.vokrug.system.component.ads.mytarget.MyTargetHolder;
import drug.vokrug.system.component.ads.pubnative.AdEventsListener;
import drug.vokrug.system.component.ads.pubnative.AdsContext;
import drug.vokrug.system.component.ads.pubnative.PubNativeAdHolder;
import drug.vokrug.system.component.ads.pubnative.cfg.AdItemAppearanceConfig;
import drug.vokrug.system.component.ads.pubnative.cfg.AdsConfig;
import drug.vokrug.system.component.ads.pubnative.cfg.HolderWeight;
import drug.vokrug.system.component.ads.yandex.YandexAdHolder;
import drug.vokrug.utils.Statistics;
import drug.vokrug.utils.random.WeighRandomChoice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.Flowable;
import io.reactivex.processors.BehaviorProcessor;

@UserScope
public class AdsComponent extends CoreComponent implements AdEventsListener {
	/**
	 * Native feed ad settings, read once in the constructor. This may be null, in which case
	 * createHolder builds nothing and the getters below return null.
	 */
	private final AdsConfig adsConfig;
	private Context context;
	/**
	 * Per-wall count of items seen since the last ad placed on that wall, keyed by wall id. An
	 * entry is created at 0 the first time a wall is seen.
	 */
	private Map<String, Integer> wallsCounters = new HashMap<String, Integer>();
	/**
	 * A single count of events since the last event ad, shared by every onNewEventItem call rather
	 * than kept per storage.
	 */
	private int eventsCounter;

	/**
	 * Holders built by the latest onLogin, wrapped for weighted random choice. This is null before
	 * the first login or when adsConfig is null.
	 */
	private WeighRandomChoice<HolderRecord> randomHelper;

	/**
	 * Providers by name (InternalAdHolder.NAME, YandexAdHolder.NAME); zonesConfig weighs them per zone.
	 */
	private final Map<String, AdHolder> providers = new HashMap<String, AdHolder>();
	/**
	 * Zone placement config, read with a fresh instance passed to getJson as the default.
	 */
	private final drug.vokrug.system.component.ads.config.AdsConfig zonesConfig;
	/**
	 * Replays its latest value to each new subscriber of getOnTopBannerShown, starting at false.
	 */
	private final BehaviorProcessor<Boolean> onTopBannerShown = BehaviorProcessor.createDefault(false);

	@Inject
	public AdsComponent(Context context, CurrentUserInfo cui, IAdsRepository adsRepository, IConfigUseCases configUseCases, IInnerAdvertisingUseCases innerAdvertisingUseCases, ILinkNavigator linkNavigator, IYandexMediationUseCases yandexMediationUseCases) {
		this.context = context;

		adsConfig = Config.NATIVE_AD.asObject(AdsConfig.class);
		// This must be read before the providers are built, because the Yandex holder below takes
		// zonesConfig.getYandex().
		zonesConfig = configUseCases.getJson(drug.vokrug.config.Config.ADS_V457, new drug.vokrug.system.component.ads.config.AdsConfig());
		providers.put(InternalAdHolder.NAME, new InternalAdHolder(context, innerAdvertisingUseCases, linkNavigator));
		providers.put(YandexAdHolder.NAME, new YandexAdHolder(context, new BannerConfig(), zonesConfig.getYandex(), yandexMediationUseCases.getSlotsIdsAsMap(), yandexMediationUseCases.getNativeAdsConfig()));
	}

	/**
	 * True when some zone gives the provider a positive weight.
	 */
	public boolean isProviderAvailable(String provider) {
		// provider must be non-null, since equals is called on it. Only the zone weights are
		// scanned, not the providers map, so a name with a positive weight counts as available
		// even if no holder is registered under it.
		Map<String, List<HolderWeight>> zones = zonesConfig.getZonesHolderWeights();
		if (zones != null) {
			for (List<HolderWeight> weights : zones.values()) {
				for (HolderWeight weight : weights) {
					if (provider.equals(weight.name) && weight.weight > 0) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * An ad for the zone from the first of its weighted providers that has one ready, or null.
	 */
	public drug.vokrug.ad.IAd getAd(@AdHolder.AdZone String zone) {
		Map<String, List<HolderWeight>> zones = zonesConfig.getZonesHolderWeights();
		List<HolderWeight> weights = zones == null ? null : zones.get(zone);
		if (weights != null) {
			// Weights are walked in list order, not at random, so an earlier provider with a
			// positive weight wins whenever it yields an ad. For example, weights [Yandex 0,
			// Internal 5] skip Yandex and ask Internal.
			for (HolderWeight weight : weights) {
				AdHolder holder = providers.get(weight.name);
				if (holder != null && weight.weight > 0 && holder.isAvailable(zone, true)) {
					// blockingFirst blocks the calling thread until the provider's stream emits.
					// If the stream completes empty it yields null, and the loop moves on to the
					// next provider.
					drug.vokrug.ad.IAd ad = holder.request(zone).blockingFirst(null);
					if (ad != null) {
						return ad;
					}
				}
			}
		}
		return null;
	}

	public void attachBanner(FragmentActivity activity, FrameLayout container, @AdHolder.AdZone String zone) {
		// Every registered provider is offered the same container, regardless of zone weights and
		// unlike getAd.
		for (AdHolder holder : providers.values()) {
			holder.attachBanner(activity, container, zone);
		}
	}

	public Flowable<Boolean> getOnTopBannerShown() {
		return onTopBannerShown;
	}

	public void onLogin(CurrentUserInfo currentUser) {
		// The previous user's holders are released before new ones are built with the new user's
		// id, sex and age. The event and wall counters are not reset.
		destroyHolders();
		randomHelper = createHolder(currentUser);
	}

	private WeighRandomChoice<HolderRecord> createHolder(CurrentUserInfo currentUser) {
		if (adsConfig == null) {
			return null;
		}
		// Targeting data is captured once per login, so a change to the user's age or sex takes
		// effect only at the next onLogin.
		final AdsContext adsContext = new AdsContext(context, currentUser.getUserId(), currentUser.isMale(), currentUser.getAge(false), L10n.getDefaultLanguage());
		final List<HolderRecord> holderRecordList = new ArrayList<>();

		for (final HolderWeight holderWeight : adsConfig.holderWeights) {
			IAdHolder holder = null;
			// Only the names PubNative and MyTarget map to holders. Any other configured name is
			// dropped and takes no part in the weighted choice, so the list may end up empty.
			switch (holderWeight.name) {
				case "PubNative":
					holder = new PubNativeAdHolder(context, adsContext, adsConfig);
					break;
				case "MyTarget":
					holder = new MyTargetHolder(context, adsContext, adsConfig);
					break;
			}
			if (holder != null) {
				holderRecordList.add(new HolderRecord(this, holder, holderWeight.weight));
			}
		}

		return new WeighRandomChoice<>(holderRecordList);
	}

	public void onNewEventItem(Event event, EventsStorage eventsStorage) {
		if (randomHelper == null || adsConfig == null) {
			return;
		}

		// Worked example with eventsFrequency 3: the first three events raise the counter from 0
		// to 3 and return, and the fourth passes and tries for an ad. The counter resets only when
		// an ad is inserted, so while no ad is available every later event retries.
		if (eventsCounter < adsConfig.eventsFrequency) {
			eventsCounter++;
			return;
		}

		// The user preference and both config switches must all be on. If any is off, the counter
		// stays at the frequency and is not reset.
		if (getEventsAdSetting() && adsConfig.enabled && adsConfig.eventsEnabled) {
			final HolderRecord randomHolderRecord = randomHelper.choose();
			if (randomHolderRecord != null) {
				// place 1: events
				final IAd ad = randomHolderRecord.holder.pollAd(1);
				if (ad != null) {
					eventsCounter = 0;
					// The ad is wrapped around the triggering event before it is added. An
					// impression is recorded at insertion only in the addItem mode.
					eventsStorage.addEvent(new AdEvent(event, ad), false);
					if ("addItem".equals(adsConfig.callImpressionEventAd)) {
						onAdShown(ad, "events");
					}
				}
			}
		}
	}

	public boolean getEventsAdSetting() {
		// Reads the preference from the settings screen's default preferences, where a missing key
		// counts as enabled.
		final SharedPreferences preferences = MainSettingsActivity.getDefaultPreferences(context);
		return preferences.getBoolean("eventsEnabled", true);
	}

	public void onNewWallItem(String wallId, LiveChatItem item, WallMessagesStorage wallMessagesStorage) {
		if (randomHelper == null || adsConfig == null) {
			return;
		}

		int interval = adsConfig.wallFrequency;

		// Counters are kept per wall, so each wall reaches its own ad slot independently. A
		// wallFrequency of 0 or less makes every item try for an ad.
		Integer counter = wallsCounters.get(wallId);
		if (counter == null) {
			counter = 0;
			wallsCounters.put(wallId, counter);
		}

		if (counter < interval) {
			wallsCounters.put(wallId, counter + 1);
			return;
		}

		// Unlike events, no user preference is consulted here; only the two config switches are
		// checked.
		if (adsConfig.enabled && adsConfig.wallEnabled) {
			final HolderRecord randomHolderRecord = randomHelper.choose();
			if (randomHolderRecord != null) {
				// place 2: wall
				final IAd ad = randomHolderRecord.holder.pollAd(2);
				if (ad != null) {
					// The counter resets only when an ad is placed. The ad item is built around
					// the triggering item and inserted as a single-element batch.
					wallsCounters.put(wallId, 0);
					wallMessagesStorage.addLiveChatItems(wallId, Collections.singletonList((LiveChatItem) new AdLiveChatItem(item, ad)));
					if ("addItem".equals(adsConfig.callImpressionWallAd)) {
						onAdShown(ad, "wall");
					}
				}
			}
		}
	}


	/**
	 * Records the impression with the feed holder that produced the ad, then tracks it under the
	 * source name, for example "adShown.wall".
	 */
	public void onAdShown(IAd ad, String source) {
		ad.getHolder().notifyAdShown(ad);
		Statistics.trackSystemAction("adShown." + source);
	}

	/** The current native ad view holders report a shown ad to the provider that loaded it. */
	public void onAdShown(drug.vokrug.ad.IAd ad, String zone) {
		ad.getHolder().adShown(ad, zone);
	}

	/** The zones config (ads placement: search list index and frequency, providers). */
	public drug.vokrug.system.component.ads.config.AdsConfig getAdsConfig() {
		return zonesConfig;
	}

	/**
	 * These getters expose adsConfig fields and return null when no native ad config was loaded.
	 */
	public String getCallImpressionWallAd() {
		return adsConfig == null ? null : adsConfig.callImpressionWallAd;
	}

	public String getCallImpressionEventAd() {
		return adsConfig == null ? null : adsConfig.callImpressionEventAd;
	}

	public AdItemAppearanceConfig getWallAppearanceConfig() {
		return adsConfig == null ? null : adsConfig.wallAdStyle;
	}

	public AdItemAppearanceConfig getEventAppearanceConfig() {
		return adsConfig == null ? null : adsConfig.eventAdStyle;
	}

	public String getEmptyDescriptionReplacement() {
		return adsConfig == null ? null : adsConfig.emptyDescriptionReplacement;
	}

	@Override
	public void newAds(int counter, int duplicated) {
		// The counts are folded into the action name; for example, 5 ads with 1 duplicate give
		// "newAdsResponse.count5.duplicates1".
		Statistics.trackSystemAction("newAdsResponse.count" + counter + ".duplicates" + duplicated);
	}

	@Override
	public void destroy() {
		// Only feed holders are destroyed here; the zone providers in the map are not touched.
		destroyHolders();
	}

	private void destroyHolders() {
		if (randomHelper != null) {
			for (HolderRecord holder : randomHelper.getItems()) {
				holder.holder.destroy();
			}
		}
	}

	/**
	 * Pairs an ad holder with its configured weight for weighted random choice (both choosers).
	 */
	public static final class HolderRecord implements WeighRandomChoice.Weight, drug.vokrug.random.WeighRandomChoice.Weight {
		final AdsComponent owner;
		/**
		 * The feed holder that is polled when this record is chosen.
		 */
		final IAdHolder holder;
		final int weight;

		HolderRecord(AdsComponent component, IAdHolder holder, int weight) {
			this.owner = component;
			this.holder = holder;
			this.weight = weight;
		}

		@Override
		public int getWeight() {
			return weight;
		}
	}
}
