/*
 * Abstraction over obtaining an identifier string asynchronously as a single value.
 */
package com.lannetia.core.domain

import io.reactivex.Single

interface IIdentificationUseCases {
    fun getAdvertisingId(): Single<String>
}
