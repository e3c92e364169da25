/*
 * Shows a paid text-to-speech message from a stream viewer as an animated overlay with the
 * sender's avatar, user info, diamond amount and a scrolling message line. The fragment hides
 * itself once its view exists. In onStart it follows the view model's state on the main thread and
 * shows or hides itself with fragment transactions when isTtsShown disagrees with isHidden.
 * Showing chains three steps: the avatar bounces in, then the photo loads and the info fades in,
 * then the countdown plays. Hiding plays the animations in reverse and resets the scroll before
 * the final hide transaction.
 */
package drug.vokrug.video.presentation.paid

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView

import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.scrollToLeftIfNeed
import drug.vokrug.uikit.visibleScaleAndBounceAnimate
import drug.vokrug.uikit.visibleScaleAndFadeAnimate
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.video.R
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator

import io.reactivex.android.schedulers.AndroidSchedulers

import javax.inject.Inject

class VideoStreamTtsPaidFragment: DaggerBaseFragment<IVideoStreamTtsPaidFragmentViewModel>() {

    companion object {
        const val TAG = "VideoStreamTTSPaidFragment"
        const val BUNDLE_STREAM_ID = "BUNDLE_STREAM_ID"
        const val BUNDLE_IS_FOR_STREAMER = "BUNDLE_IS_FOR_STREAMER"

        /**
         * Puts the stream id and streamer flag into the arguments bundle under the companion keys.
         */
        fun create(streamId: Long, isForStreamer: Boolean): VideoStreamTtsPaidFragment {
            val fragment = VideoStreamTtsPaidFragment()
            val args = Bundle()
            args.putLong(BUNDLE_STREAM_ID, streamId)
            args.putBoolean(BUNDLE_IS_FOR_STREAMER, isForStreamer)
            fragment.arguments = args
            return fragment
        }

        /**
         * Time in milliseconds handed to scrollToLeftIfNeed when the state asks the message to
         * scroll.
         */
        const val MARQUEE_DURATION = 4000L
    }

