/*
 * Serves Yandex Mobile Ads native ads per zone and manages banners. When the SDK finishes
 * initializing, it creates a native loader, a cached ad list and an in-flight flag for each
 * preload zone on a fixed list, and starts a first load for it. A banner loader is also created
 * for each banner zone that has a block id. loadAd starts a new native request while a zone's
 * cache is below its limit and none is in flight. It then emits the next cached ad in turn.
 * destroy disposes the subscriptions and cancels the loaders, then clears the shared maps.
 */
package drug.vokrug.system.component.ads.yandex

import android.content.Context
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.lannetia.ads.domain.YandexAdConfig
import com.lannetia.ads.domain.YandexNativeAdConfig
import com.yandex.mobile.ads.banner.BannerAdView
import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.common.MobileAds
import com.yandex.mobile.ads.nativeads.NativeAd
import com.yandex.mobile.ads.nativeads.NativeAdEventListener
import com.yandex.mobile.ads.nativeads.NativeAdLoadListener
import com.yandex.mobile.ads.nativeads.NativeAdLoader
import com.yandex.mobile.ads.nativeads.NativeAdRequestConfiguration

import drug.vokrug.handleThrowable
import drug.vokrug.ad.AdHolder
import drug.vokrug.ad.IAd
import drug.vokrug.ad.IInterstitialAd
import drug.vokrug.ad.Zones
import drug.vokrug.dagger.Components
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.system.component.ads.BannerConfig
import drug.vokrug.system.component.ads.BannerLoader
import drug.vokrug.uikit.getViews

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

