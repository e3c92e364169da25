/*
 * Drives the purchase screen for a paid subscription identified by subscriptionId. onStart fills
 * the view's texts, background and user id, and keeps the support button's visibility in step with
 * a flow. adapterCreated loads the buying options and preselects the first one. That selection,
 * held in selectedPurchaseOption, is the state shared by the click handlers: the finish button, or
 * a second tap on the already selected option, hands it to the navigator to buy.
 */
package drug.vokrug.inner.subscription.presentation

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.dagger.Components
import drug.vokrug.handleThrowable
import drug.vokrug.inner.subscription.domain.InnerSubscriptionUseCases
import drug.vokrug.messaging.chat.navigator.ISupportNavigator
import drug.vokrug.storeToComposite

import io.reactivex.schedulers.Schedulers

class PaidAccountPurchasePresenter(
    private val navigator: PaidAccountPurchaseNavigator,
    private val subscriptionId: Long,
    private val supportNavigator: ISupportNavigator,
    private val useCases: InnerSubscriptionUseCases
) : BaseCleanPresenter<IPaidAccountPurchaseView>(),
    IPaidAccountPurchasePresenter {

    /**
     * Stays null until adapterCreated delivers options. While it is null, buy() does nothing.
     */
    private var selectedPurchaseOption: PurchaseOption? = null

    override fun onStart() {
        super.onStart()
        view?.let {
            it.setScreenTittleText(L10n.localizeSubscriptionTitle(subscriptionId))
            it.setTitleText(L10n.localizeSubscriptionSubtitle(subscriptionId))
            it.setSubtitleText(L10n.localizeSubscriptionInfo(subscriptionId))
            it.setFinishBtnText(L10n.localize("vip_subscription_action_button"))
            it.setBackgroundDrawable(R.drawable.business_background)
        }
        Components.getCurrentUser()?.let { user ->
            view?.setUserId(user.id!!)
        }
        // The subscription is kept in onStartViewSubscription. Each emitted value is applied on
        // the UI thread, so the support action can appear or disappear while the screen is shown.
        useCases.supportAvaliableFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe { view?.setSupportActionVisible(it) }
            .storeToComposite(onStartViewSubscription)
    }

    override fun adapterCreated() {
        // The options are fetched on the io scheduler and delivered on the UI thread. The first
        // option becomes the selection and index 0 is passed to the view, so both agree. On error,
        // handleThrowable runs and the selection stays as it was.
        Components.getInnerSubscriptionUseCases()?.getBuyingOptionsFlow(subscriptionId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(UIScheduler.uiThread())
            ?.subscribe({ options ->
                selectedPurchaseOption = options.first()
                view?.setPurchaseOptions(options, 0)
            }, {
                handleThrowable(it)
            })?.run(onCreateViewSubscription::add)
    }

    override fun clickOnFinishBtn() {
        buy()
    }

    override fun clickOnPurchaseOption(purchaseOption: PurchaseOption) {
        // The first tap on an option only selects it, and a second tap buys it. For example, with
        // options A and B and A preselected: tapping B selects B, and tapping B again buys B.
        if (selectedPurchaseOption == purchaseOption) {
            buy()
        } else {
            selectedPurchaseOption = purchaseOption
        }
    }

    private fun buy() {
        // The purchase needs both an attached activity and a selected option. If either is
        // missing, it silently does nothing.
        view?.lifecycleActivity?.let { context ->
            selectedPurchaseOption?.let { purchaseOption ->
                navigator.makePurchase(context, purchaseOption, subscriptionId)
            }
        }
    }

    override fun clickOnSupport() {
        view?.lifecycleActivity?.let { context ->
            supportNavigator.showSupport(context, "BizLockScreen", true)
        }
    }
}
