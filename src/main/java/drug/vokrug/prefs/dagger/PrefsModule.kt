/*
 * A Dagger module that binds each preferences interface to its concrete class. Injecting the data
 * source, repository or use-cases interface yields these classes, so each of them must itself be
 * constructible by Dagger.
 */
package drug.vokrug.prefs.dagger

import dagger.Binds
import dagger.Module

import drug.vokrug.prefs.data.IPreferenceDataSource
import drug.vokrug.prefs.data.PreferenceDataSource
import drug.vokrug.prefs.data.PrefsRepository
import drug.vokrug.prefs.domain.IPrefsRepository
import drug.vokrug.prefs.domain.IPrefsUseCases
import drug.vokrug.prefs.domain.PrefsUseCases

@Module
internal abstract class PrefsModule {

    @Binds
    internal abstract fun dataSource(dt: PreferenceDataSource): IPreferenceDataSource

    @Binds
    internal abstract fun repository(rep: PrefsRepository): IPrefsRepository

    @Binds
    internal abstract fun useCases(useCases: PrefsUseCases): IPrefsUseCases
}
