package drug.vokrug.uikit.bottomsheet.chooseoption

import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class ChooseOptionBottomSheetPresenterModule {

    /** The sheet's arguments; a sheet opened without any gets an empty Bundle. */
    @Provides
    fun getBundle(fragment: ChooseOptionBottomSheet): Bundle = fragment.arguments ?: Bundle()
}
