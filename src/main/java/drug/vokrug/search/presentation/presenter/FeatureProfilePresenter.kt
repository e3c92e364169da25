/*
 * Declares a presenter for the add-to-photo-line view with no behaviour beyond its base class.
 */
package drug.vokrug.search.presentation.presenter

import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.search.presentation.view.IAddToPhotoLineView

class FeatureProfilePresenter : BaseCleanPresenter<IAddToPhotoLineView>()
