/*
 * Declares the view and presenter contract for the paid-action confirmation sheet: the presenter
 * pushes both texts and fills whichever icon view fits the type.
 */
package drug.vokrug.billing.presentation.paidactionconfirmbottomsheet

import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView

import drug.vokrug.clean.base.presentation.CleanView

interface IContract {

    interface IView : CleanView {
        fun setCostText(text: String)
        fun setConfirmText(text: String)
        fun setAnimator(animator: PaidActionConfirmBottomSheet.ImageAnimator)
    }

    interface IPresenter {
        fun loadImage(imageView: ImageView, animationView: LottieAnimationView)
    }
}
