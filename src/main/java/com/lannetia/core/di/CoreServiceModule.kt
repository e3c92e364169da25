/*
 * Dagger module exposing both use case interfaces through CoreServices. Its provides methods are
 * unscoped, so each injection gets a new instance, and the graph must supply a Context.
 */
package com.lannetia.core.di

import android.content.Context
import com.lannetia.core.CoreServices
import com.lannetia.core.domain.ICoreServiceUseCases
import com.lannetia.core.domain.IIdentificationUseCases
import dagger.Module
import dagger.Provides

@Module
class CoreServiceModule {
    @Provides
    fun provideIdentificationUseCases(context: Context): IIdentificationUseCases {
        return CoreServices.getIdentificationUseCases(context)
    }

    @Provides
    fun provideCoreServiceUseCases(context: Context): ICoreServiceUseCases {
        return CoreServices.getCoreServicesUseCases(context)
    }
}
