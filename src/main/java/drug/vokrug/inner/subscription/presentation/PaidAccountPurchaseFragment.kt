/*
 * Fragment implementing the paid-account purchase view: it inflates the layout, wires the
 * subscribe button and the support area to the presenter, and shows purchase options in a grid
 * whose column count follows orientation. The subscription id comes from arguments built by
 * create(). It is read before super.onCreate runs, and initPresenter hands that value to the
 * presenter. The options adapter is built in onCreate and announced to the presenter. onCreateView
 * later attaches that same adapter to the recycler, and the setters copy presenter data into the
 * views.
 */
package drug.vokrug.inner.subscription.presentation

import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.R
import drug.vokrug.clean.base.presentation.BaseCleanFragment
import drug.vokrug.crash.CrashCollector
import drug.vokrug.dagger.Components
import drug.vokrug.image.ImageUtils
import drug.vokrug.inner.subscription.domain.InnerSubscriptionUseCases
import drug.vokrug.messaging.chat.navigator.ISupportNavigator

class PaidAccountPurchaseFragment: BaseCleanFragment<IPaidAccountPurchaseView, PaidAccountPurchasePresenter>(), IPaidAccountPurchaseView {

    /**
     * The !! throws at construction if either component is absent, and this also happens when the
     * system recreates the fragment.
     */
    private val innerSubscriptionUseCases: InnerSubscriptionUseCases = Components.getInnerSubscriptionUseCases()!!
    private val supportNavigator: ISupportNavigator = Components.getSupportNavigator()!!

    private var subscriptionId: Long = 0

    private var screenTitle: TextView? = null
    private var title: TextView? = null
    private var userIdTitle: TextView? = null
    private var subtitle: TextView? = null
    private var background: ImageView? = null
    private var btnOk: Button? = null

    /**
     * Assigned only in onCreateView, so setSupportActionVisible throws if it is called before the
     * view exists.
     */
    private lateinit var supportViewGroup: Group

    private var recycler: RecyclerView? = null
    private var adapter: PurchaseOptionsViewAdapter? = null

    override fun initPresenter(): PaidAccountPurchasePresenter = PaidAccountPurchasePresenter(PaidAccountPurchaseNavigator(), subscriptionId, supportNavigator, innerSubscriptionUseCases)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Bundle.getLong yields 0 for a missing key, and missing arguments also fall back to 0.
        subscriptionId = arguments?.getLong(BUNDLE_SUBSCRIPTION_ID) ?: 0
        super.onCreate(savedInstanceState)
        // Option clicks go straight to the presenter; if the presenter is still null, the click is
        // dropped.
        adapter = PurchaseOptionsViewAdapter(requireContext(), { option -> presenter?.clickOnPurchaseOption(option) })
        // The adapter is never null right after assignment, so the presenter is always told here.
        // Options it sends now through setPurchaseOptions land in the adapter before any view
        // exists.
        adapter?.run {
            presenter?.adapterCreated()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val layout = inflater.inflate(R.layout.activity_request_pay_account, container, false)
        screenTitle = layout.findViewById(R.id.label_screen_title)
        title = layout.findViewById(R.id.label_title)
        userIdTitle = layout.findViewById(R.id.label_user_id)
        subtitle = layout.findViewById(R.id.label_subtitle)
        background = layout.findViewById(R.id.background)
        btnOk = layout.findViewById(R.id.btn_subscribe)
        btnOk?.setOnClickListener { presenter?.clickOnFinishBtn() }
        supportViewGroup = layout.findViewById(R.id.support_group)
        // The support icon is tinted white at runtime; if the drawable fails to load, the icon
        // view keeps what the layout defines.
        context?.let {
            val supportIcon = AppCompatResources.getDrawable(it, R.drawable.ic_support_message)
            if (supportIcon != null) {
                ImageUtils.setTint(supportIcon, ContextCompat.getColor(it, R.color.white))
                layout.findViewById<ImageView>(R.id.support_icon).setImageDrawable(supportIcon)
            }
        }
        // The whole support wrapper, not only the icon, is the tap target.
        layout.findViewById<View>(R.id.support_wrapper).setOnClickListener { presenter?.clickOnSupport() }
        recycler = layout.findViewById(fr.im.R.id.recycler)
        recycler?.adapter = adapter
        // A zero change duration disables the change animation, so moving the selection between
        // options redraws at once.
        recycler?.itemAnimator?.changeDuration = 0L
        // Portrait gives 2 columns and any other orientation 4, so 6 options fill 3 rows in
        // portrait and 2 rows in landscape.
        val spanCount = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            SPAN_COUNT_PORTRAIT else SPAN_COUNT_LANDSCAPE
        recycler?.layoutManager = GridLayoutManager(context, spanCount)
        return layout
    }

    override fun setScreenTittleText(value: String?) {
        screenTitle?.text = value
    }

    override fun setTitleText(value: String?) {
        title?.text = value
    }

    override fun setUserId(value: Long) {
        // The id is shown with a prefix; for example, 42 appears as "id: 42".
        userIdTitle?.text = "id: $value"
    }

    override fun setSubtitleText(value: String?) {
        subtitle?.text = value
    }

    /**
     * value is a drawable resource id. If loading a large background exhausts memory, the view
     * falls back to a black background and the error is reported instead of crashing the screen.
     */
    override fun setBackgroundDrawable(value: Int) {
        try {
            background?.setImageDrawable(resources.getDrawable(value))
        } catch (e: OutOfMemoryError) {
            background?.setBackgroundColor(Color.BLACK)
            CrashCollector.logException(e)
        }
    }

    override fun setFinishBtnText(value: String?) {
        btnOk?.text = value
    }

    override fun setPurchaseOptions(value: List<PurchaseOption>, selectedPosition: Int) {
        // The index is stored before the list is submitted, so rows bound for the new list can
        // read it.
        adapter?.selectedPosition = selectedPosition
        adapter?.submitList(value)
    }

    override fun setSupportActionVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden support group also gives up its layout space.
        supportViewGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    companion object {

        @JvmStatic
        fun create(subscriptionId: Long?): PaidAccountPurchaseFragment {
            val fragment = PaidAccountPurchaseFragment()
            val arguments = Bundle()
            arguments.putLong(BUNDLE_SUBSCRIPTION_ID, subscriptionId ?: 0)
            fragment.arguments = arguments
            return fragment
        }

        private const val SPAN_COUNT_PORTRAIT = 2
        private const val SPAN_COUNT_LANDSCAPE = 4

        private const val BUNDLE_SUBSCRIPTION_ID = "drug.vokrug.inner.subscription.presentation.BUNDLE_SUBSCRIPTION_ID"
    }
}
