/*
 * Lets Dagger generate the Android injector that ExperimentFragment.onAttach uses.
 */
package drug.vokrug.experiments

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ExperimentFragmentModule {
    @ContributesAndroidInjector
    abstract fun experimentFragment(): ExperimentFragment
}
