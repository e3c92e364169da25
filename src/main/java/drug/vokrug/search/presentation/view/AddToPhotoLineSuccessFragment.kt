/*
 * Shows a bottom sheet with the current user's avatar drawn in a circle. onAttach injects
 * IUserUseCases, and initPresenter builds AddToPhotoLineSuccessPresenter from it. The presenter
 * then supplies a User through showUser. No click handlers or other setters are declared here.
 */
package drug.vokrug.search.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.search.R
import drug.vokrug.search.presentation.presenter.AddToPhotoLineSuccessPresenter
import drug.vokrug.uikit.bottomsheet.WrapContentBottomSheet
import drug.vokrug.uikit.widget.image.showMiddleUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserUseCases
import drug.vokrug.user.User
import javax.inject.Inject

class AddToPhotoLineSuccessFragment : WrapContentBottomSheet<IAddToPhotoLineSuccessView, AddToPhotoLineSuccessPresenter>(), IAddToPhotoLineSuccessView {

    companion object {
        var TAG = AddToPhotoLineSuccessFragment::class.java.simpleName
        fun create(): AddToPhotoLineSuccessFragment {
            return AddToPhotoLineSuccessFragment()
        }
    }

    /**
     * Injects before super.onAttach so userUseCases is set before initPresenter reads it.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Inject
    lateinit var userUseCases: IUserUseCases

    override fun initPresenter() = AddToPhotoLineSuccessPresenter(userUseCases)

    /**
     * attachToRoot is false because the fragment machinery attaches the returned view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_to_photoline_success, container, false)
    }

    /**
     * The safe calls make showUser do nothing, rather than throw, when the view or image is
     * missing.
     */
    override fun showUser(user: User) {
        view?.findViewById<ImageView>(R.id.img_user_avatar)
                ?.showMiddleUserAva(user, ShapeProvider.CIRCLE)
    }
}
