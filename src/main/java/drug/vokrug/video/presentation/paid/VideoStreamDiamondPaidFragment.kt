/*
 * Shows a paid diamond gift overlay for a video stream and hides it again. In onStart it
 * subscribes to the view model's state stream on the UI thread. A state that needs a gift is drawn
 * by showDiamondGift. Any other state calls hideDiamondGift, which asks the view model for the
 * next gift once the overlay is gone. Both subscriptions are stored in onStartSubscription. A gift
 * is drawn from its Lottie animation when the state allows it, otherwise from a server image, and
 * only that image path starts the dots once the circle animation is far enough along.
 */
package drug.vokrug.video.presentation.paid

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.lottie.LottieAnimationView
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.visibleFadeAnimate
import drug.vokrug.uikit.visibleScaleAndBounceAnimate
import drug.vokrug.uikit.visibleScaleAndFadeAnimate
import drug.vokrug.uikit.widget.animationview.UserInfoStripAnimView
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator
import io.reactivex.schedulers.Schedulers
import java.io.FileInputStream
import javax.inject.Inject

class VideoStreamDiamondPaidFragment : DaggerBaseFragment<IVideoStreamDiamondPaidFragmentViewModel>() {

    companion object {
        const val TAG = "VideoStreamDiamondPaidFragment"

        private const val BUNDLE_IS_FOR_STREAMER = "BUNDLE_IS_FOR_STREAMER"

        const val BUNDLE_STREAM_ID = "BUNDLE_STREAM_ID"

        // процент прогресса анимации круга, после которого показываются точки
        private const val TIME_TO_SHOW_DOTS = 30

        /**
         * The stream id and the streamer flag travel in the fragment arguments, so Android
         * restores them when it recreates the fragment.
         */
        fun create(streamId: Long, isForStreamer: Boolean): VideoStreamDiamondPaidFragment {
            val diamondPaidFragment = VideoStreamDiamondPaidFragment()

            val bundle = Bundle()
            bundle.putLong(BUNDLE_STREAM_ID, streamId)
            bundle.putBoolean(BUNDLE_IS_FOR_STREAMER, isForStreamer)
            diamondPaidFragment.arguments = bundle
            return diamondPaidFragment
        }
    }

    @Inject
    lateinit var navigator: IVideoStreamNavigator

    // The state currently on screen, so a replay of it after the fragment restarts is not shown again.
    private var lastShownState: DiamondPaidViewState? = null

    /**
     * A missing arguments bundle or a missing key yields true. showDiamondGift reads the same key
     * with a default of false, so it plays the sound only when the key is present and true.
     */
    private val isForStreamer: Boolean
        get() = arguments?.getBoolean(BUNDLE_IS_FOR_STREAMER, true) != false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A new view starts empty, so clearing this lets the next emission be drawn even if it is
        // the same object shown on the previous view.
        lastShownState = null
        return inflater.inflate(R.layout.video_stream_diamond_paid_fragment_item, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("DD", "diamond paid fragment $this $viewModel ${viewModel.streamIdForTest}")
    }

