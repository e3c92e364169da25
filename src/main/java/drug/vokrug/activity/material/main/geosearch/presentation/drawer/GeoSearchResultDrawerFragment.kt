/*
 * Shows geo search results in a three-column grid inside a drawer, above a clickable title. The
 * adapter is built in onCreate around the item-click processor, so it exists before onViewCreated
 * attaches it to the list. Title taps and item taps come out through two separate flows. On
 * Lollipop and above, a layered radio background is loaded inside catchOom. On KitKat and below,
 * the title gets fixed padding instead.
 */
package drug.vokrug.activity.material.main.geosearch.presentation.drawer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.activity.material.main.geosearch.presentation.GeoSearchViewItemBase
import drug.vokrug.crash.catchOom
import drug.vokrug.px
import drug.vokrug.runOnKitKatAndBelow
import drug.vokrug.runOnLollipopAndAbove
import drug.vokrug.typeface.TypefaceCompat

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

import kotlinx.android.synthetic.main.geo_search_result_drawer_fragment_layout.*

class GeoSearchResultDrawerFragment: Fragment() {

    companion object {
        const val TAG = "GeoSearchResultDrawerFragment"
    }

    // Set in onCreate. Calling submitList or measuring the grid before onCreate would throw
    // UninitializedPropertyAccessException.
    private lateinit var adapter: Adapter
    // Handed to the adapter, which emits clicked items into it, and exposed through
    // getOnItemClickFlow.
    private val onItemClickProcessor = PublishProcessor.create<GeoSearchViewItemBase>()
    private val onClickProcessor = PublishProcessor.create<IContract.ClickSource>()

    fun getOnItemClickFlow(): Flowable<GeoSearchViewItemBase> = onItemClickProcessor
    fun getOnClickFlow(): Flowable<IContract.ClickSource> = onClickProcessor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        adapter = Adapter(onItemClickProcessor)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = inflater.inflate(R.layout.geo_search_result_drawer_fragment_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title.text = L10n.localize("geo_search_peoples")
        title.setOnClickListener { onClickProcessor.onNext(IContract.ClickSource.TITLE) }
        TypefaceCompat.setRobotoMediumTypeface(title)
        val layoutManagerFeed = GridLayoutManager(context, 3)
        layoutManagerFeed.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // A LOADER item takes all 3 spans, and every other type takes one cell. For
                // example, a loader after 6 user cells fills the third row on its own.
                return if (adapter.getItemViewType(position) == GeoSearchViewItemBase.Type.LOADER.ordinal)
                    layoutManagerFeed.spanCount
                else 1
            }
        }
        search_result_list.adapter = adapter
        search_result_list.layoutManager = layoutManagerFeed
        search_result_list.isNestedScrollingEnabled = false

        runOnLollipopAndAbove {
            catchOom {
                radio_bg.setImageResource(R.drawable.ic_radio_by_layers)
            }
        }

        runOnKitKatAndBelow {
            context?.let { context ->
                val d16 = context.px(16)
                val d8 = context.px(10)
                title.setPadding(d16, d16, d8, d8)
            }
        }
    }

    // Forwards the list to the adapter unchanged, including null.
    fun submitList(list: List<GeoSearchViewItemBase>?) {
        adapter.submitList(list)
    }
}
