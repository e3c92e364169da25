/*
 * Supplies the sheet's view model as its MVI interface. The Dagger factory builds it and it is
 * stored in the fragment's ViewModelStore, so repeated requests for one fragment share a single
 * instance.
 */
package drug.vokrug.uikit.email

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import drug.vokrug.clean.base.dagger.DaggerViewModelFactory
import drug.vokrug.clean.base.presentation.mvi.MviViewModel

@Module
class EmailBottomSheetViewModelModule {

    @Provides
    fun provideViewModelInterface(
            fragment: EmailBottomSheet,
            factory: DaggerViewModelFactory<EmailBottomSheetViewModel>
    ): MviViewModel<EmailIntent, EmailBottomSheetViewState> {
        return ViewModelProvider(fragment, factory).get(EmailBottomSheetViewModel::class.java)
    }
}
