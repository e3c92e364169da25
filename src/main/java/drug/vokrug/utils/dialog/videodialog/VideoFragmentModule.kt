/*
 * Contributes a Dagger Android injector for VideoFragment that uses the
 * VideoFragmentPresenterModule bindings.
 */
package drug.vokrug.utils.dialog.videodialog

import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class VideoFragmentModule {

    @ContributesAndroidInjector(
        modules = [
            VideoFragmentPresenterModule::class
        ]
    )
    abstract fun getDialog(): VideoFragment
}
