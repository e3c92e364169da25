/*
 * Shows a list of exchange options between a source and a destination currency, with a header and
 * a placeholder stub, all driven by an injected IExchangeListViewModel. create packs both
 * currencies, the header flag and the statistics source into the fragment arguments. onViewCreated
 * builds the list and the static views. onStart wires the view model's LiveData values and the
 * stub-text stream to the views, and onBecameVisible passes visibility on to the view model.
 */
package drug.vokrug.activity.exchange.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.billing.IPaymentView
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.currency.DvCurrency
import drug.vokrug.handleThrowable
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.l10n.LocalizedTextView

class ExchangeListFragment : DaggerBaseFragment<IExchangeListViewModel>(), IPaymentView {

    companion object {
        /**
         * The values go into the arguments bundle rather than fields, so they survive when the
         * system recreates the fragment. showHeader defaults to true.
         */
        fun create(dvCurrencySource: DvCurrency, dvCurrencyDestination: DvCurrency, showHeader: Boolean = true, statSource: String) : ExchangeListFragment {
            val fragment = ExchangeListFragment()
            val bundle = Bundle()
            bundle.putSerializable(BUNDLE_DV_CURRENCY_SOURCE, dvCurrencySource)
            bundle.putSerializable(BUNDLE_DV_CURRENCY_DESTINATION, dvCurrencyDestination)
            bundle.putBoolean(BUNDLE_SHOW_HEADER, showHeader)
            bundle.putString(BUNDLE_STAT_SOURCE, statSource)
            fragment.arguments = bundle
            return fragment
        }
        const val BUNDLE_DV_CURRENCY_SOURCE = "drug.vokrug.activity.billing.BUNDLE_DV_CURRENCY_SOURCE"
        const val BUNDLE_DV_CURRENCY_DESTINATION = "drug.vokrug.activity.billing.BUNDLE_DV_CURRENCY_DESTINATION"
        const val BUNDLE_SHOW_HEADER = "drug.vokrug.activity.billing.BUNDLE_SHOW_HEADER"
        const val BUNDLE_STAT_SOURCE = "drug.vokrug.activity.billing.BUNDLE_STAT_SOURCE"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_exchange_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.exchange_list).apply {
            layoutManager = LinearLayoutManager(context)
            // Each options update later casts this adapter back to ExchangeOptionsAdapter, so
            // swapping in another adapter type would throw a ClassCastException.
            adapter = ExchangeOptionsAdapter()
        }
        // The stub starts hidden until the stubVisible observer set up in onStart changes it.
        requireView().findViewById<Group>(R.id.stub_group).visibility = View.GONE

        requireView().findViewById<TextView>(R.id.header_text).text = L10n.localize("exchange_info_text")
        val stubIconResId = viewModel.stubIconResId
        // The stub's source icon and the header icon both use the withdrawal icon, while the
        // stub's destination icon uses the currency icon.
        requireView().findViewById<AppCompatImageView>(R.id.stub_source_currency).setImageResource(stubIconResId.withdrawalIconResId)
        requireView().findViewById<AppCompatImageView>(R.id.stub_destination_currency).setImageResource(stubIconResId.currencyIconResId)
        requireView().findViewById<ImageView>(R.id.header_icon).setImageResource(stubIconResId.withdrawalIconResId)
    }

    override fun onStart() {
        super.onStart()

        // onStart can run many times while this fragment, the lifecycle owner, stays alive, and
        // each call passes a new Observer. Old observers are removed first so they don't pile up
        // and update the views repeatedly.
        viewModel.options.removeObservers(this)
        viewModel.options.observe(this, Observer { options ->
            requireView().findViewById<RecyclerView>(R.id.exchange_list).run {
                (adapter as ExchangeOptionsAdapter).submitList(options)
            }
        })

        viewModel.stubVisible.removeObservers(this)
        viewModel.stubVisible.observe(this, Observer { isVisible ->
            requireView().findViewById<View>(R.id.stub_group).setVisibility(isVisible)
        })

        viewModel.headerVisible.removeObservers(this)
        viewModel.headerVisible.observe(this, Observer { isVisible ->
            requireView().findViewById<View>(R.id.area_header).setVisibility(isVisible)
        })

        // The stub text arrives as an Rx stream that is switched to the UI thread before it
        // touches the view. Errors go to handleThrowable, and the subscription is kept in
        // onStartSubscription.
        viewModel.getStubText().observeOn(UIScheduler.uiThread()).subscribe( {
            requireView().findViewById<LocalizedTextView>(R.id.stub_text).setText(it)
        }, {
            handleThrowable(it)
        }).storeToComposite(onStartSubscription)
    }

    override fun onBecameVisible() {
        viewModel.onViewBecameVisible()
    }

}
