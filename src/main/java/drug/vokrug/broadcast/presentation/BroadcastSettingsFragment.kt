/*
 * Shows broadcast settings as a vertical recycler list. Its rows are built by
 * BroadcastSettingsAdapter from the injected use cases and two presenter callbacks. The presenter
 * sends place codes through setupBroadcasts, and they are submitted to that adapter. Because the
 * adapter is created in onCreateView, setupBroadcasts does nothing until the view exists.
 */
package drug.vokrug.broadcast.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.IRegionUseCases
import drug.vokrug.broadcast.IBroadcastUseCases
import drug.vokrug.broadcast.R
import drug.vokrug.broadcast.presentation.adapter.BroadcastSettingsAdapter
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.location.domain.ILocationUseCases
import drug.vokrug.user.IUserUseCases
import javax.inject.Inject

class BroadcastSettingsFragment : DaggerBaseCleanFragment<IBroadcastSettingsView, BroadcastSettingsPresenter>(), IBroadcastSettingsView {

    @Inject
    lateinit var broadcastUseCases: IBroadcastUseCases
    @Inject
    lateinit var locationUseCases: ILocationUseCases
    @Inject
    lateinit var regionUseCases: IRegionUseCases
    @Inject
    lateinit var userUseCases: IUserUseCases

    /**
     * Stays null until onCreateView runs, or if the layout has no recycler id; every use goes
     * through a null-safe call.
     */
    private var recycler: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_broadcast_settings, container, false)

        recycler = view.findViewById<RecyclerView>(R.id.recycler)?.apply {
            layoutManager = LinearLayoutManager(view.context)
            // The callbacks are bound to whichever presenter exists at view creation; if the
            // presenter is still null, the adapter receives null callbacks.
            adapter = BroadcastSettingsAdapter(
                    view.context,
                    broadcastUseCases,
                    userUseCases,
                    regionUseCases,
                    locationUseCases,
                    presenter?.let { it::onChooseRegionClick },
                    presenter?.let { it::onRequestPermissionsClick }
            )
        }

        return view
    }

    /**
     * Does nothing when there is no recycler or it has no adapter yet.
     */
    override fun setupBroadcasts(placeCodes: List<String>) {
        (recycler?.adapter as BroadcastSettingsAdapter?)?.submitList(placeCodes)
    }

    companion object {
        @JvmStatic
        val TAG = "BroadcastSettingsFragment"

        fun create(): BroadcastSettingsFragment {
            return BroadcastSettingsFragment().apply {
                // Gives the fragment a non-null, empty arguments bundle.
                arguments = Bundle()
            }
        }
    }
}
