/*
 * Shows the screen for buying or editing a profile ad: a grid of purchase options, rows for the ad
 * text and expiry, an expiry line and a finish button. The fragment only builds views and forwards
 * taps to ProfileAdPurchasePresenter. The presenter pushes all texts, visibility and the option
 * list back through the IProfileAdPurchaseView setters. The options adapter is created in
 * onCreate, before any view exists, and the presenter is told at once so it can start loading
 * options. onCreateView later attaches that same adapter to the grid. The setters use safe calls,
 * so a call made before its view exists changes nothing.
 */
package drug.vokrug.inner.subscription.presentation

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.views.profileData.impl.ProfileData
import drug.vokrug.views.profileData.impl.ProfileDataFuncMode
import drug.vokrug.views.profileData.impl.ProfileDataViewMode

class ProfileAdPurchaseFragment : BaseCleanFragment<IProfileAdPurchaseView, ProfileAdPurchasePresenter>(), IProfileAdPurchaseView {

    private var recycler: RecyclerView? = null
    private var ttlView: TextView? = null
    private var btnOk: Button? = null
    /**
     * Built in code only when an activity is attached, so these two stay null otherwise.
     */
    private var timeView: ProfileData? = null
    private var textView: ProfileData? = null
    private var areaFields: LinearLayout? = null
    private var adapter: PurchaseOptionsViewAdapter? = null

    companion object {
        /**
         * Columns of the option grid: portrait gets 2, any other orientation value gets 4.
         */
        private const val SPAN_COUNT_PORTRAIT = 2;
        private const val SPAN_COUNT_LANDSCAPE = 4;
        @JvmStatic
        fun create() = ProfileAdPurchaseFragment()
    }

    override fun initPresenter(): ProfileAdPurchasePresenter {
        return ProfileAdPurchasePresenter(ProfileAdPurchaseNavigator())
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A tap on a card goes straight to the presenter, which decides whether to select the
        // option or buy it.
        adapter = PurchaseOptionsViewAdapter(requireContext(), { purchaseOption -> presenter?.clickOnPurchaseOption(purchaseOption) })
        // Must follow the adapter creation, because the presenter may deliver options through
        // setPurchaseOptions as soon as it subscribes.
        presenter?.adapterCreated()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val v = inflater.inflate(R.layout.fragment_profile_ad_buying, container, false)
        areaFields = v.findViewById(R.id.area_fields)
        ttlView = v.findViewById(R.id.ttl)
        btnOk = v.findViewById(R.id.btn_ok)
        btnOk?.setOnClickListener {
            presenter?.clickOnFinishBtn()
        }
        recycler = v.findViewById(fr.im.R.id.recycler)
        // The adapter is created in onCreate, not here, so it outlives this view.
        recycler?.adapter = adapter
        // A zero change duration makes selection updates redraw at once instead of cross-fading.
        recycler?.itemAnimator?.changeDuration = 0
        val spanCount = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) SPAN_COUNT_PORTRAIT else SPAN_COUNT_LANDSCAPE
        recycler?.layoutManager = GridLayoutManager(context, spanCount)

        // Without an activity the two rows are never built, and setText, setTimeLabel and
        // setIsAdTextVisible then do nothing.
        if (this.lifecycleActivity != null) {
            val c = this.lifecycleActivity as Context
            timeView = ProfileData(c,
                    resources.getDrawable(R.drawable.ic_calendar),
                    "",
                    "",
                    "",
                    null,
                    null,
                    resources.getColor(R.color.profile_data_text_color),
                    resources.getColor(R.color.transparent),
                    resources.getColor(R.color.text_gray_a_bit_transparent),
                    resources.getColor(R.color.transparent),
                    false,
                    Int.MAX_VALUE,
                    ProfileDataViewMode.VERTICAL_ALTERNATIVE, ProfileDataFuncMode.VIEW
            )
            // Inserted at index 0 and then pushed down when textView is also inserted at 0. The
            // final order is ad text, then time, then the layout's own children.
            areaFields?.addView(timeView, 0)
            // Differs from timeView only in its icon, the boolean flag set to true and the limit 3
            // in place of Int.MAX_VALUE.
            textView = ProfileData(c,
                    resources.getDrawable(R.drawable.ic_ad_text),
                    "",
                    "",
                    "",
                    null,
                    null,
                    resources.getColor(R.color.profile_data_text_color),
                    resources.getColor(R.color.transparent),
                    resources.getColor(R.color.text_gray_a_bit_transparent),
                    resources.getColor(R.color.transparent),
                    true,
                    3,
                    ProfileDataViewMode.VERTICAL_ALTERNATIVE, ProfileDataFuncMode.VIEW
            )
            areaFields?.addView(textView, 0)
        }
        return v
    }

    override fun setText(value: String?) {
        // The row is refreshed after each field change, here and in setTimeLabel.
        textView?.content = value
        textView?.refresh()
    }

    override fun setTtl(value: String?) {
        ttlView?.text = value
    }

    override fun setTimeLabel(value: String?) {
        timeView?.caption = value
        timeView?.refresh()
    }

    override fun setFinishBtnText(value: String?) {
        btnOk?.text = value
    }

    override fun setIsAdTextVisible(value: Boolean) {
        // GONE also removes the row's space from the layout, unlike INVISIBLE.
        textView?.visibility = (if (value) View.VISIBLE else View.GONE)
    }

    override fun setIsTtlTextVisible(value: Boolean) {
        ttlView?.visibility = (if (value) View.VISIBLE else View.GONE)
    }

    override fun setActionBarTitle(value: String?) {
        // Requires the host activity to be an AppCompatActivity; with no support action bar the
        // title is left unchanged.
        val actionBar = (this.lifecycleActivity as AppCompatActivity).supportActionBar
        actionBar?.title = value
    }

    override fun setPurchaseOptions(value: List<PurchaseOption>, selectedPosition: Int) {
        // The position is set before the list is submitted, so items bound for the new list read
        // it.
        adapter?.selectedPosition = selectedPosition
        adapter?.submitList(value)
    }
}
