/*
 * Hosts a bottom sheet that shows the user's avatar and presenter-supplied texts, and offers one
 * of two actions: buying a photo line spot or uploading an avatar. In onAttach, injection fills
 * the three dependencies, and initPresenter passes them to AddToPhotoLinePresenter. onViewCreated
 * routes the two button clicks to the presenter and embeds a PhotoLineFragment as a child. The
 * presenter then drives the screen through the IAddToPhotoLineView setters. The viewState setter
 * switches between the two button groups. Every setter reads view!!, so it must only be called
 * while the fragment's view exists.
 */
package drug.vokrug.search.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.search.R
import drug.vokrug.search.domain.IAddToPhotoLineUseCases
import drug.vokrug.search.presentation.presenter.AddToPhotoLinePresenter
import drug.vokrug.uikit.bottomsheet.WrapContentBottomSheet
import drug.vokrug.uikit.widget.image.showMiddleUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IUserNavigator
import drug.vokrug.user.User
import javax.inject.Inject

class AddToPhotoLineBottomSheetFragment : WrapContentBottomSheet<IAddToPhotoLineView, AddToPhotoLinePresenter>(), IAddToPhotoLineView {

    companion object {
        /**
         * A mutable tag string built from the class's simple name.
         */
        var TAG = AddToPhotoLineBottomSheetFragment::class.java.simpleName
        fun create(): AddToPhotoLineBottomSheetFragment {
            return AddToPhotoLineBottomSheetFragment()
        }
    }

    /**
     * Injection runs before super.onAttach so that the lateinit fields are already set when the
     * base class continues attaching. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    @Inject
    lateinit var billingNavigator: IBillingNavigator
    @Inject
    lateinit var userNavigator: IUserNavigator
    @Inject
    lateinit var addToPhotoLineUseCases: IAddToPhotoLineUseCases

    /**
     * Reads all three injected fields, so it works only after onAttach has run the injection.
     */
    override fun initPresenter() = AddToPhotoLinePresenter(billingNavigator, userNavigator, addToPhotoLineUseCases)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_to_photoline_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // view is non-null here because onViewCreated follows the inflation in onCreateView. The
        // presenter?. call means a click is ignored when no presenter exists.
        this.view!!.findViewById<Button>(R.id.button_add_avatar).setOnClickListener {
            presenter?.uploadAvatarPhoto()
        }
        this.view!!.findViewById<Button>(R.id.button_promote_yourself).setOnClickListener {
            presenter?.purchasePhotoline()
        }
        initPhotoLine()
    }

    /**
     * Backing value for viewState. It stays UNSET until the presenter assigns a state. Only the
     * setter updates it, and the getter returns it unchanged.
     */
    private var currentViewState = IAddToPhotoLineView.ViewState.UNSET

    /**
     * replace swaps out any fragment already in the container instead of stacking another one.
     * commitAllowingStateLoss lets the commit go through even after the state has been saved, at
     * the risk of the change not being restored.
     */
    private fun initPhotoLine() {
        childFragmentManager
                .beginTransaction()
                .replace(R.id.photo_line_place_container, PhotoLineFragment.create(true), PhotoLineFragment.TAG)
                .commitAllowingStateLoss()
    }

    override var viewState: IAddToPhotoLineView.ViewState
        get() = currentViewState
        set(value) {
            currentViewState = value
            // Only PROMOTE_YOURSELF shows the promote button and price. UNSET and NEED_AVATAR both
            // fall through to else, so assigning NEED_AVATAR hides button_promote_yourself and
            // price_layout and shows button_add_avatar and text_need_avatar.
            when (value) {
                IAddToPhotoLineView.ViewState.PROMOTE_YOURSELF -> {
                    view!!.findViewById<Button>(R.id.button_promote_yourself).visibility = View.VISIBLE
                    view!!.findViewById<LinearLayout>(R.id.price_layout).visibility = View.VISIBLE
                    view!!.findViewById<Button>(R.id.button_add_avatar).visibility = View.GONE
                    view!!.findViewById<TextView>(R.id.text_need_avatar).visibility = View.GONE
                }
                else -> {
                    view!!.findViewById<Button>(R.id.button_promote_yourself).visibility = View.GONE
                    view!!.findViewById<LinearLayout>(R.id.price_layout).visibility = View.GONE
                    view!!.findViewById<Button>(R.id.button_add_avatar).visibility = View.VISIBLE
                    view!!.findViewById<TextView>(R.id.text_need_avatar).visibility = View.VISIBLE
                }
            }
        }

    /**
     * Draws the avatar cropped to a circle. view!! throws if this is called before the view is
     * created or after it is destroyed.
     */
    override fun showUser(user: User) {
        val imgAvatar = view!!.findViewById<ImageView>(R.id.img_avatar)
        imgAvatar.showMiddleUserAva(user, ShapeProvider.CIRCLE)
    }

    override fun setHeaderText(text: String) {
        view!!.findViewById<TextView>(R.id.text_header).text = text
    }

    override fun setDescriptionText(text: String) {
        view!!.findViewById<TextView>(R.id.text_description).text = text
    }

    override fun setPromoteButtonText(text: String) {
        view!!.findViewById<Button>(R.id.button_promote_yourself).text = text
    }

    override fun setPromotePriceText(text: String) {
        view!!.findViewById<TextView>(R.id.text_price).text = text
    }

    override fun setAddAvatarButtonText(text: String) {
        view!!.findViewById<Button>(R.id.button_add_avatar).text = text
    }

    override fun setNeedAvatarText(text: String) {
        view!!.findViewById<TextView>(R.id.text_need_avatar).text = text
    }

    /**
     * Dismisses the bottom sheet in response to the presenter's close request.
     */
    override fun close() {
        dismiss()
    }
}
