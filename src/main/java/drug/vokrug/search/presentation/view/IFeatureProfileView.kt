package drug.vokrug.search.presentation.view

import drug.vokrug.clean.base.presentation.CleanView

/**
 * A view contract that adds nothing beyond what CleanView declares.
 */
interface IFeatureProfileView : CleanView {

}
