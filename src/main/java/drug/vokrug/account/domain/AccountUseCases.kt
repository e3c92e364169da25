/*
 * Domain layer over IAccountRepository. Capability flags live in a Boolean array indexed by each
 * Capability's id, which can be read as a snapshot or as a stream. Account actions and the profile
 * dictionary pass straight through from the repository's streams.
 */
package drug.vokrug.account.domain

import drug.vokrug.account.IAccountUseCases

import io.reactivex.Flowable

import javax.inject.Inject

class AccountUseCases @Inject constructor(
    private val repository: IAccountRepository
) : IAccountUseCases {

    override fun setupCapabilitiesValues(capabilitiesValues: Array<Boolean>) {
        repository.setupCapabilitiesValues(capabilitiesValues)
    }

    override fun hasCapabilityFlow(capability: Capability): Flowable<Boolean> {
        // Arrays too short to hold this capability are dropped rather than read as false, so the
        // flow emits nothing until a long enough array arrives.
        return repository.capabilitiesFlow
                .filter { capability.id < it.size }
                .map { it[capability.id.toInt()] }
    }

    override fun hasCapability(capability: Capability): Boolean {
        val capabilities = repository.capabilities
        // Unlike the flow, a short array reads as false: for example, id 16 against 10 values
        // returns false.
        if (capabilities.size <= capability.id) return false

        return capabilities[capability.id.toInt()]
    }

    override fun getAccountActionFlow(accountAction: AccountAction): Flowable<AccountAction> {
        return repository.accountActions.filter { it.id == accountAction.id }
    }

    override fun addAccountAction(accountAction: AccountAction) =
            repository.addAccountAction(accountAction)

    override val isModerator: Boolean get() = hasCapability(Capability.CAN_MODERATE)

    override val profileDictionaryFlow: Flowable<List<ProfileField>>
        get() = repository.profileDictionary

}
