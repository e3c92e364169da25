/*
 * Contract for the main search filter view, which can only be closed.
 */
package drug.vokrug.search.presentation.view

import drug.vokrug.clean.base.presentation.CleanView

interface ISearchFilterMainView : CleanView {
    fun close()
}
