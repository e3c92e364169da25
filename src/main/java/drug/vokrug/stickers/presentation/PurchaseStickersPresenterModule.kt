/*
 * Gives the presenter the dialog fragment's arguments as its Bundle, and throws if they are
 * absent.
 */
package drug.vokrug.stickers.presentation

import android.os.Bundle
import dagger.Module
import dagger.Provides

@Module
class PurchaseStickersPresenterModule {

    @Provides
    fun getBundle(fragment: PurchaseStickersDialogFragment): Bundle = fragment.arguments!!
}
