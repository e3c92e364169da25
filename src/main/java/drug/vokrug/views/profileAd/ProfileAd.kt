/*
 * Shows a profile advertisement block with the ad text, a phone number and an expiry badge. The
 * layout is inflated and its labels localized once, in the constructor. Each setParams call stores
 * the three ad values and calls setup, which sets every visibility, colour and alpha from them. A
 * zero expiry counts as expired, and an expired ad with no text is drawn as the blank, new-ad
 * state. Taps on the root view are emitted as CLICK_ROOT on eventFlow.
 */
package drug.vokrug.views.profileAd

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat

import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.dagger.Components
import drug.vokrug.datetime.domain.IDateTimeUseCases
import drug.vokrug.utils.MessageBuilder
import drug.vokrug.utils.StringUtils

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import java.util.Calendar

class ProfileAd constructor(
        context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    /**
     * A PublishProcessor delivers each tap only to subscribers attached at that moment, so
     * CLICK_ROOT is received once and never replayed to later subscribers.
     */
    private val eventProcessor = PublishProcessor.create<ProfileAdEvent>()
    /**
     * Typed as Flowable so callers subscribe to it rather than emit into it.
     */
    val eventFlow: Flowable<ProfileAdEvent>
        get() = eventProcessor

    /**
     * Fetched once at construction and used only to turn adTtl into a local date for the badge.
     */
    private val dateTimeUseCases: IDateTimeUseCases = Components.getIDateTimeUseCases()

    private var root: View? = null
    private var title: TextView? = null
    private var ttl: TextView? = null
    private var text: TextView? = null
    private var areaCell: View? = null
    private var labelCell: TextView? = null
    private var cell: TextView? = null
    private var labelNewAd: TextView? = null

    private var adText: String? = null
    private var adCell: String? = null
    /**
     * Zero means expired; any other value is passed to getLocalDate as the expiry moment.
     */
    private var adTtl = 0L

    /**
     * Each lookup is null-safe, so a missing id leaves that field null and setup skips its
     * updates.
     */
    init {
        inflate()
    }

    private fun inflate() {
        inflate(context, R.layout.profile_ad_layout, this)
        root = findViewById<View>(fr.im.R.id.root)?.apply { setOnClickListener { eventProcessor.onNext(ProfileAdEvent.CLICK_ROOT) } }
        title = findViewById<TextView>(fr.im.R.id.title)?.apply { text = L10n.localize("profile_ad") }
        ttl = findViewById(R.id.ttl)
        text = findViewById(fr.im.R.id.text)
        areaCell = findViewById(R.id.area_cell)
        labelCell = findViewById<TextView>(R.id.label_cell)?.apply { text = L10n.localize("phone") }
        cell = findViewById(R.id.cell)
        labelNewAd = findViewById<TextView>(R.id.label_new_ad)?.apply { text = L10n.localize("profile_ad_new").toUpperCase() }
    }

    private fun setup() {
        val isEmptyText = adText.isNullOrEmpty()
        val isExpired = adTtl == 0L
        // Expired with empty text is the blank state: transparent background, hidden badge and a
        // visible new-ad label. Every other combination gets the alert background.
        root?.setBackgroundColor(
                ContextCompat.getColor(context, if (isExpired && isEmptyText) R.color.transparent else R.color.bg_alert_light))
        ttl?.visibility = if (isExpired && isEmptyText) View.GONE else View.VISIBLE
        // Example: setParams("hi", null, 0) gives a red expired badge, the text at 0.3 alpha and a
        // hidden phone row.
        ttl?.text = if (isExpired) {
            L10n.localize("profile_ad_ttl_expired")
        } else {
            val calendar = Calendar.getInstance()
            calendar.time = dateTimeUseCases.getLocalDate(adTtl)
            L10n.localize("profile_ad_ttl_date", StringUtils.getDayAndMonth(calendar, false))
        }
        ttl?.background = AppCompatResources.getDrawable(
                context,
                if (isExpired) R.drawable.bg_rounded_rect_red else R.drawable.bg_rounded_rect_green
        )
        text?.visibility = if (adText.isNullOrEmpty()) View.GONE else View.VISIBLE
        text?.alpha = if (isExpired) 0.3f else 1.0f
        text?.text = MessageBuilder.build(context, adText, IRichTextInteractor.BuildType.SMILES)
        areaCell?.visibility = if (adCell.isNullOrEmpty()) View.GONE else View.VISIBLE
        areaCell?.alpha = if (isExpired) 0.3f else 1.0f
        // The formatted phone is set even when the phone row is hidden.
        cell?.text = drug.vokrug.StringUtils.getFormattedPhone(adCell)
        labelNewAd?.visibility = if (isEmptyText) View.VISIBLE else View.GONE
    }

    /**
     * With the defaults, setParams() resets the view to the blank state.
     */
    fun setParams(text: String? = null, cell: String? = null, ttl: Long = 0L) {
        this.adText = text
        this.adCell = cell
        this.adTtl = ttl
        setup()
    }
}
