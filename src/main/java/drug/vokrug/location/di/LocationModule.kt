/*
 * Dagger module that supplies the location service use cases, taken from the mediation helper for
 * the given context.
 */
package drug.vokrug.location.di

import android.content.Context
import com.lannetia.services.location.LocationServiceMediation
import com.lannetia.services.location.domain.ILocationServiceUseCases
import dagger.Module
import dagger.Provides

@Module
class LocationModule {

    @Provides
    fun provideLocationService(context: Context): ILocationServiceUseCases {
        return LocationServiceMediation.getUseCases(context)
    }
}
