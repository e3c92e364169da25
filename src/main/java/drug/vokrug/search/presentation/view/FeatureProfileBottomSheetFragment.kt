/*
 * Bottom sheet that inflates a fixed layout and creates a presenter that takes no dependencies. It
 * runs injection in onAttach before the base class attaches. It declares no view setters or click
 * handlers of its own.
 */
package drug.vokrug.search.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.clean.base.presentation.BaseCleanBottomSheetFragment
import drug.vokrug.search.R
import drug.vokrug.search.presentation.presenter.FeatureProfilePresenter

class FeatureProfileBottomSheetFragment : BaseCleanBottomSheetFragment<IAddToPhotoLineView, FeatureProfilePresenter>(), IFeatureProfileView {

    companion object {
        var TAG = FeatureProfileBottomSheetFragment::class.java.simpleName
        fun create(): FeatureProfileBottomSheetFragment {
            return FeatureProfileBottomSheetFragment()
        }
    }

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Builds the presenter directly with no injected arguments.
     */
    override fun initPresenter(): FeatureProfilePresenter = FeatureProfilePresenter()

    /**
     * Inflates without attaching, because the fragment machinery adds the returned view to the
     * container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_feature_profile_bottom_sheet, container, false)
    }
}
