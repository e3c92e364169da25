/*
 * User-scoped in-memory store for account capability flags, account actions and the profile
 * dictionary. Capability flags live in a behavior processor whose array is indexed by Capability
 * id, and new values are merged into the current array. Account actions start as NONE, and the
 * dictionary is cached after the server source first emits it.
 */
package drug.vokrug.account.data

import drug.vokrug.account.domain.AccountAction
import drug.vokrug.account.domain.Capability
import drug.vokrug.account.domain.IAccountRepository
import drug.vokrug.account.domain.ProfileField
import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor
import drug.vokrug.annotations.UserScope
import javax.inject.Inject

@UserScope
class AccountRepository @Inject constructor(
        private val serverDataSource: AccountServerDataSource
) : IAccountRepository {

    private val capabilitiesCount: Int
    private val capabilitiesProcessor: BehaviorProcessor<Array<Boolean>> = BehaviorProcessor.create()
    private val accountActionsProcessor: BehaviorProcessor<AccountAction> = BehaviorProcessor.createDefault(AccountAction.NONE)

    private var cachedProfileDictionary: List<ProfileField>? = null

    /**
     * The array length is the highest id plus one so every id can index it; ids 0, 3 and 5 give
     * length 6.
     */
    init {
        val capabilitys = Capability.values()
        val ids = capabilitys.map { cap -> cap.id }
        val max = ids.maxOrNull()
        capabilitiesCount = if(max != null) {
            max.toInt() + 1
        } else {
            Capability.values().size
        }
    }

    override fun setupCapabilitiesValues(capabilities: Array<Boolean>) {
        val cap: Array<Boolean> = this.capabilities
        // Indices covered by the input take its value and the rest keep their current value, while
        // extra input entries are dropped; current [true, false, false] with input [false] gives
        // [false, false, false].
        val result = Array(cap.size, {i -> if(capabilities.size > i) capabilities[i] else cap[i]})
        capabilitiesProcessor.onNext(result)
    }

    override val capabilitiesFlow: Flowable<Array<Boolean>> get() {
        return capabilitiesProcessor
    }

    override val capabilities: Array<Boolean> get() {
        // Before any setup this is a fresh all-false array of capabilitiesCount entries.
        return capabilitiesProcessor.value ?: Array(capabilitiesCount, { false })
    }

    override val accountActions: Flowable<AccountAction> get() {
        return accountActionsProcessor
    }

    override fun addAccountAction(accountAction: AccountAction) {
        accountActionsProcessor.onNext(accountAction)
    }

    override val profileDictionary: Flowable<List<ProfileField>> get() {
        return cachedProfileDictionary.let {
            if(it == null) {
                // The cache is filled only when a result is emitted, so every access made before
                // that starts a new request.
                return serverDataSource.requestProfileDictionary().doOnNext { cachedProfileDictionary = it }
            }
            return Flowable.just(it)
        }
    }
}