    override fun onStart() {
        super.onStart()
        viewModel.diamondPaidStateFlow
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                if (it.needShowGift) {
                    // The check is by identity: an equal but distinct state object is drawn again,
                    // and only the very same instance is skipped.
                    if (it !== lastShownState) {
                        lastShownState = it
                        showDiamondGift(it)
                    }
                } else {
                    hideDiamondGift()
                }
            }, {
                handleThrowable(it)
            })
            .storeToComposite(onStartSubscription)
        viewModel.showUserInfo()
            .observeOn(UIScheduler.uiThread())
            .subscribe({
                // requireActivity throws if the fragment is detached. This subscription only runs
                // between onStart and the disposal of onStartSubscription.
                navigator.showUserInfo(requireActivity(), it.userId, it.streamId, it.statSource)
            }, {
                handleThrowable(it)
            })
            .storeToComposite(onStartSubscription)
    }

    private fun showDiamondGift(state: DiamondPaidViewState) {
        // The hide animation may leave the root faded or scaled, so visibility, alpha and scale
        // are restored before anything is drawn.
        val root = requireView().findViewById(R.id.root) as FrameLayout
        root.visibility = View.VISIBLE
        root.alpha = 1f
        root.scaleX = 1f
        root.scaleY = 1f
        // The dots are hidden and old update listeners are removed so that a listener from an
        // earlier gift does not stack with a new one or show dots early.
        requireView().findViewById<LottieAnimationView>(R.id.dots_animation_view).visibility = View.GONE
        requireView().findViewById<LottieAnimationView>(R.id.circle_animation_view).removeAllUpdateListeners()
        val giftId = state.giftId
        if (state.showAnimatedGift) {
            requireView().findViewById<ImageView>(R.id.gift_image).visibility = View.GONE
            // Any animation still playing is stopped before a new source is loaded into the same
            // view.
            requireView().findViewById<LottieAnimationView>(R.id.gift_animation).cancelAnimation()
            try {
                requireView().findViewById<LottieAnimationView>(R.id.gift_animation).setAnimation(
                    state.animation?.let { FileInputStream(it) },
                    state.animationCacheKey
                )
                requireView().findViewById<View>(R.id.gift_animation).visibleScaleAndBounceAnimate()
                Log.i("TEST_ANIMATED_GIFT", "playAnimation")
                requireView().findViewById<LottieAnimationView>(R.id.gift_animation).playAnimation()
            } catch (e: OutOfMemoryError) {
                showDiamondGiftWithoutAnimation(giftId)
            }
        } else {
            showDiamondGiftWithoutAnimation(giftId)
        }
        requireView().findViewById<View>(R.id.circle_animation_view).visibleFadeAnimate(View.VISIBLE, duration = 125L)
        requireView().findViewById<LottieAnimationView>(R.id.circle_animation_view).playAnimation()
        requireView().findViewById<UserInfoStripAnimView>(R.id.strip_view).setOnClickListener {
            viewModel.onItemClicked(state.user.userId, isForStreamer)
        }
        requireView().findViewById<UserInfoStripAnimView>(R.id.strip_view).show(
            state.user, state.nick, state.vipVisibility, state.sentGiftText
        )
        // The sound plays only when the streamer key is stored and true.
        if (arguments?.getBoolean(BUNDLE_IS_FOR_STREAMER) == true) {
            viewModel.playNewDiamondGiftNotificationSound()
        }
    }

    private fun showDiamondGiftWithoutAnimation(giftId: Long?) {
        requireView().findViewById<LottieAnimationView>(R.id.gift_animation).visibility = View.GONE
        // With no gift id the image view keeps its old content but is still animated in.
        giftId?.let {
            requireView().findViewById<ImageView>(R.id.gift_image).showServerImage(
                ImageType.GIFT.getSmallRef(it),
                ShapeProvider.ORIGINAL
            )
        }
        requireView().findViewById<View>(R.id.gift_image).visibleScaleAndBounceAnimate()
        // animatedValue is the progress from 0 to 1, scaled here to a percent. For example, 0.30
        // gives 30, which meets the threshold of 30 and starts the dots. The isAnimating check
        // stops playAnimation from restarting on every later frame.
        requireView().findViewById<LottieAnimationView>(R.id.circle_animation_view).addAnimatorUpdateListener { valueAnimator ->
            valueAnimator?.animatedValue?.let {
                if (((it as Float) * 100).toInt() >= TIME_TO_SHOW_DOTS) {
                    if (!requireView().findViewById<LottieAnimationView>(R.id.dots_animation_view).isAnimating) {
                        requireView().findViewById<LottieAnimationView>(R.id.dots_animation_view).visibility = View.VISIBLE
                        requireView().findViewById<LottieAnimationView>(R.id.dots_animation_view).playAnimation()
                    }
                }
            }
        }
    }

    private fun hideDiamondGift() {
        val root = requireView().findViewById(R.id.root) as FrameLayout
        // If the overlay is already hidden, the next gift is requested at once. Otherwise the
        // request waits until the fade and scale out has finished.
        if (root.visibility == View.GONE) {
            viewModel.showNextGift()
        } else {
            root.visibleScaleAndFadeAnimate(View.GONE) {
                viewModel.showNextGift()
            }
        }
    }
}
