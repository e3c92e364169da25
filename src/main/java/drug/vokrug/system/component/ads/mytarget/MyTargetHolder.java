/*
 * Supplies myTarget native promo ads to the feed from two queues chosen by place. pollAd takes the
 * head of the place's queue. When that queue is empty, pollAd returns null and, if the place's
 * last request is older than the configured time limit, starts requestCount asynchronous loads.
 * The listeners for those loads append each loaded ad to that place's queue, so the ads serve
 * later polls. Sex and age are sent with requests only when the request strategy enables them.
 */
package drug.vokrug.system.component.ads.mytarget;

import android.content.Context;
import androidx.annotation.NonNull;

import drug.vokrug.system.Config;
import drug.vokrug.system.component.ads.IAd;
import drug.vokrug.system.component.ads.IAdHolder;
import drug.vokrug.system.component.ads.pubnative.AdsContext;
import drug.vokrug.system.component.ads.pubnative.cfg.AdsConfig;
import drug.vokrug.utils.Statistics;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

import ru.mail.android.mytarget.core.facades.b;
import ru.mail.android.mytarget.ads.CustomParams;
import ru.mail.android.mytarget.nativeads.NativePromoAd;

public class MyTargetHolder implements IAdHolder {

	/**
	 * Read from app config once, when the holder is created.
	 */
	final int slotId = Config.MY_TARGET_SLOT_ID.asInt();
	private final CustomParams customParams;
	@NonNull
	private final Context context;
	@NonNull
	private final AdsConfig config;

	/**
	 * Last request time in milliseconds per place. An unseen place reads as 0, so its first empty
	 * poll counts as long overdue.
	 */
	private final Map<Integer, Long> lastRequestTimes = new HashMap<>();

	final Queue<MyTargetPromoAd> defaultQueue = new LinkedList<>();
	final Queue<MyTargetPromoAd> alternateQueue = new LinkedList<>();

	public MyTargetHolder(@NonNull Context context, @NonNull AdsContext adsContext, @NonNull AdsConfig adsConfig) {
		this.context = context;
		config = adsConfig;
		customParams = new CustomParams();
		if (adsConfig.requestStrategy.provideSex) {
			// Gender code is 1 for male and 2 otherwise.
			customParams.setGender(adsContext.isMale ? 1 : 2);
		}
		if (adsConfig.requestStrategy.provideAge) {
			customParams.setAge(adsContext.age);
		}
	}

	@Override
	public IAd pollAd(int place) {
		MyTargetPromoAd ad = null;

		Queue<MyTargetPromoAd> queue = queueFor(place);
		// An empty queue yields null even when a load is triggered, because loads complete later
		// through the listener.
		if (queue.isEmpty()) { // if queue is empty, try to request new ads.
			maybeRequestAds(place);
		} else {
			ad = queue.remove();
		}
		return ad;
	}

	private void maybeRequestAds(int place) {
		long elapsedTime = currentTime() - getLastRequestTime(place);
		// Example: with a limit of 60000 ms, a last request at 100000 and a poll at 130000, the
		// elapsed time is 30000, so nothing is requested and the poll returns null.
		if (elapsedTime > config.requestStrategy.myTargetRequestTimeLimit) {
			// With requestCount 0 no ad is loaded, but the request time is still stamped.
			for (int i = 0; i < config.requestStrategy.requestCount; i++) {
				loadPromoAd(place);
			}
			setLastRequestTime(place);
		}
	}

	private Long setLastRequestTime(int place) {
		return lastRequestTimes.put(place, currentTime());
	}

	private long getLastRequestTime(int place) {
		Long result = lastRequestTimes.get(place);
		// prevent returning null while Long unboxing
		if (result == null) {
			lastRequestTimes.put(place, 0L);
			result = 0L;
		}
		return result;
	}

	private long currentTime() {
		return System.currentTimeMillis();
	}

	private void loadPromoAd(final int place) {
		// A new SDK ad object is made for each load, with automatic image fetching turned off.
		NativePromoAd ad = new NativePromoAd(slotId, context, customParams);
		ad.setAutoLoadImages(false);
		Statistics.trackSystemAction("ad.myTarget.promo.tryLoad");
		ad.setListener(new NativePromoAd.NativePromoAdListener() {

			@Override
			public void onLoad(b loadedAd){
				handleLoad((NativePromoAd) loadedAd);
			}

			@Override
			public void onNoAd(String text, b emptyAd) {
				handleNoAd(text, (NativePromoAd) emptyAd);
			}

			@Override
			public void onClick(b clickedAd) {
				handleClick((NativePromoAd) clickedAd);
			}

			public void handleLoad(NativePromoAd ad) {
				Statistics.trackSystemAction("ad.myTarget.promo.onLoad");
				// The loaded ad goes into the queue of the place that requested it, captured from
				// the enclosing call.
				queueFor(place).add(new MyTargetPromoAd(ad, MyTargetHolder.this));
			}

			public void handleNoAd(String s, NativePromoAd inlineAd) {
				// A no-fill only tracks a statistic. Nothing is queued and the request time stays
				// set, so no new request is made for this place before the time limit passes.
				Statistics.trackSystemAction("ad.myTarget.promo.onNoAd");
			}

			public void handleClick(NativePromoAd ad) {
				Statistics.trackUserAction("ad.myTarget.promo.onClick");
			}
		});
		ad.load();
	}

	// place 1 (events) uses its own queue
	@NonNull
	public Queue<MyTargetPromoAd> queueFor(int place) {
		// Every place other than 1, such as 2 for the wall, shares the default queue.
		return (place == 1) ? alternateQueue : defaultQueue;
	}

	@Override
	public void destroy() {
		// do nothing at now
	}

	@Override
	public void notifyAdShown(IAd ad) {
		// Any ad that is not a MyTargetPromoAd is reported as a teaser.
		boolean promo = ad instanceof MyTargetPromoAd;
		Statistics.trackSystemAction("ad.mytarget." + "adShown." + (promo ? "promo" : "teaser"));
	}
}
