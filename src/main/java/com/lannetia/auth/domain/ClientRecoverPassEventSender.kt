/*
 * Sends a UnifyStatistics.clientRecoverPass event, pairing each given string with the result fixed
 * at construction.
 */
package com.lannetia.auth.domain

import drug.vokrug.stats.UnifyStatistics

internal class ClientRecoverPassEventSender(private val result: String) : (String) -> Unit {

    override fun invoke(s: String) {
        UnifyStatistics.clientRecoverPass(s, result)
    }
}
