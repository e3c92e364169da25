/*
 * Puts the server and in-memory balance sources behind IBalanceRepository. Listening and
 * requesting go straight to the server, while reads come from memory. Storing writes the balance
 * as JSON to preferences and then to memory, so memory subscribers see it. Server results reach
 * memory only when a caller passes them to storeBalance.
 */
package com.lannetia.billing.balance.data

import com.google.gson.Gson

import drug.vokrug.annotations.UserScope
import drug.vokrug.billing.Balance
import drug.vokrug.billing.BalanceChanges
import drug.vokrug.billing.IBalanceRepository
import drug.vokrug.prefs.domain.IPrefsUseCases

import io.reactivex.Flowable
import io.reactivex.Maybe

import javax.inject.Inject

@UserScope
class BalanceRepositoryImpl @Inject constructor(
    private val serverDataSource: BalanceServerDataSource,
    private val localDataSource: BalanceLocalDataSource,
    private val prefs: IPrefsUseCases
) : IBalanceRepository {

    override fun listenBalance(): Flowable<Balance> = serverDataSource.listenBalance()

    override fun listenBalanceChanges(): Flowable<List<BalanceChanges>> = serverDataSource.listenBalanceChanges()

    /**
     * Falls back to a default Balance() before anything has been stored, so callers never get
     * null.
     */
    override fun getBalance(): Balance = localDataSource.getBalance() ?: Balance()

    override fun getBalanceFlow(): Flowable<Balance> = localDataSource.getBalanceFlow()

    override fun storeBalance(balance: Balance) {
        val json = Gson().toJson(balance)
        prefs.put(PREF_CURRENT_USER_BALANCE, json)
        localDataSource.storeBalance(balance)
    }

    override fun requestBalance(): Maybe<Balance> = serverDataSource.requestBalance()

    companion object {
        private const val PREF_CURRENT_USER_BALANCE = "current_user_balance"
    }
}
