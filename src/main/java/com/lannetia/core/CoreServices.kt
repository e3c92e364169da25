/*
 * Builds the Google-backed use cases. Each call creates a new instance, and the identification use
 * cases get their own fresh core use cases rather than a shared one.
 */
package com.lannetia.core

import android.content.Context
import com.lannetia.core.domain.GoogleCoreServicesUseCases
import com.lannetia.core.domain.GoogleIdentificationServicesUseCases
import com.lannetia.core.domain.ICoreServiceUseCases
import com.lannetia.core.domain.IIdentificationUseCases
import kotlin.jvm.JvmStatic

object CoreServices {
    @JvmStatic
    fun getCoreServicesUseCases(context: Context): ICoreServiceUseCases = GoogleCoreServicesUseCases(context)

    @JvmStatic
    fun getIdentificationUseCases(context: Context): IIdentificationUseCases =
            GoogleIdentificationServicesUseCases(context, getCoreServicesUseCases(context))
}
