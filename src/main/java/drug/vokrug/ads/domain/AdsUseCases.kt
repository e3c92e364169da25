/*
 * Decides where ads go in a zone's list and which ad fills each slot, returning position-to-ad
 * pairs. getAdParams reads each zone's first index and frequency from adsConfig, which the config
 * flow keeps current. getAds asks adsComponent for every slot. getAdsExperiment reserves a slot
 * for each ad and reuses ads cached per key until cleanUp.
 */
package drug.vokrug.ads.domain

import drug.vokrug.ad.AdHolder
import drug.vokrug.ad.IAd
import drug.vokrug.ad.IAdsUseCases
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.handleThrowable
import drug.vokrug.kotlin.MutableCircularList
import drug.vokrug.system.component.ads.AdsComponent
import drug.vokrug.system.component.ads.config.AdsConfig
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class AdsUseCases @Inject constructor(
        private val adsComponent: AdsComponent,
        configUseCases: IConfigUseCases,
): IAdsUseCases {

    val compositeDisposable by lazy { CompositeDisposable() }
    /**
     * Ads kept per key for getAdsExperiment; cleanUp empties an entry but never removes it.
     */
    private var cache: HashMap<String, MutableCircularList<IAd>> = HashMap()


    /**
     * Holds defaults until the ADS_V457 flow emits, and each emission replaces it.
     */
    var adsConfig: AdsConfig = AdsConfig()

    /**
     * Subscribed in the constructor; a config error goes to handleThrowable and leaves the last
     * adsConfig in place.
     */
    init {
        configUseCases.getJsonFlow(Config.ADS_V457, AdsConfig::class.java)
            .subscribe({ adsConfig = it }, { handleThrowable(it) })
            .let { compositeDisposable.add(it) }
    }

    /**
     * Puts an ad every frequency positions without reserving a slot per ad: firstIndex 3,
     * frequency 5, size 20 gives 3, 8, 13, 18, and offset 10 restarts at 15.
     */
    override fun getAds(@AdHolder.AdZone adZone: String, offset: Int, size: Int): List<Pair<Int, IAd>> {
        var (firstPosition, adFrequency) = getAdParams(adZone)

        val ads = mutableListOf<Pair<Int, IAd>>()
        // Unknown zones give frequency 0, and the loop below would then never advance.
        if (adFrequency <= 0) return ads

        if(offset != 0) firstPosition = offset + adFrequency

        while (firstPosition < size) {
            ads.add(
                firstPosition to adsComponent.getAd(adZone)
            )
            firstPosition += adFrequency
        }
        return ads
    }

    /**
     * В методе реализовано следующие:
     * - первое объявление вставляем с отступом на `firstIndex` элемент зоны
     * - все следующие объявления вставляем через `frequency` элементов, пока позиция меньше `size`
     * - каждая вставка сдвигает следующую позицию на 1
     * - если задан `start`, объявления расставляются от него назад до `firstIndex` и вперёд до `size`
     *
     * Для того, что бы при вызове обновления списков, больше не запрашивать рекламные объявления,
     * они хранятся в кэше по `cacheKey` до вызова [cleanUp]
     */
    override fun getAdsExperiment(adZone: String, cacheKey: String, start: Int?, size: Int): List<Pair<Int, IAd>> {
        // Cached ads are reused first, in order, through adsCounter; ads fetched now wait in
        // newAds and join the cache only at the end, so this call does not reuse them.
        var (firstPosition, adFrequency) = getAdParams(adZone)
        val currentAds = cache.getOrPut(cacheKey) { MutableCircularList(mutableListOf()) }

        val ads = mutableListOf<Pair<Int, IAd>>()
        val newAds = mutableListOf<IAd>()

        // Unknown zones land here with an empty result; the addAll adds nothing because newAds is
        // still empty.
        if (size <= 0 || firstPosition <= 0 || adFrequency <= 0) {
            currentAds.addAll(newAds)
            return ads
        }

        var adsCounter = 0
        // Going backward from start 10 with frequency 3 and firstIndex 2 puts ads at 7, then at 3
        // (7 minus the ad's own slot, minus 3), and stops at -1; the result is not sorted by
        // position.
        if(start != null) {
            var position = start
            while (true) {
                position -= adFrequency
                if (position < firstPosition) break
                when {
                    currentAds.size > adsCounter -> {
                        ads.add(position to currentAds[adsCounter])
                        adsCounter++
                        position--
                    }
                    else -> {
                        val ad = adsComponent.getAd(adZone)
                        if (ad != null) {
                            newAds.add(ad)
                            ads.add(position to ad)
                            position--
                        } else if (currentAds.size > 0) {
                            ads.add(position to currentAds[adsCounter])
                            adsCounter++
                            position--
                        }
                    }
                }
            }
            // adsCounter advances only when a cached ad fills the start position.
            position = start
            adsCounter = when {
                currentAds.size > adsCounter -> {
                    ads.add(position to currentAds[adsCounter])
                    adsCounter + 1
                }
                else -> {
                    val ad = adsComponent.getAd(adZone)
                    if(ad != null) {
                        newAds.add(ad)
                        ads.add(position to ad)
                        adsCounter
                    } else if (currentAds.size > 0) {
                        ads.add(position to currentAds[adsCounter])
                        adsCounter + 1
                    } else adsCounter
                }
            }
            // Going forward with size 20 puts ads at 13 and 17.
            while (true) {
                position += adFrequency
                if (position >= size) break
                when {
                    currentAds.size > adsCounter -> {
                        ads.add(position to currentAds[adsCounter])
                        adsCounter++
                        position++
                    }
                    else -> {
                        val ad = adsComponent.getAd(adZone)
                        if (ad != null) {
                            newAds.add(ad)
                            ads.add(position to ad)
                            position++
                        } else if (currentAds.size > 0) {
                            ads.add(position to currentAds[adsCounter])
                            adsCounter++
                            position++
                        }
                    }
                }
            }
        } else {
            // Without start, firstIndex 2, frequency 3 and size 12 give ads at 2, 6 and 10;
            // position++ reserves the ad's own slot.
            var position = firstPosition
            while (position < size) {
                when {
                    currentAds.size > adsCounter -> {
                        ads.add(position to currentAds[adsCounter])
                        adsCounter++
                        position++
                    }
                    else -> {
                        val ad = adsComponent.getAd(adZone)
                        if (ad != null) {
                            newAds.add(ad)
                            ads.add(position to ad)
                            position++
                        } else if (currentAds.size > 0) {
                            ads.add(position to currentAds[adsCounter])
                            adsCounter++
                            position++
                        }
                    }
                }
                position += adFrequency
            }
        }
        // A later call with this key reuses these ads after the older cached ones.
        currentAds.addAll(newAds)
        return ads
    }

    /**
     * Unknown keys are ignored, and the emptied entry makes the next call fetch fresh ads.
     */
    override fun cleanUp(cacheKey: String) {
        cache[cacheKey]?.clear()
    }

    /**
     * Any other zone gets 0 to 0, so both ad methods return an empty list.
     */
    private fun getAdParams(@AdHolder.AdZone adZone: String): Pair<Int, Int> {
        return when (adZone) {
            "events" -> {
                adsConfig.eventsFirstIndex to adsConfig.eventsFrequency
            }
            "search" -> {
                adsConfig.searchFirstIndex to adsConfig.searchFrequency
            }
            "geosearch" -> {
                adsConfig.geoSearchFirstIndex to adsConfig.geoSearchFrequency
            }
            "wall" -> {
                adsConfig.wallFirstIndex to adsConfig.wallFrequency
            }
            else -> 0 to 0
        }
    }

    /**
     * Pairs positions and ads in order, not pair by pair: [(1,a),(5,null),(9,b)] gives
     * [(1,a),(5,b)], because zip stops at the shorter list.
     */
    override fun compressAds(currentAds: List<Pair<Int, IAd?>>): List<Pair<Int,IAd>> {
        val keys = currentAds.map { it.first }
        val vals = currentAds.mapNotNull { it.second }
        return keys.zip(vals)
    }
}
