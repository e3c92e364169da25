/*
 * Keeps two pieces of shared state: a copy-on-write list of payment services, refilled as each
 * billing use case's createPaymentService Single succeeds, and a BehaviorProcessor holding the
 * server's paid services keyed by code. A LOGIN or RELOGIN state asks the repository for services,
 * and each successful result from its flow replaces the whole map. Lookups and availability checks
 * read only the services that have arrived so far, so they can find nothing right after
 * construction. destroy ends both subscription groups and destroys every service still held.
 */
package drug.vokrug.utils.payments.impl

import android.content.Context

import com.lannetia.billing.BillingServiceUseCases
import com.lannetia.billing.IGoogleBillingServiceUseCases
import com.lannetia.billing.IHuaweiBillingServiceUseCases
import com.lannetia.billing.IQiwiBillingUseCases
import com.lannetia.billing.IYooKassaBillingServiceUseCases

import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBilling
import drug.vokrug.billing.IPaidSubscriptionExecutor
import drug.vokrug.billing.IPaymentService
import drug.vokrug.billing.PaidService
import drug.vokrug.billing.WalletOpenReason
import drug.vokrug.billing.domain.IPaidServiceRepository
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.login.ILoginService
import drug.vokrug.objects.business.CurrentUserInfo

import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor

import java.util.concurrent.CopyOnWriteArrayList

import javax.inject.Inject

/**
 * The user's payment services (Google Play, Huawei, YooKassa, Qiwi), made anew for each signed-in
 * user, and the paid services the server prices, asked for at each login.
 */
@UserScope
class Billing @Inject constructor(
    huaweiBillingServiceUseCases: IHuaweiBillingServiceUseCases,
    googleBillingServiceUseCases: IGoogleBillingServiceUseCases,
    yooKassaBillingServiceUseCases: IYooKassaBillingServiceUseCases,
    private val paidServiceRepository: IPaidServiceRepository,
    qiwiBillingUseCases: IQiwiBillingUseCases,
    loginService: ILoginService,
    context: Context
) : IBilling, IDestroyable {

    /**
     * Services are requested in this order, but each one lands in paymentServices when its own
     * Single succeeds, so the list keeps this order only if they finish in turn.
     */
    private val billingServices: List<BillingServiceUseCases> =
        listOf(googleBillingServiceUseCases, huaweiBillingServiceUseCases, yooKassaBillingServiceUseCases, qiwiBillingUseCases)
    /**
     * Written from subscription callbacks while screens iterate it; a copy-on-write list lets
     * readers walk a snapshot without locking.
     */
    private val paymentServices = CopyOnWriteArrayList<IPaymentService>()
    /**
     * Starts as an empty map, so getPaidService returns null for every code until the first
     * successful answer arrives.
     */
    private val paidServices = BehaviorProcessor.createDefault<Map<String, PaidService>>(emptyMap())
    private val walletOpeningReason = BehaviorProcessor.createDefault(WalletOpenReason.CHARGE)
    private val disposables = CompositeDisposable()
    /**
     * Holds only the pending service creations; clearing it on each rebuild keeps a late result
     * from the previous round out of the new list.
     */
    private val userDisposables = CompositeDisposable()

    init {
        disposables.add(loginService.getLoginState()
            .filter { it == ILoginService.LoginState.LOGIN || it == ILoginService.LoginState.RELOGIN }
            .subscribe({ paidServiceRepository.requestServices() }, ::handleThrowable))
        // a failed answer keeps the services known so far
        disposables.add(paidServiceRepository.getPaidServicesFlow()
            .subscribe({ result -> result.getOrNull()?.let { list -> paidServices.onNext(list.associateBy { it.code }) } }, ::handleThrowable))
        // one Billing per user graph: its user's services are made with it
        createPaymentServices()
    }

    fun createUserSpecificServices(currentUser: CurrentUserInfo) = createPaymentServices()

    private fun createPaymentServices() {
        userDisposables.clear()
        // Each old service is destroyed before it is dropped; a creation that fails adds nothing,
        // so that service is simply missing from the list.
        paymentServices.forEach { it.destroy() }
        paymentServices.clear()
        // Single.defer delays createPaymentService until subscription, so it is called here, once
        // per service on each rebuild.
        billingServices.forEach { billingService ->
            userDisposables.add(Single.defer { billingService.createPaymentService() }
                .subscribe({ paymentServices.add(it) }, ::handleThrowable))
        }
    }

    fun getWalletOpeningReason(): BehaviorProcessor<WalletOpenReason> = walletOpeningReason

    override fun getService(classSimpleName: String, checkLoginCount: Boolean?): IPaymentService =
        getService(classSimpleName) ?: throw NoSuchElementException(classSimpleName)

    /**
     * Matches on the simple name of the runtime class and takes the first hit; null when no such
     * service has arrived yet.
     */
    override fun getService(classSimpleName: String): IPaymentService? =
        paymentServices.firstOrNull { it.javaClass.simpleName == classSimpleName }

    override fun getService(clazz: Class<*>?, checkLoginCount: Boolean?): IPaymentService =
        getService(clazz?.simpleName ?: "", checkLoginCount)

    /**
     * Null when the service is absent or has no subscription under that code.
     */
    override fun getPaidSubscriptionExecutor(clazz: Class<*>, subscriptionCode: String): IPaidSubscriptionExecutor? =
        getService(clazz.simpleName)?.serviceSubscriptions?.get(subscriptionCode)

    override fun isAvailable(checkLoginCount: Boolean?): Boolean = getPaymentServices(checkLoginCount).isNotEmpty()

    override fun isSubscriptionsAvailable(checkLoginCount: Boolean?): Boolean =
        getPaymentServices(checkLoginCount).any { it.isSubscriptionsEnabled }

    /**
     * Each call asks every held service again, so the result changes as services arrive or as
     * their own availability changes.
     */
    override fun getPaymentServices(checkLoginCount: Boolean?): List<IPaymentService> =
        paymentServices.filter { it.isAvailable(checkLoginCount) }

    override fun getPaidService(serviceType: PaidService.Type): PaidService? = getPaidService(serviceType.code)

    override fun getPaidService(serviceCode: String): PaidService? = paidServices.value?.get(serviceCode)

    override val rxPaidServices: Flowable<Map<String, PaidService>>
        get() = paidServices

    /**
     * dispose, unlike clear, is final: both groups stay disposed and dispose anything added later,
     * so this Billing cannot be used again.
     */
    override fun destroy() {
        disposables.dispose()
        userDisposables.dispose()
        paymentServices.forEach { it.destroy() }
        paymentServices.clear()
    }
}
