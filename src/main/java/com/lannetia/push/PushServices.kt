/*
 * Builds push use cases for a context by fetching the core services use cases and handing both to
 * PushUseCasesImpl, creating a new instance on every call.
 */
package com.lannetia.push

import android.content.Context
import com.lannetia.core.CoreServices
import com.lannetia.push.domain.IPushUseCases
import com.lannetia.push.domain.PushUseCasesImpl
import kotlin.jvm.JvmStatic

@Suppress("unused")
object PushServices {
    @JvmStatic
    fun getPushUseCases(context: Context): IPushUseCases {
        val servicesUseCases = CoreServices.getCoreServicesUseCases(context)
        return PushUseCasesImpl(context, servicesUseCases)
    }
}
