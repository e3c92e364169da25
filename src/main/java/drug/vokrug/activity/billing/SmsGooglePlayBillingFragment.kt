/*
 * Billing screen for the SMS payment route. It fills the shared description header with an SMS
 * instruction image and localized texts, and it opens the instructions through an injected
 * navigator when the header is tapped. The factory packs the screen's inputs into arguments before
 * the fragment is attached.
 */
package drug.vokrug.activity.billing

import android.os.Bundle
import android.view.View
import android.widget.TextView

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.billing.BillingState
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.navigator.SmsGoogleBillingNavigator

import javax.inject.Inject

import kotlin.jvm.JvmStatic

class SmsGooglePlayBillingFragment: BillingServiceFragment() {

    companion object {
        @JvmStatic
        fun getFragment(dvCurrencyId: Long, paidService: PaidService?, paymentService: IPaymentService, imageId: Long, executorUnique: Long): SmsGooglePlayBillingFragment {
            val fragment = SmsGooglePlayBillingFragment()
            val args = Bundle()
            args.putLong("DV_CURRENCY_ID_KEY", dvCurrencyId)
            args.putSerializable("PAID_SERVICE", paidService)
            // Only the simple class name of the payment service is stored, not the object itself.
            args.putString("PAYMENT_SERVICE_KEY", paymentService.javaClass.simpleName)
            args.putLong("EXECUTOR", executorUnique)
            args.putLong("IMAGE_ID_KEY", imageId)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set by Dagger injection; a click handled before injection would throw, because the property
     * is lateinit.
     */
    @Inject
    lateinit var navigator: SmsGoogleBillingNavigator

    override fun updatePaymentDescription() {
        imageView.setImageResource(R.drawable.ic_sms_instruction)
        textView.visibility = View.VISIBLE
        textView.text = L10n.localize("sms_google_info_title")
        subTextView.text = L10n.localize("sms_google_info_text")

        // The button is optional in the layout; if it is missing, only the texts above are
        // updated.
        val button = paymentDescriptionView.findViewById<TextView>(R.id.header_billing_button)
        button?.let {
            it.visibility = View.VISIBLE
            it.text = L10n.localize("show_instruction")
        }
    }

    /**
     * Runs on each state update after the base handling. Setting the listener again replaces the
     * previous one, and a null description view is skipped.
     */
    override fun update(state: BillingState) {
        super.update(state)
        paymentDescriptionView?.setOnClickListener { navigator.showInstruction(requireActivity()) }
    }
}