    @Inject
    lateinit var videoStreamNavigator: IVideoStreamNavigator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.video_stream_tts_paid_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starting hidden is what lets the first state with isTtsShown true pass the isHidden
        // check in onStart and run showTts. commitAllowingStateLoss lets the transaction go
        // through even after the state has been saved.
        if(!isHidden) {
            requireFragmentManager()
                .beginTransaction()
                .hide(this)
                .commitAllowingStateLoss()
        }
        requireView().findViewById<ConstraintLayout>(R.id.root).setOnClickListener { viewModel.onClickTts() }
        // Returning false leaves the touch to the scroll view, so the user can still drag the
        // text. Each finger lift also asks the view model to lengthen the message.
        requireView().findViewById<HorizontalScrollView>(R.id.scrollView).setOnTouchListener { _, event ->
            when(event.action) {
                MotionEvent.ACTION_UP -> {
                    viewModel.increaseTtsDuration() }
            }
            return@setOnTouchListener false
        }
        requireView().findViewById<ImageView>(R.id.avatar).setOnClickListener { viewModel.showProfile() }
    }

    override fun onStart() {
        super.onStart()

        // The subscription goes into onStartSubscription, and errors are passed to
        // handleThrowable.
        viewModel.ttsPaidStateFlow
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState ->

                requireView().findViewById<LottieAnimationView>(R.id.tts_countdown_anim).visibility = viewState.countdownTimerVisibility

                // Comparing against isHidden limits showTts to hidden-to-shown changes, so a
                // repeated shown state does not restart the entry animations.
                if(viewState.isTtsShown && isHidden) {
                    showTts(viewState)
                }
                if(!viewState.isTtsShown && !isHidden) {
                    hideTts()
                }
                if(viewState.isMarqueeStart) {
                    requireView().findViewById<TextView>(R.id.message_text).scrollToLeftIfNeed(
                        MARQUEE_DURATION
                    )
                }
                requireView().findViewById<LottieAnimationView>(R.id.tts_countdown_anim).visibility = viewState.countdownTimerVisibility
                requireView().findViewById<LottieAnimationView>(R.id.tts_playing_anim).visibility = viewState.playSoundAnimationVisibility

            },{
                handleThrowable(it)
            }).storeToComposite(onStartSubscription)
    }

    /**
     * The show transaction comes first so the views are on screen before their content is filled
     * and animated.
     */
    private fun showTts(viewState: TtsPaidViewState) {

        requireFragmentManager()
            .beginTransaction()
            .show(this)
            .commitAllowingStateLoss()

        requireView().findViewById<AppCompatTextView>(R.id.message_text).text = viewState.text

        val interpolator = AccelerateInterpolator()

        requireView().findViewById<View>(R.id.avatar).visibleScaleAndBounceAnimate(
            View.VISIBLE,
            bounceRation = 1.25f,
            scaleDuration = 300L,
            interpolator = interpolator
        ) {

            // This runs in the avatar's end callback, by which time the fragment view may be gone,
            // hence the null-safe view lookups. A missing photo id becomes 0 and a missing nick
            // becomes an empty string.
            view?.findViewById<ImageView>(R.id.avatar)?.showSmallUserAva(
                photoId = viewState.userPhotoId ?: 0L,
                userNick = viewState.nick?.toString() ?: "",
                shape = ShapeProvider.CIRCLE
            )

            view?.findViewById<ConstraintLayout>(R.id.info_wrapper)?.visibleScaleAndFadeAnimate(
                View.VISIBLE
            ) {
                // The countdown starts only after both the avatar and the info block have finished
                // appearing.
                view?.findViewById<LottieAnimationView>(R.id.tts_countdown_anim)?.playAnimation()
            }
        }
        // The stroke ring bounces in alongside the avatar with the same settings but its own
        // interpolator.
        val interpolator2 = AccelerateInterpolator()
        requireView().findViewById<View>(R.id.avatar_stroke).visibleScaleAndBounceAnimate(
            visibility = View.VISIBLE,
            bounceRation = 1.25f,
            scaleDuration = 300L,
            interpolator = interpolator2
        )

        // A null nick is shown as an empty SpannableString.
        requireView().findViewById<UserInfoView>(R.id.user_info).setUser(
            userName = viewState.nick ?: SpannableString(""),
            userAge = viewState.userAge,
            userSex = viewState.userSex,
            isVip = viewState.isVip,
            color = viewState.colorNick,
            isUsual = viewState.isUsual,
            isOfficialCheck = viewState.isOfficialCheck
        )
        requireView().findViewById<TextView>(R.id.diamond_amount_text).text = viewState.diamondAmount
    }

    private fun hideTts() {
        // Like onStart, this acts only while the fragment is visible.
        if(!isHidden) {
            val interpolator = AccelerateInterpolator()
            requireView().findViewById<View>(R.id.avatar).visibleScaleAndBounceAnimate(
                visibility = View.INVISIBLE,
                bounceRation = 1.4f,
                scaleDuration = 300L,
                interpolator = interpolator
            ) {
                view?.findViewById<ConstraintLayout>(R.id.info_wrapper)?.visibleScaleAndFadeAnimate(
                    visibility = View.INVISIBLE
                ) {
                    // Moving the text back to x 0 and scrolling to the origin makes the next
                    // message start from the left edge.
                    view?.findViewById<AppCompatTextView>(R.id.message_text)?.x =
                        0f
                    view?.findViewById<HorizontalScrollView>(R.id.scrollView)
                        ?.scrollTo(0, 0)
                    // The fragment is hidden only after both the avatar and the info block have
                    // gone invisible, so the exit animation is visible to the end.
                    fragmentManager?.beginTransaction()?.hide(this)?.commitAllowingStateLoss()
                }
            }
            val interpolator2 = AccelerateInterpolator()
            requireView().findViewById<View>(R.id.avatar_stroke).visibleScaleAndBounceAnimate(
                visibility = View.INVISIBLE,
                bounceRation = 1.4f,
                scaleDuration = 300L,
                interpolator = interpolator2
            )
        }
    }

}
