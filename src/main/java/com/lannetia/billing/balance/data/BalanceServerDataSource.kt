/*
 * Maps raw server messages to balance objects. listenBalance and requestBalance turn the first
 * element of a push or reply for one command code into a Balance. listenBalanceChanges turns
 * another code's push into a list of BalanceChanges. Payload elements are cast unchecked, so a
 * payload of another shape makes the stream signal an error.
 */
package com.lannetia.billing.balance.data

import android.util.Log

import com.ralvilin.util.ICollection
import com.ralvilin.util.Iterator

import drug.vokrug.billing.Balance
import drug.vokrug.billing.BalanceChanges
import drug.vokrug.currency.DvCurrency
import drug.vokrug.server.data.IServerDataSource

import io.reactivex.Flowable
import io.reactivex.Maybe

import javax.inject.Inject

class BalanceServerDataSource @Inject constructor(
    private val serverDataSource: IServerDataSource
) {

    fun listenBalance(): Flowable<Balance> =
        serverDataSource.listen(BALANCE_COMMAND_CODE).map {
            @Suppress("UNCHECKED_CAST") val array = it[0] as Array<Long>
            Balance(array)
        }

    fun listenBalanceChanges(): Flowable<List<BalanceChanges>> =
            serverDataSource.listen(BALANCE_CHANGES_COMMAND_CODE).map {
                @Suppress("UNCHECKED_CAST")
                val iterators: List<Iterator> = (it[0] as Array<ICollection>).map { collection -> collection.iterator() }
                @Suppress("UNCHECKED_CAST")
                val userBalance = Balance(it[1] as Array<Long>)
                val balanceChanges = mutableListOf<BalanceChanges>()
                iterators.forEach { iterator ->
                    @Suppress("UNCHECKED_CAST")
                    val changes: Array<Long> = if (iterator.hasNext()) iterator.next() as Array<Long> else arrayOf()
                    // Missing fields default by position: currency at index 0 to UNKNOWN, amount
                    // at 1 to 0, and type at 2 to PURCHASE. For example, [c, 50] gives a purchase
                    // of 50 in currency c.
                    val internalCurrency = if (changes.isNotEmpty()) DvCurrency.parseLong(changes[0]) else DvCurrency.UNKNOWN
                    val increment = if (changes.size > 1) changes[1] else 0L
                    val type = if (changes.size > 2) BalanceChanges.BalanceChangesType.parseLong(changes[2]) else BalanceChanges.BalanceChangesType.PURCHASE
                    changes.forEach { change -> Log.i("TEST_BALANCE", "changes: $change") }
                    Log.i("TEST_BALANCE", "type: $type")
                    balanceChanges.add(BalanceChanges(internalCurrency, increment, type, userBalance))
                }
                return@map balanceChanges
            }

    fun requestBalance(): Maybe<Balance> =
            serverDataSource.request(BALANCE_COMMAND_CODE).map {
                @Suppress("UNCHECKED_CAST") val array = it[0] as Array<Long>
                Balance(array)
            }


    companion object {
        private const val BALANCE_COMMAND_CODE = 0x35
        private const val BALANCE_CHANGES_COMMAND_CODE = 0x16B
    }
}
