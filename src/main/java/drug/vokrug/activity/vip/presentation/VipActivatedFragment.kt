/*
 * Shows the screen after VIP activation: a waves header tinted and showing the current user's
 * avatar, above a list of benefits. The adapter is built in onCreate, attached to the recycler in
 * onViewCreated, and filled in onStart. onStart also subscribes to the view model's state stream
 * and pushes each state into the header on the UI thread.
 */
package drug.vokrug.activity.vip.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback
import drug.vokrug.uikit.widget.WavesView
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider

class VipActivatedFragment : DaggerBaseFragment<IVipActivatedViewModel>() {

    /**
     * Created in onCreate, before any view exists, so onViewCreated and onStart can rely on it
     * being initialised.
     */
    private lateinit var benefitAdapter: CompositeListAdapter<IComparableItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        benefitAdapter = CompositeListAdapter(DefaultDiffUtilCallback())
        // If the delegate cannot be converted and the call returns null, nothing is registered and
        // benefit items have no delegate to render them.
        VipActivatedBenefitsDelegate().toComparableItemDelegate()?.let { benefitAdapter.add(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_vip_activated, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager = LinearLayoutManager(view.context)

        // The layout manager is built from the view's context, and the adapter is the one created
        // in onCreate.
        view.findViewById<RecyclerView>(R.id.benefits_recycler_view)
            .run {
                this.layoutManager = layoutManager
                adapter = benefitAdapter
            }
    }

    override fun onStart() {
        super.onStart()
        // The subscription is stored in onStartSubscription. Emissions are moved to the UI thread
        // because the callback touches views.
        viewModel
            .getActivatedViewState()
            .observeOn(UIScheduler.uiThread())
            .subscribe(
                {
                    // Both targets are looked up inside the vip_waves_view container on every
                    // emission. Each state sets the background colour and then reloads the
                    // circular avatar.
                    requireView()
                        .findViewById<VipActivatedWavesView>(R.id.vip_waves_view)
                        .findViewById<WavesView>(R.id.vip_activated_background)
                        .color = it.colorBg
                    requireView()
                        .findViewById<VipActivatedWavesView>(R.id.vip_waves_view)
                        .findViewById<AppCompatImageView>(R.id.vip_icon)
                        .showSmallUserAva(it.user, ShapeProvider.CIRCLE, false)
                }, {
                    handleThrowable(it)
                }
            ).storeToComposite(onStartSubscription)
        // The same list is submitted on every start, and the adapter diffs it against the current
        // items with its DiffUtil callback.
        benefitAdapter.submitList(viewModel.getBenefits())
    }
}