class YandexAdHolder(context: Context,
                     bannerConfig: BannerConfig?,
                     private val yandexConfig: YandexAdConfig,
                     private val blocksIds: Map<String, String>,
                     private val nativeConfig: YandexNativeAdConfig) : AdHolder() {

    companion object {
        const val NAME = "YandexMediation"
        private const val BLOCK_ID = "R-M-XXXXXX-2"
        /**
         * Per-zone cache limit used when nativeConfig.bufferConstraint has no entry for the zone.
         */
        private const val BUFFER_SIZE = 5
    }

    /**
     * Written only inside the SDK initialization callback, one entry per preloaded zone.
     */
    private val loaders = HashMap<String, NativeAdLoader>()

    /**
     * Each zone's cached native ads, served round-robin by loadAd; a zone has an entry only after
     * createLoader ran for it.
     */
    private val adBuffer: MutableMap<String, CursorMutableList<IAd>> = ConcurrentHashMap()

    /**
     * tracks if a [NativeAdLoader.loadAd] request is currently in progress for a zone
     */
    private val loaderIsWorking: MutableMap<String, Boolean> = ConcurrentHashMap()

    private val bannerLoaders: MutableMap<String, BannerLoader<BannerAdView>> = ConcurrentHashMap()

    private val preCacheRequests = CompositeDisposable()

    init {
        MobileAds.enableLogging(yandexConfig.enableLogging)
        MobileAds.enableDebugErrorIndicator(yandexConfig.enableDebugErrorIndicator)
        // Only preload zones that are also on this list get a loader and are pre-cached.
        val reportAdUsage = listOf("search", "events", "wall", "geosearch", "guests")
        MobileAds.initialize(context) {
            for (zone in nativeConfig.preloadZones.filter { it in reportAdUsage }) {
                loaders[zone] = createLoader(context, zone)
                // Runs loadAd once per zone on the io scheduler to start filling its cache; the
                // disposable is kept so destroy can cancel it.
                val disposable = Flowable.create<IAd>({ emitter: FlowableEmitter<IAd> ->
                    loadAd(emitter, zone)
                }, BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io())
                        .subscribe({}, { handleThrowable(it) })
                preCacheRequests.add(disposable)
            }
            // A zone gets a banner loader only if it has a block id and is a banner zone.
            for (zone in blocksIds.keys.filter { it in Zones.BANNER_ZONES }) {
                bannerLoaders[zone] = YandexBannerLoader(bannerConfig, blocksIds[zone])
            }
        }
    }

    override fun getName() = NAME

    private fun createLoader(context: Context, zone: String): NativeAdLoader {
        // Registering the buffer and the flag here is what makes isAvailable and loadAd treat the
        // zone as configured.
        adBuffer[zone] = CursorMutableList()
        loaderIsWorking[zone] = false
        return NativeAdLoader(context)
    }

    private fun setupListener(ad: YandexAd, @AdHolder.AdZone zone: String) {
        ad.ad.setNativeAdEventListener(object : NativeAdEventListener {
            override fun onAdClicked() {
                // nothing
            }

            override fun onLeftApplication() {
                Components.getStatUseCases().reportEvent("user_native_ad_click", zone)
            }

            override fun onReturnedToApplication() {
                // nothing
            }

            override fun onImpression(impressionData: ImpressionData?) {
                UnifyStatistics.clientAdvertising("successfully_shown", "yandexMediation", zone, "native")
            }
        })
    }

    /**
     * True only for zones set up by createLoader that have no native request in flight.
     */
    override fun isAvailable(@AdHolder.AdZone zone: String, resumed: Boolean): Boolean =
            adBuffer.containsKey(zone) && loaderIsWorking.containsKey(zone) && loaderIsWorking[zone] == false

    override fun loadAd(emitter: FlowableEmitter<in IAd>, zone: String) {
        // Zones that were never pre-cached complete at once without an ad.
        if (!adBuffer.containsKey(zone)) {
            emitter.onComplete()
            return
        }
        val collection = adBuffer[zone]!!
        // With no configured limit the cap is 5, so a zone holding 4 cached ads still starts one
        // more request.
        if (collection.size < (nativeConfig.bufferConstraint[zone] ?: BUFFER_SIZE)) {
            val loader = loaders[zone]
            if (loader != null) {
                // The flag limits each zone to one loadAd request at a time.
                if (!loaderIsWorking[zone]!!) {
                    loaderIsWorking[zone] = true
                    loader.setNativeAdLoadListener(object : NativeAdLoadListener {
                        override fun onAdLoaded(nativeAd: NativeAd) {
                            UnifyStatistics.clientAdvertising("loaded", name.decapitalize(Locale.ROOT), zone, "native")
                            val yandexAd = YandexAd(this@YandexAdHolder, nativeAd)
                            setupListener(yandexAd, zone)
                            emitter.onNext(yandexAd)
                            emitter.onComplete()
                            // The loaded ad is also kept in the zone's cache so later loadAd calls
                            // can serve it again.
                            collection.add(yandexAd)
                            // Clearing the flag lets the next loadAd call start another request
                            // for this zone.
                            loaderIsWorking[zone] = false
                        }

                        override fun onAdFailedToLoad(adRequestError: AdRequestError) {
                            UnifyStatistics.clientAdvertising("error_auto_loading", "yandexMediation", zone, "native")
                            emitter.onComplete()
                            // A failed request also clears the flag, so loading is retried on a
                            // later call.
                            loaderIsWorking[zone] = false
                        }
                    })
                    blocksIds[zone]?.let { blockId ->
                        UnifyStatistics.clientAdvertising("loading", name.decapitalize(Locale.getDefault()), zone, "native")
                        loader.loadAd(NativeAdRequestConfiguration.Builder(blockId).build())
                    }
                }
            }
        }
        // A cached ad is served whether or not a request was started; with an empty cache the
        // emitter only completes.
        if (collection.isNotEmpty()) {
            emitter.onNext(collection.getNext())
        }
        emitter.onComplete()
    }

    override fun destroy() {
        super.destroy()
        // Cancels the pre-cache loads and the banner subscriptions added in attachBanner.
        preCacheRequests.dispose()
        for (loader in loaders.values) {
            loader.cancelLoading()
        }
        adBuffer.clear()
        loaderIsWorking.clear()
        for (loader in bannerLoaders.values)
            loader.destroy()
        bannerLoaders.clear()
    }

    override fun adShown(ad: IAd, @AdHolder.AdZone source: String) {
        Statistics.systemAction("ad.yandex.adShown.$source")
    }

    override fun createInterstitialAd(activity: FragmentActivity?): IInterstitialAd? {
        // Uses the block id stored under "fullscreen", which may be null. Returns null when no
        // activity is given.
        return activity?.let { YandexInterstitialAd(it, blocksIds["fullscreen"]) }
    }

    override fun attachBanner(activity: FragmentActivity, bannerHolder: FrameLayout, placementId: String) {
        // Placements without a banner loader are ignored.
        bannerLoaders[placementId]?.let { bannerLoader ->
            val adView = bannerHolder.getViews().filterIsInstance<BannerAdView>().firstOrNull()
                    ?: (bannerLoader.createBannerView(activity, bannerHolder, placementId) as BannerAdView)
                            .also {
                                bannerHolder.removeAllViews()
                                bannerHolder.addView(it, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT))
                            }
            val disposable = bannerLoader.loadBanner(activity, adView, placementId)
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        UnifyStatistics.clientAdvertising("show", name.decapitalize(Locale.ROOT), "MainScreen", "banner")
                    }, { handleThrowable(it) })
            // Kept with the pre-cache disposables so that destroy also stops banner loading.
            preCacheRequests.add(disposable)
        }
    }
}
