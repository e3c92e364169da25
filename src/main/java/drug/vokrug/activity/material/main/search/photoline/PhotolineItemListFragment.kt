/*
 * Shows the horizontal photoline for one region and lets the current user buy a place in it. The
 * fragment must be built through create, because onCreate requires the region code and cost
 * arguments. Its presenter factory then wraps a PhotolineItemListDataProvider for that region. A
 * tap on the "want to be here" area either asks for a photo upload or offers the paid placement. A
 * PhotolinePurchaseEvent received while the fragment is started puts the current user at the front
 * of the list locally.
 */
package drug.vokrug.activity.material.main.search.photoline

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.LinearLayoutManager

import com.squareup.otto.Subscribe

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.getAttrColor
import drug.vokrug.activity.material.view.ListMVPFragment
import drug.vokrug.activity.profile.MyProfileActivity
import drug.vokrug.billing.PaidService
import drug.vokrug.bus.EventBus
import drug.vokrug.dagger.Components
import drug.vokrug.objects.system.PhotolineItem
import drug.vokrug.stats.Statistics
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.payments.BillingUtils
import drug.vokrug.utils.payments.PhotolinePurchaseExecutor
import drug.vokrug.utils.test.Assert

import mvp.PresenterFactory
import mvp.list.IListView
import mvp.list.ListState

class PhotolineItemListFragment : ListMVPFragment<IListView<PhotolineItem>, PhotolineItemListPresenter, PhotolineItem>() {

    var regionCode: String? = null
    var cost: Long? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_photoline, container, false)
        v?.let { view ->
            val areaWantToBeHere: View? = view.findViewById(R.id.area_want_to_be_here)
            val topLayout: ImageView? = view.findViewById(R.id.back)
            topLayout?.setImageDrawable(ShapeDrawable(ShapeProvider.CIRCLE, requireContext().getAttrColor(R.attr.themeSecondary)))

            areaWantToBeHere?.setOnClickListener {
                val currentUser = Components.getCurrentUserNullable()
                // The tap does nothing until region code and cost are set and a current user
                // exists.
                if (regionCode != null && cost != null && currentUser != null) {
                    // A user with empty photo storage is offered a photo upload instead of the
                    // purchase.
                    if (currentUser.photoStorage.isEmpty()) {
                        ConfirmDialog()
                            .setCaption(L10n.localize("photoline_dialog_need_photo_caption"))
                            .setText(L10n.localize("photoline_dialog_need_photo_info"))
                            .setPositiveText(L10n.localize("action_add"))
                            .setNegativeText(L10n.localize("cancel"))
                            .setPositiveAction { MyProfileActivity.startWithPhotoUpload(lifecycleActivity as Context) }
                            .show(lifecycleActivity)
                    } else {
                        UnifyStatistics.clientTapPurchasePhotoLine()
                        val infoResId = "photoline_dialog_buy_info"
                        ConfirmDialog()
                            .setCaption(L10n.localize("photoline_dialog_buy_caption"))
                            .setText(L10n.localizePlural(infoResId, cost!!.toInt()))
                            .setPositiveText(L10n.localize("action_buy"))
                            .setNegativeText(L10n.localize("cancel"))
                            .setPositiveAction {
                                // Runs the paid action for a PHOTOLINE service priced at the cost,
                                // with a PhotolinePurchaseExecutor for the region. Region and cost
                                // are read when the button is pressed, so a refresh in between
                                // changes what is bought.
                                BillingUtils.executePaidAction(lifecycleActivity as Context,
                                    PaidService(PaidService.Type.PHOTOLINE.code, cost!!.toInt()),
                                    Statistics.PaymentActions.photoline,
                                    PhotolinePurchaseExecutor(regionCode!!),
                                    null, true, true, "photo_feed")
                            }
                            .show(lifecycleActivity)

                    }
                }
            }
        }
        return v
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The arguments are read before super.onCreate, so regionCode and cost are already set
        // when the parent's creation logic runs. A fragment without the region key fails at once.
        if (arguments?.containsKey(REGION_CODE) != true) {
            throw NullPointerException("regionCode == null, args hasn't been passed to the PhotolineItemListFragment")
        }
        regionCode = arguments?.getString(REGION_CODE)
        Assert.assertNotNull(regionCode)
        // getLong yields 0 when the cost key is missing.
        cost = arguments?.getLong(COST)
        Assert.assertNotNull(cost)
        super.onCreate(savedInstanceState)
    }

    override fun createLayoutManager() = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    override fun getPresentedView() = this

    override fun createAdapter() = PhotolineItemListAdapter(context, Components.getUserUseCases())

    override fun factory(): PresenterFactory<PhotolineItemListPresenter, IListView<PhotolineItem>>? {
        return object : PresenterFactory<PhotolineItemListPresenter, IListView<PhotolineItem>> {

            /**
             * Nothing is saved, so each new presenter starts from an empty list.
             */
            override fun save(p: PhotolineItemListPresenter?, state: Bundle?) {

            }

            override fun create(savedState: Bundle?): PhotolineItemListPresenter {
                val listState = ListState<PhotolineItem>(emptyList(), true, 0)
                // Uses the region code current at the time the presenter is created.
                val dataProvider = PhotolineItemListDataProvider(listState, regionCode)

                return PhotolineItemListPresenter(dataProvider)
            }
        }
    }

    override fun showData(data: List<PhotolineItem>) {
        super.showData(data)
        // The list is pinned to the start only when the first item is fully visible. New items
        // inserted at index 0 then show up, while a user who has scrolled away is not moved.
        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            recycler.scrollToPosition(0)
        }
    }

    override fun onStart() {
        super.onStart()
        // The fragment listens only between onStart and onStop, so purchase events posted while it
        // is stopped are not handled here.
        EventBus.instance.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.instance.unregister(this)
    }

    @Subscribe
    fun photolinePurchase(event: PhotolinePurchaseEvent) {
        val currentUser = Components.getCurrentUserNullable() ?: return
        val serverTime = Components.getIDateTimeUseCases().getServerTime()
        // The entry is dated with server time, so it counts as the newest item in the date
        // ordering.
        val additionalData: List<PhotolineItem> = listOf(PhotolineItem(currentUser.userId!!, serverTime))
        presenter.dataProvider.addNonqueryData(additionalData)
        scrollToBegin()
    }

    fun refresh(regionCode: String?, cost: Long?) {
        this.regionCode = regionCode
        this.cost = cost
        // Only the region is passed on to reload the list; the cost is used by later taps.
        presenter.refresh(regionCode)
    }

    companion object {
        private const val REGION_CODE = "regionCode"
        private const val COST = "cost"

        @JvmStatic
        fun create(regionCode: String, cost: Long): PhotolineItemListFragment {
            val args = Bundle()
            args.putString(REGION_CODE, regionCode)
            args.putLong(COST, cost)
            val fragment = PhotolineItemListFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
