/*
 * Keeps the latest balance in memory: storeBalance pushes it into a BehaviorProcessor, which
 * getBalance reads synchronously and getBalanceFlow replays to subscribers.
 */
package com.lannetia.billing.balance.data

import drug.vokrug.billing.Balance

import io.reactivex.Flowable
import io.reactivex.processors.BehaviorProcessor

import javax.inject.Inject

class BalanceLocalDataSource @Inject constructor() {

    private val balanceProcessor: BehaviorProcessor<Balance> = BehaviorProcessor.create()

    fun storeBalance(balance: Balance) {
        balanceProcessor.onNext(balance)
    }

    fun getBalance(): Balance? {
        // This is null until storeBalance is first called.
        return balanceProcessor.value
    }

    fun getBalanceFlow(): Flowable<Balance> {
        return balanceProcessor
    }
}
