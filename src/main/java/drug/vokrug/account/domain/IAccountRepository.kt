/*
 * Storage contract behind AccountUseCases: capability flags as a snapshot and a stream, account
 * actions as a stream with an adder, and the profile dictionary.
 */
package drug.vokrug.account.domain

import io.reactivex.Flowable

interface IAccountRepository {
    val capabilitiesFlow: Flowable<Array<Boolean>>
    val capabilities: Array<Boolean>
    fun setupCapabilitiesValues(capabilities: Array<Boolean>)
    val accountActions: Flowable<AccountAction>
    fun addAccountAction(accountAction: AccountAction)
    val profileDictionary: Flowable<List<ProfileField>>
}
