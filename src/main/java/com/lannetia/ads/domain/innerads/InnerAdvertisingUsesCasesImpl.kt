package com.lannetia.ads.domain.innerads

import android.content.Context
import android.content.pm.PackageManager
import drug.vokrug.ad.IInnerAdvertisingUseCases
import drug.vokrug.ad.InnerAdvertising
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.prefs.domain.IPrefsUseCases
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.random.Random

/**
 * The server's own (inner) ads: asked for once and kept up to date from its pushes. An ad is
 * picked at random by weight among those still to show: a campaign is shown at most showCount
 * times (counted in the prefs), and not to a user who has one of its retarget apps installed.
 */
class InnerAdvertisingUsesCasesImpl @Inject constructor(
    private val repository: IInnerAdsRepository,
    private val preferencesUseCases: IPrefsUseCases,
    private val context: Context
) : IInnerAdvertisingUseCases, IDestroyable {

    private val disposables = CompositeDisposable()

    init {
        disposables.add(repository.requestAds().subscribe(repository::storeAds, ::handleThrowable))
        disposables.add(repository.listenAdsChangesFlow().subscribe(repository::storeAds, ::handleThrowable))
    }

    override fun getRandomAd(): InnerAdvertising? {
        val ads = repository.getAds().orEmpty().filter { ad ->
            ad.weight > 0 && shownCount(ad) < ad.showCount && ad.retargetPackages.none(::isInstalled)
        }
        var point = Random.nextLong(ads.sumOf { it.weight }.coerceAtLeast(1))
        val ad = ads.firstOrNull { point -= it.weight; point < 0 } ?: return null
        preferencesUseCases.put(SHOWN_PREFIX + ad.campingId, shownCount(ad) + 1)
        return ad
    }

    private fun shownCount(ad: InnerAdvertising): Long = preferencesUseCases[SHOWN_PREFIX + ad.campingId, 0L]

    private fun isInstalled(packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    override fun destroy() {
        disposables.dispose()
    }

    companion object {
        private const val SHOWN_PREFIX = "inner_ad_shown_"
    }
}
