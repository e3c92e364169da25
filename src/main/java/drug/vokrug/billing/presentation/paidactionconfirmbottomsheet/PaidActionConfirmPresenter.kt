/*
 * Holds the values the sheet parsed from its arguments and turns them into screen content. onStart
 * pushes the cost and confirm texts to the attached view. loadImage is called by the sheet once
 * its layout exists, and it chooses by type between a bundled Lottie animation and a gift image
 * loaded from the server.
 */
package drug.vokrug.billing.presentation.paidactionconfirmbottomsheet

import android.animation.ValueAnimator
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView

import com.airbnb.lottie.LottieAnimationView

import drug.vokrug.R
import drug.vokrug.billing.presentation.paidactionconfirmbottomsheet.PaidActionConfirmBottomSheet.Type.PRESENT_BS
import drug.vokrug.billing.presentation.paidactionconfirmbottomsheet.PaidActionConfirmBottomSheet.Type.STREAM_VOTE
import drug.vokrug.billing.presentation.paidactionconfirmbottomsheet.PaidActionConfirmBottomSheet.Type.SUPER_LIKE
import drug.vokrug.billing.presentation.paidactionconfirmbottomsheet.PaidActionConfirmBottomSheet.Type.VOTE
import drug.vokrug.clean.base.presentation.BaseCleanPresenter
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

class PaidActionConfirmPresenter(
        private val type: PaidActionConfirmBottomSheet.Type,
        private val costText: String,
        private val confirmText: String,
        private val iconId: Long
    ) : BaseCleanPresenter<IContract.IView>(),
        IContract.IPresenter {

    override fun onStart() {
        super.onStart()
        // The null-safe calls do nothing while no view is attached.
        view?.setCostText(costText)
        view?.setConfirmText(confirmText)
    }

    override fun loadImage(imageView: ImageView, animationView: LottieAnimationView) {
        // The three vote-like types hide the static image and show an animation. PRESENT_BS leaves
        // the animation view untouched and fills the image view instead.
        when (type) {
            STREAM_VOTE -> {
                imageView.setVisibility(View.GONE)
                animationView.setAnimation(R.raw.anim_vote_up_blue)
                animationView.setVisibility(View.VISIBLE)
            }
            VOTE -> {
                imageView.setVisibility(View.GONE)
                animationView.setAnimation(R.raw.anim_vote_up_green)
                animationView.setVisibility(View.VISIBLE)
            }
            SUPER_LIKE -> {
                imageView.setVisibility(View.GONE)
                animationView.setAnimation(R.raw.anim_super_like)
                animationView.setVisibility(View.VISIBLE)
                // Only the super-like animation is told to loop; the other types keep whatever
                // repeat settings the layout or the library default gives them.
                animationView.setRepeatCount(ValueAnimator.INFINITE)
                animationView.setRepeatMode(ValueAnimator.RESTART)
            }
            PRESENT_BS -> {
                // A bundled loader bitmap is decoded on the calling thread and serves as the
                // placeholder while the gift image loads.
                val bitmap = BitmapFactory.decodeResource(imageView.getResources(), R.drawable.loader_new)
                // The big gift reference is built from iconId, which is 0 when no image id was
                // supplied.
                imageView.showServerImage(ImageType.GIFT.getBigRef(iconId), ShapeProvider.ORIGINAL, BitmapDrawable(imageView.getResources(), bitmap))
            }
        }
    }
}
