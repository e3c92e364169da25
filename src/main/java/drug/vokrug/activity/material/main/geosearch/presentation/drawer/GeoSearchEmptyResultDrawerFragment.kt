/*
 * Shows the empty-result screen in the geo-search drawer. It inflates its layout, fills the title,
 * hint and settings button with localized strings, and passes button taps out as BUTTON through
 * onClickFlow. It also adjusts to the platform version: on Lollipop and above it loads a layered
 * radio background inside catchOom, and on KitKat and below it sets the start guideline offset.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.crash.catchOom
import drug.vokrug.px
import drug.vokrug.runOnKitKatAndBelow
import drug.vokrug.runOnLollipopAndAbove
import drug.vokrug.typeface.TypefaceCompat

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class GeoSearchEmptyResultDrawerFragment : Fragment() {

    companion object {
        const val TAG = "GeoSearchEmptyResultDrawerFragment"
    }

    /**
     * A PublishProcessor keeps nothing for late subscribers, so taps made before anyone subscribes
     * to onClickFlow are lost.
     */
    private val onClickProcessor = PublishProcessor.create<IContract.ClickSource>()

    /**
     * Exposed as a Flowable so callers can only subscribe, not emit.
     */
    val onClickFlow: Flowable<IContract.ClickSource>
        get() = onClickProcessor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.geo_search_empty_result_drawer_fragment_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.title).text = L10n.localize("geo_search_peoples")
        requireView().findViewById<TextView>(R.id.info).text = L10n.localize("geo_search_change_params_suggest")
        requireView().findViewById<AppCompatButton>(R.id.settings_button).text = L10n.localize("geo_search_change_params")
        TypefaceCompat.setRobotoMediumTypeface(requireView().findViewById<TextView>(R.id.title))
        // Every tap on the settings button emits BUTTON; the title has no listener here.
        requireView().findViewById<AppCompatButton>(R.id.settings_button).setOnClickListener { onClickProcessor.onNext(IContract.ClickSource.BUTTON) }

        runOnLollipopAndAbove {
            catchOom {
                requireView().findViewById<ImageView>(R.id.radio_bg).setImageResource(R.drawable.ic_radio_by_layers)
            }
        }

        runOnKitKatAndBelow {
            // px(it, 16) needs a context, so the guideline is left as laid out when the fragment
            // has no context.
            context?.let {
                requireView().findViewById<Guideline>(R.id.start_guideline).setGuidelineBegin(px(it, 16))
            }
        }
    }
}
