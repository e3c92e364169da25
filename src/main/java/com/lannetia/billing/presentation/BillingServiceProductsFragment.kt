/*
 * Fragment built on fragment_billing_service_products that acts as the MVI view, emitting
 * BillingServiceIntent values and rendering BillingServiceViewState. The base class drives its
 * lifecycle hooks.
 */
package com.lannetia.billing.presentation

import com.lannetia.billing.R
import com.lannetia.billing.databinding.FragmentBillingServiceProductsBinding
import com.lannetia.viewBinding
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment
import io.reactivex.Flowable

class BillingServiceProductsFragment :
    MviBaseFragment<FragmentBillingServiceProductsBinding, BillingServiceIntent, BillingServiceViewState>(R.layout.fragment_billing_service_products) {

    /**
     * Built by the viewBinding delegate from the generated bind method, which binds to the view
     * inflated from the layout given to the base constructor.
     */
    override val binding by viewBinding(
        FragmentBillingServiceProductsBinding::bind
    )

    override fun initViews() {
        TODO("Not yet implemented")
    }

    override fun startStream() {
        TODO("Not yet implemented")
    }

    override fun intents(): Flowable<BillingServiceIntent> {
        TODO("Not yet implemented")
    }

    override fun render(state: BillingServiceViewState) {
        TODO("Not yet implemented")
    }
}
