/*
 * Shows a progress layout for a Qiwi web payment and drives it from the Qiwi repository's
 * purchase-state stream while the fragment is started. SUCCESS opens the state's redirect URL in
 * an external page and, one second later, writes NOT_STARTED back into the repository. IN_PROGRESS
 * shows the loader, NOT_STARTED hides it, and ERROR hides it and shows a toast. When the view is
 * created, a child fragment tagged CasinoPromo, if one exists, gets a flag built from the user's
 * active A/B tests.
 */
package drug.vokrug.billing.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.activity.billing.BillingServiceFragment
import drug.vokrug.auth.domain.AbTest
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.data.ExternalPurchaseRequest
import drug.vokrug.billing.domain.PaymentState
import drug.vokrug.billing.domain.qiwi.IQiwiPaymentRepository
import drug.vokrug.databinding.ProgressViewPaymentLayoutBinding
import drug.vokrug.handleThrowable
import drug.vokrug.link.openExternalLink
import drug.vokrug.user.IUserUseCases
import drug.vokrug.utils.DialogBuilder

import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onStop

import javax.inject.Inject

class QiwiWebPaymentFragment : BillingServiceFragment() {

    @Inject
    lateinit var qiwiRepository: IQiwiPaymentRepository

    @Inject
    lateinit var userUseCases: IUserUseCases

    /**
     * Non-null only between onCreateView and onDestroyView. Later callbacks, such as the delayed
     * reset or a late stream item, reach it through safe calls and then do nothing.
     */
    private var binding: ProgressViewPaymentLayoutBinding? = null
    /**
     * Delay in milliseconds before the state is reset after SUCCESS, here 1 second.
     */
    private val loaderDelay = 1000L

    companion object {
        /**
         * Request code passed to openExternalLink when the redirect URL is opened.
         */
        const val REQUEST_CODE = 33

        /**
         * paidService may be null. The payment service is stored only as its class's simple name,
         * not as the instance.
         */
        @JvmStatic
        fun getFragment(dvCurrencyId: Long,
                        paidService: PaidService?,
                        paymentService: IPaymentService,
                        imageId: Long,
                        executorUnique: Long) = QiwiWebPaymentFragment().apply {
            val args = Bundle()

            args.putLong("DV_CURRENCY_ID_KEY", dvCurrencyId)
            args.putSerializable("PAID_SERVICE", paidService)
            args.putString("PAYMENT_SERVICE_KEY", paymentService::class.java.simpleName)
            args.putLong("EXECUTOR", executorUnique)
            args.putLong("IMAGE_ID_KEY", imageId)

            arguments = args
        }
    }

    override fun onCreateView(inflater : LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.progress_view_payment_layout, container, false)
                .also {
                    binding = ProgressViewPaymentLayoutBinding.bind(it)
                }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // findFragmentByTag returns null when no promo child is attached, and then nothing
        // happens. Otherwise the child's arguments are replaced by a bundle holding only the
        // casino flag.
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

        // A new subscription is made on each onStart and disposed at onStop. distinctUntilChanged
        // drops an emission equal to the one just before it.
        qiwiRepository.qiwiPurchaseFlow
                .distinctUntilChanged()
                .observeOn(UIScheduler.uiThread())
                .subscribe({ qiwiPurchaseState ->
                    when (qiwiPurchaseState.paymentState) {
                        PaymentState.SUCCESS -> {
                            getLifecycleActivity()?.let {
                                // With no attached activity the link is not opened, but the
                                // delayed reset below is still posted.
                                openExternalLink(it, qiwiPurchaseState.redirectUrl, REQUEST_CODE)
                            }
                            binding?.root?.apply {
                                // Reset the purchase state once the external page has been opened
                                postDelayed({
                                    // If the repository emits this new state, the NOT_STARTED
                                    // branch then hides the loader.
                                    qiwiRepository.updateQiwiPurchase(ExternalPurchaseRequest(paymentState = PaymentState.NOT_STARTED))
                                }, loaderDelay)
                            }
                        }
                        PaymentState.IN_PROGRESS -> {
                            updateLoader(true)
                        }
                        PaymentState.NOT_STARTED -> {
                            updateLoader(false)
                        }
                        PaymentState.ERROR -> {
                            updateLoader(false)
                            DialogBuilder.showToastShort("toast_payment_error")
                        }
                        else -> {}
                    }
                }, ::handleThrowable)
                .disposeBy(onStop)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Exactly one of the two views is visible. For example, true makes content GONE and loader
     * VISIBLE.
     */
    private fun updateLoader(showLoader: Boolean) {
        binding?.run {
            paymentContent.visibility = if (!showLoader) View.VISIBLE else View.GONE
            paymentLoader.visibility = if (!showLoader) View.GONE else View.VISIBLE
        }
    }
}
