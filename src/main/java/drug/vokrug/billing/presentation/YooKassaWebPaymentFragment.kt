/*
 * Shows the same progress layout for a YooKassa web payment. While the fragment is started, it
 * reflects the use cases' purchase status in the loader and starts the web purchase flow. Activity
 * results carrying this fragment's request code, and every onStop, report the purchase as
 * finished. Unlike the Qiwi screen, SUCCESS only hides the loader, and ERROR never changes the
 * loader. A child fragment tagged CasinoPromo gets the same A/B-test flag as on the Qiwi screen.
 */
package drug.vokrug.billing.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lannetia.billing.InternalCurrency

import drug.vokrug.IRxActivity
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.billing.BillingServiceFragment
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.billing.domain.yookassa.YooKassaWebUseCases
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.ProgressViewPaymentLayoutBinding
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.DialogBuilder

import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class YooKassaWebPaymentFragment : BillingServiceFragment() {

    @Inject
    lateinit var userUseCases: IUserUseCases

    @Inject
    lateinit var yooKassaWebUseCases: YooKassaWebUseCases

    /**
     * Set in onCreateView and cleared in onDestroyView. Safe calls skip UI updates when there is
     * no view.
     */
    private var binding: ProgressViewPaymentLayoutBinding? = null

    companion object {
        /**
         * Passed to the web flow in onStart and matched against incoming activity results in
         * onCreate.
         */
        const val REQUEST_CODE = 33

        /**
         * Packs the same argument keys as the Qiwi factory. The payment service is kept only as
         * its class's simple name.
         */
        @JvmStatic
        fun getFragment(dvCurrencyId: Long,
                        paidService: PaidService?,
                        paymentService: IPaymentService,
                        imageId: Long,
                        executorUnique: Long) = YooKassaWebPaymentFragment().apply {
            val args = Bundle()

            args.putLong("DV_CURRENCY_ID_KEY", dvCurrencyId)
            args.putSerializable("PAID_SERVICE", paidService)
            args.putString("PAYMENT_SERVICE_KEY", paymentService::class.java.simpleName)
            args.putLong("EXECUTOR", executorUnique)
            args.putLong("IMAGE_ID_KEY", imageId)

            arguments = args
        }
    }

    /**
     * Result handling is wired only when the host activity is an IRxActivity. With any other host,
     * no result ever calls purchaseFinished.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (getLifecycleActivity() as? IRxActivity)?.apply {
            rxActivityResult.subscribe({ result ->
                if (REQUEST_CODE == result.requestCode) {
                    yooKassaWebUseCases.purchaseFinished()
                }
            }, ::handleThrowable).storeToComposite(onCreateSubscription)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.progress_view_payment_layout, container, false)
            .also {
                binding = ProgressViewPaymentLayoutBinding.bind(it)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(childFragmentManager.findFragmentByTag("CasinoPromo")) {
            this?.also {
                val casinoPromoAvailable = userUseCases.getCurrentUserActiveAbTest().contains(AbTest.Active.CASINO_PROMO_AVAILABLE)
                val args = Bundle()
                args.putBoolean("CASINO_ENABLED", casinoPromoAvailable)
                it.arguments = args
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // dvCurrencyId is converted with InternalCurrency.parseLong before it is given to the web
        // flow.
        val dvCurrencyValue = InternalCurrency.parseLong(dvCurrencyId)

        // The status is fetched on the io scheduler and handled on the UI thread. The subscription
        // is disposed at onStop and made again on the next onStart.
        yooKassaWebUseCases.getPurchaseStatus()
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({ purchaseState ->
                when (purchaseState) {
                    PaymentState.SUCCESS -> updateLoader(false)
                    PaymentState.IN_PROGRESS -> updateLoader(true)
                    PaymentState.NOT_STARTED -> updateLoader(false)
                    PaymentState.ERROR -> {
                        // The error is only reported while the loader is shown
                        if (binding?.paymentLoader?.visibility == View.VISIBLE) {
                            // The loader's visibility is left as it is, so a visible loader stays
                            // visible after this toast.
                            DialogBuilder.showToastShort("qiwi_token_request_error")
                        }
                    }
                    else -> {}
                }
            }, ::handleThrowable)
            .disposeBy(lifecycle.disposers.onStop)

        // Runs on every onStart, so a fragment that stops and starts again launches the flow
        // again. paidService?.code is null when no paid service is set.
        yooKassaWebUseCases.createWebViewDisposable(requireActivity(), REQUEST_CODE, paidService?.code, executorUnique, dvCurrencyValue)
    }

    override fun onStop() {
        super.onStop()

        // The use cases are looked up through Components here rather than taken from the injected
        // field. If the lookup returns null, nothing is called.
        Components.getYooKassaUseCases()?.purchaseFinished()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Shows either content or loader, never both. For example, false makes content VISIBLE and
     * loader GONE.
     */
    private fun updateLoader(showLoader: Boolean) {
        binding?.run {
            paymentContent.visibility = if (!showLoader) View.VISIBLE else View.GONE
            paymentLoader.visibility = if (!showLoader) View.GONE else View.VISIBLE
        }
    }
}
