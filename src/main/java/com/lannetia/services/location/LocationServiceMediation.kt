/*
 * Static entry point, also callable from Java, that returns a new LocationServiceUseCasesImpl for
 * the given context on each call.
 */
package com.lannetia.services.location

import android.content.Context
import com.lannetia.services.location.domain.ILocationServiceUseCases
import com.lannetia.services.location.domain.LocationServiceUseCasesImpl
import kotlin.jvm.JvmStatic

object LocationServiceMediation {
    @JvmStatic
    fun getUseCases(context: Context): ILocationServiceUseCases {
        return LocationServiceUseCasesImpl(context)
    }
}
