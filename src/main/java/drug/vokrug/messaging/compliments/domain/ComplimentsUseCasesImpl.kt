/*
 * Tracks whether the compliments feature is bought and how many free uses are spent, and publishes
 * TRIAL, PURCHASED or LOCKED state to subscribers. At construction it asks the repository for the
 * purchase status and subscribes to the compliments config; both subscriptions live in one
 * composite that destroy clears. The use count, and the purchase flag if still unknown, are read
 * lazily from prefs on the first isLocked or shouldShowPurchase call. Purchases go through the
 * executor from getPurchaseExecutor, which marks the feature bought on success and stores the
 * returned balance.
 */
package drug.vokrug.messaging.compliments.domain

import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.billing.IPurchaseExecutor
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.dagger.IDestroyable
import drug.vokrug.handleThrowable
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.storeToComposite
import drug.vokrug.user.IFriendsUseCases
import drug.vokrug.user.IUserUseCases

import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.PublishProcessor

import javax.inject.Inject
import javax.inject.Named

@UserScope
class ComplimentsUseCasesImpl @Inject constructor(
        private val repository: IComplimentsRepository,
        private val prefsUseCases: IPrefsUseCases,
        private val users: IUserUseCases,
        private val balanceRepository: IBalanceRepository,
        private val friendsUseCases: IFriendsUseCases,
        @Named("frim") private val frim: Boolean,
        configUseCases: IConfigUseCases
) : IComplimentsUseCases, IDestroyable {

    companion object {
        private const val COMPLIMENT_UNBLOCK = "compliment.purchased"
        private const val USING_COUNT = "increaseCounter:usingCount"
        private const val NOT_INITIALIZED = -1
    }

    /**
     * Null means no answer yet from the repository or prefs; only setPurchased writes it.
     */
    private var purchased: Boolean? = null
    private val compositeDisposable = CompositeDisposable()
    private val stateProcessor = PublishProcessor.create<IComplimentsUseCases.State>()
    private var config = ComplimentsConfig()
    /**
     * -1 marks the count as not yet loaded from prefs; checkUsingStatus replaces it on first read.
     */
    private var usingCount = NOT_INITIALIZED

    /**
     * A failed status request is logged and swallowed, so the flag stays null until
     * checkUsingStatus falls back to prefs; config keeps its defaults until the first emission.
     */
    init {
        repository.requestIsPurchased()
                .doOnError(::handleThrowable)
                .onErrorComplete()
                .subscribe {
                    setPurchased(it)
                }.storeToComposite(compositeDisposable)
        configUseCases.getJsonFlow(Config.COMPLIMENTS, ComplimentsConfig::class.java)
                .subscribe({config = it}, ::handleThrowable)
                .storeToComposite(compositeDisposable)
    }

    override fun getStateFlow(): Flowable<IComplimentsUseCases.State> {
        return stateProcessor
    }

    /**
     * Only non-null values are persisted. PURCHASED wins over everything; otherwise, with
     * freeUseCount 3 and usingCount 3, the state is LOCKED, and with usingCount 2 it is TRIAL.
     */
    private fun setPurchased(value: Boolean?) {
        purchased = value
        value?.let {
            prefsUseCases.put(COMPLIMENT_UNBLOCK, it)
        }

        val state = if (value == true) {
            IComplimentsUseCases.State.PURCHASED
        } else if (isLocked()) {
            IComplimentsUseCases.State.LOCKED
        } else {
            IComplimentsUseCases.State.TRIAL
        }
        // A PublishProcessor keeps no last value, so only current subscribers see this state.
        stateProcessor.onNext(state)
    }

    override fun isPurchased(): Boolean {
        return purchased == true
    }

    private fun isEnabled(): Boolean {
        // Off when frim is set, the config disables it, there are no compliments, or
        // showIfPurchasedOnly is on and nothing is bought.
        return !frim && config.enabled &&
                (getComplimentsCount() > 0) and (if (config.showIfPurchasedOnly) isPurchased() else true)
    }

    override fun getComplimentsCount(): Int {
        return repository.getComplimentsSize()
    }

    override fun isLocked(): Boolean {
        checkUsingStatus()
        // Loads the counters first, so the first call also settles the purchase flag; with
        // freeUseCount 5 it locks once usingCount reaches 5.
        return !isPurchased() && usingCount >= config.freeUseCount
    }

    override fun destroy() {
        compositeDisposable.clear()
    }

    override fun shuffle() {
        repository.shuffleCompliments()
    }

    override fun getComplimentByPosition(position: Int): String? {
        // Returns null for an empty list or a position at or past the end.
        return if (getComplimentsCount() != 0 && getComplimentsCount() > position) {
            repository.getCompliments()[position]
        } else {
            null
        }
    }

    override fun increaseUsingCount() {
        // The in-memory and stored counters are bumped separately; the stored one is reread from
        // prefs each time.
        usingCount++
        val prefsUsingCount = prefsUseCases.get(USING_COUNT, 0)
        prefsUseCases.put(USING_COUNT, prefsUsingCount + 1)
        // LOCKED is emitted only when the purchase is known to be false, not while it is still
        // unknown.
        if (purchased == false && isLocked()) {
            stateProcessor.onNext(IComplimentsUseCases.State.LOCKED)
        }
    }

    override fun shouldShowPurchase(): Boolean {
        checkUsingStatus()
        // With frequency 3 the dialog matches at uses 3, 6, 9; zero uses never match because of
        // the usingCount > 0 check.
        val isFrequencyMatch = usingCount % config.buyingDialogShowFrequency == 0
        return !isPurchased() && (isLocked() || usingCount > 0 && isFrequencyMatch)
    }

    private fun checkUsingStatus() {
        // Runs once; prefs answer for the purchase only if the repository has not.
        if (usingCount == NOT_INITIALIZED) {
            usingCount = prefsUseCases.get(USING_COUNT, 0)
            if (purchased == null) {
                setPurchased(prefsUseCases.get(COMPLIMENT_UNBLOCK, false))
            }
        }
    }

    override fun isEnabledForChat(isDialog: Boolean, opponent: Long?): Boolean {
        // True only for a dialog with a known opponent, the current user's sex flag true and the
        // opponent's false, and the opponent not a friend unless showForFriends allows it.
        if (isEnabled() && opponent != null && isDialog) {
            val isCurrentUserMale = users.getSharedUser(users.getCurrentUserId()).sex
            if (!isCurrentUserMale) return false
            val isOpponentMale = users.getSharedUser(opponent).sex
            return (config.showForFriends || !friendsUseCases.isFriend(opponent)) && isCurrentUserMale != isOpponentMale
        }
        return false
    }

    override fun getPurchaseExecutor(): IPurchaseExecutor {
        // The wallet path passes null, the other path passes the executor's unique value.
        return object : IPurchaseExecutor() {
            override fun purchasedFromWallet(costCoins: Int): Maybe<IPurchaseExecutor.AnswerType> {
                return purchase(null)
            }

            override fun purchased(): Maybe<IPurchaseExecutor.AnswerType> {
                return purchase(unique)
            }
        }
    }

    private fun purchase(unique: Long?): Maybe<IPurchaseExecutor.AnswerType> {
        // The balance is stored for every answer, but state changes only on SUCCESS; callers then
        // get just the answer type.
        return repository.purchase(unique)
                .doOnSuccess { (answerType, balance) ->
                    if (answerType == IPurchaseExecutor.AnswerType.SUCCESS) {
                        setPurchased(true)
                    }
                    balanceRepository.storeBalance(balance)
        }.map { it.first }
    }

}
