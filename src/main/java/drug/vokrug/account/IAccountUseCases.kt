/*
 * Contract for account state: storing capability flags and reading them once or as a stream,
 * posting and observing account actions, streaming the profile field dictionary, and reporting
 * moderator status.
 */
package drug.vokrug.account

import drug.vokrug.account.domain.AccountAction
import drug.vokrug.account.domain.Capability
import drug.vokrug.account.domain.ProfileField
import io.reactivex.Flowable

interface IAccountUseCases {
    fun setupCapabilitiesValues(capabilitiesValues: Array<Boolean>)
    fun hasCapability(capability: Capability): Boolean
    fun hasCapabilityFlow(capability: Capability): Flowable<Boolean>
    fun getAccountActionFlow(accountAction: AccountAction): Flowable<AccountAction>
    fun addAccountAction(accountAction: AccountAction)
    val profileDictionaryFlow: Flowable<List<ProfileField>>
    val isModerator: Boolean
}
