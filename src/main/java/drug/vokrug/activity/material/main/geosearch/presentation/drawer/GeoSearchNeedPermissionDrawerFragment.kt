/*
 * Shows a drawer panel explaining that geo search needs a permission change, with a button to
 * change it. The layout is inflated in onCreateView, and onViewCreated fills in the localized
 * title, info and button texts and attaches the click listener. Each button tap is pushed into a
 * PublishProcessor, which callers read through getOnClickFlow. On KitKat and below, the start
 * guideline is moved to the offset given by px(16).
 */
package drug.vokrug.activity.material.main.geosearch.presentation.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.px
import drug.vokrug.runOnKitKatAndBelow
import drug.vokrug.typeface.TypefaceCompat

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import kotlinx.android.synthetic.main.geo_search_need_permisson_drawer_fragment_layout.*

class GeoSearchNeedPermissionDrawerFragment: Fragment() {

    companion object {
        const val TAG = "GeoSearchNeedPermissionDrawerFragment"
    }

    // A PublishProcessor keeps no past events, so a tap reaches only subscribers that are already
    // attached.
    private val onClickProcessor = PublishProcessor.create<IContract.ClickSource>()

    fun getOnClickFlow(): Flowable<IContract.ClickSource> = onClickProcessor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.geo_search_need_permisson_drawer_fragment_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        title.text = L10n.localize("geo_search_peoples")
        info.text = L10n.localize("geo_search_change_permission_suggest")
        settings_button.text = L10n.localize("geo_search_change_permission")
        TypefaceCompat.setRobotoMediumTypeface(title)
        // Every tap emits BUTTON, since the button is the only clickable element wired here.
        settings_button.setOnClickListener { onClickProcessor.onNext(IContract.ClickSource.BUTTON) }

        runOnKitKatAndBelow {
            context?.let {
                start_guideline.setGuidelineBegin(it.px(16))
            }
        }
    }
}
