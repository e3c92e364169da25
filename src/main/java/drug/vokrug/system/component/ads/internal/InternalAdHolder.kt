/*
 * Supplies in-app ads to a Flowable emitter as IAd objects. loadAd takes one random ad from the
 * use cases, wraps it in an anonymous IAd that reports itself as internal, and then completes the
 * stream; when no ad exists, nothing is emitted before completion. registerView shows a
 * placeholder, loads the icon, logs show statistics and wires clicks to link navigation.
 * stopShowing disposes the pending icon load.
 */
package drug.vokrug.system.component.ads.internal

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.ad.AdHolder
import drug.vokrug.ad.IAd
import drug.vokrug.ad.IInnerAdvertisingUseCases
import drug.vokrug.ad.InnerAdvertising
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.link.ILinkNavigator
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.widget.shape.ShapeProvider
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import kotlin.text.decapitalize

class InternalAdHolder(context: Context, private val useCases: IInnerAdvertisingUseCases, internal val linkNavigator: ILinkNavigator) : AdHolder() {
    companion object {
        const val NAME = "Internal"
    }

    /**
     * Density is read once at construction, and every banner size computed later uses this value.
     */
    internal val dpi = context.resources.displayMetrics.densityDpi

    override fun loadAd(emitter: FlowableEmitter<in IAd>, zone: String) {
        // A null result means no ad is available, so the subscriber gets only onComplete.
        val innerAd: InnerAdvertising? = useCases.getRandomAd()
        if (innerAd != null) {
            emitter.onNext(object : IAd {
                // Starts out disposed so the first dispose call in registerView does nothing;
                // afterwards it holds the current icon load.
                private var iconDisposable: Disposable = Disposables.disposed()
                private val ad: InnerAdvertising = innerAd

                override val isAppodeal: Boolean
                    get() = false
                override val isYandex: Boolean
                    get() = false
                override val isInternal: Boolean
                    get() = true

                override fun getAppName() = ad.title

                override fun getCallToActionTitle(): CharSequence = ad.callToAction

                override fun getBannerUrl() = null

                override fun getBannerSize() = getBannerSize(dpi)

                override fun getIconUrl(): String? = null

                override fun getAppDescription() = ad.text

                override fun getHolder() = this@InternalAdHolder

                override fun getAdProvider() = NAME

                override fun registerView(context: Context, container: ViewGroup, icon: ImageView, actionView: TextView, zoneId: String) {
                    try {
                        // A placeholder stays until the icon arrives; an OutOfMemoryError while
                        // decoding it is logged rather than allowed to crash the view setup.
                        icon.setImageDrawable(context.resources.getDrawable(R.drawable.loader_dark))
                    } catch (ec: OutOfMemoryError) {
                        CrashCollector.logException(ec)
                    }

                    // The icon id is split into a pair, and its second and first elements are
                    // passed to getImage in that order.
                    val (first, second) = ImageType.LINK.getRef(ad.iconId)
                    // Cancels any earlier load so that calling registerView again cannot let an
                    // older bitmap overwrite the newer icon.
                    iconDisposable.dispose()
                    iconDisposable = IImageLoader.instance
                            .getImage(second, first!!, ShapeProvider.ORIGINAL)
                            .observeOn(UIScheduler.uiThread())
                            .subscribe({
                                icon.setImageBitmap(it.first)
                            }, {
                                handleThrowable(it)
                            })

                    // For a zone z, this produces a key like "ad.Internal.shown.z.<iconId>".
                    Statistics.systemAction("ad.${getAdProvider()}.shown.$zoneId.${ad.iconId}")
                    // decapitalize turns the provider name "Internal" into "internal".
                    UnifyStatistics.clientAdvertising("show", getAdProvider().decapitalize(), zoneId, "native")

                    // Click handlers are attached only for a FragmentActivity, so with any other
                    // context the ad views get no click behaviour.
                    if (context is FragmentActivity) {
                        val listener = View.OnClickListener {
                            val s = "ad.${getAdProvider()}.onClick.$zoneId"
                            Statistics.userAction(s)
                            Statistics.systemAction("$s.${ad.iconId}")
                            Components.getStatUseCases().reportEvent("user_native_ad_click", zoneId)
                            UnifyStatistics.clientAdvertising("click", getAdProvider().decapitalize(), zoneId, "native")
                            linkNavigator.handleLink(context, ad.url)
                        }

                        container.setOnClickListener(listener)
                        icon.setOnClickListener(listener)
                        actionView.setOnClickListener(listener)
                    }
                }

                // Only the icon load is cancelled; click listeners stay attached to the views.
                override fun stopShowing() {
                    iconDisposable.dispose()
                }

                // For example, DENSITY_XHIGH (320) gives 720x400, while 420 matches no listed case
                // and is above medium, so it gives 1300x722; densities at or below medium give
                // 360x200.
                private fun getBannerSize(dpi: Int): IntArray {
                    return when (dpi) {
                        DisplayMetrics.DENSITY_HIGH -> intArrayOf(540, 300)
                        DisplayMetrics.DENSITY_XHIGH -> intArrayOf(720, 400)
                        DisplayMetrics.DENSITY_XXHIGH -> intArrayOf(1080, 600)
                        else -> if (dpi <= DisplayMetrics.DENSITY_MEDIUM) intArrayOf(360, 200) else intArrayOf(1300, 722)
                    }
                }
            })
        }
        // Runs whether or not an ad was emitted, so each loadAd call yields at most one item.
        emitter.onComplete()
    }

    /**
     * Nothing is recorded here, since show statistics are logged in registerView.
     */
    override fun adShown(ad: IAd, @AdZone zone: String) {}

    override fun getName() = NAME
}
