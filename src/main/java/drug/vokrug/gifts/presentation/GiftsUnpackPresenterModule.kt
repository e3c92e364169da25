/*
 * Supplies GiftUnpackDialogFragment's arguments as an injectable Bundle, falling back to an empty
 * Bundle.
 */
package drug.vokrug.gifts.presentation

import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class GiftsUnpackPresenterModule {

    @Provides
    fun getBundle(dialogFragment: GiftUnpackDialogFragment): Bundle {
        return dialogFragment.arguments ?: Bundle()
    }

}
