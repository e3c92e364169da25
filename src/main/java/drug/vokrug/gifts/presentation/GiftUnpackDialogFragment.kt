/*
 * Shows a received gift hidden under a cover, then plays a reveal animation when the cover is
 * tapped. GiftUnpackPresenter drives it from its onStart: it sends the gift id to load the image,
 * sends the message text, and asks for the appear animation on the first start only. A tap on the
 * cover plays the reveal only if at least 300 ms have passed since the view was created. A tap on
 * the button or on the gift image asks the presenter to open the user's profile. The static start
 * method puts the arguments into the bundle that the presenter reads.
 */
package drug.vokrug.gifts.presentation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import drug.vokrug.gifts.R
import drug.vokrug.gifts.presentation.IContractGiftUnpack.IGiftUnpackView
import drug.vokrug.handleThrowable
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider

import kotlinx.android.synthetic.main.gift_unpack_dialog_fragment_layout.*

class GiftUnpackDialogFragment : DaggerBaseCleanDialogFragment<IGiftUnpackView, GiftUnpackPresenter>(), IGiftUnpackView {

    // Holds the time at which the view was created, and the cover's click listener compares
    // against it. It is set at the end of onViewCreated, after the listener is installed.
    private var startTime: Long = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.gift_unpack_dialog_fragment_layout, container)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme)
        // The button and the gift image do the same thing. While presenter is null, a tap on
        // either does nothing.
        positive.setOnClickListener { presenter?.showUser() }
        present_info_image.setOnClickListener { presenter?.showUser() }
        // The gift starts out wrapped, with the content hidden and the cover shown.
        // performPresentAnimation reverses both.
        content.setVisibility(View.GONE)
        cover.setVisibility(View.VISIBLE)
        cover.setOnClickListener {
            //проверяем, что между показом экрана о подарке и анимацией раскрытия подарка прошло время
            // чтоб не спалили фишку
            if (System.currentTimeMillis() - startTime >= 300) {
                performPresentAnimation()
                // The listener is cleared once the animation has run, so the cover opens once; an
                // earlier tap is ignored and the cover can still be tapped.
                cover.setOnClickListener(null)
            }
        }
        // Any tap less than 300 ms after this point is ignored. For example, a tap at 250 ms does
        // nothing, and a tap at 310 ms starts the reveal.
        startTime = System.currentTimeMillis()
    }

    override fun onStart() {
        super.onStart()
        // Makes the window span the full width while its height follows the content. This is
        // applied again on every start.
        dialog?.window?.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
    }

    override fun setGiftId(giftId: Long) {
        // The same reference is used both for the loader request and for showServerImage below.
        val ref = ImageType.GIFT.getBigRef(giftId)
        // Only errors from this subscription are handled, and they go to handleThrowable. The
        // disposable is kept in onStartSubscription so that it can be disposed together with that
        // composite.
        val storeToComposite = IImageLoader.instance.getImage(ref.type, ref.id, ShapeProvider.ORIGINAL)
                .subscribe({}, { handleThrowable(it) })
        storeToComposite.storeToComposite(onStartSubscription)
        present_info_image.showServerImage(
                ref,
                ShapeProvider.ORIGINAL)
    }

    override fun setText(text: SpannableString) {
        // The text view is shown only for non-empty text. When the presenter has no rich text, it
        // passes an empty SpannableString, which hides the view.
        present_info_text.setVisibility(text.length > 0)
        if (text.length > 0) {
            present_info_text.text = text
        }
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen closes the dialog, so it is not shown again when the user returns.
        dismiss()
    }

    // Fades the whole root from transparent to opaque while the cover grows from half to full
    // size. Both run in parallel through playTogether.
    override fun performAppearAnimation() {
        val animation1 = ValueAnimator()
        animation1.setFloatValues(0f, 1f)
        animation1.addUpdateListener { animation -> val value = animation.animatedValue as Float; root?.alpha = value }

        val animation2 = ValueAnimator()
        animation2.setFloatValues(0.5f, 1f)
        animation2.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            cover?.scaleX = value
            cover?.scaleY = value
        }

        playTogether(animation1, animation2)
    }

    private fun performPresentAnimation() {
        content.setVisibility(View.VISIBLE)
        // The starting scale matches the first value of animation1, so the content does not jump
        // on the first frame.
        content.scaleX = 0.5f
        content.scaleY = 0.5f

        val animation1 = ValueAnimator()
        animation1.setFloatValues(0.5f, 1f)
        animation1.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            content.scaleX = value
            content.scaleY = value
        }

        val animation2 = ValueAnimator()
        animation2.setFloatValues(1f, 2f)
        animation2.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            cover.scaleX = value
            cover.scaleY = value
            // The cover fades as it grows. At a scale of 1 its alpha is 1, at 1.5 it is 0.5, and
            // at 2 it is 0.
            cover.alpha = 2 - value
        }
        animation2.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // When the animation ends, the cover is already fully transparent. Setting it to
                // GONE takes it out of the layout completely.
                cover.setVisibility(View.GONE)
            }

            override fun onAnimationCancel(animation: Animator) {

            }

            override fun onAnimationRepeat(animation: Animator) {

            }
        })

        playTogether(animation1, animation2)
    }

    // Runs all the given animators in parallel for APPEAR_DURATION milliseconds with an
    // ease-in-out curve. The duration set on the AnimatorSet applies to every child animator.
    private fun playTogether(vararg animators: Animator) {
        val set = AnimatorSet()
        set.playTogether(*animators)
        set.duration = APPEAR_DURATION.toLong()
        set.interpolator = AccelerateDecelerateInterpolator()
        set.start()
    }

    companion object {

        private const val APPEAR_DURATION = 300
        private const val TAG = "GiftUnpackDialogFragment"
        /**
         * These keys are read back from the fragment bundle by GiftUnpackPresenter.
         */
        const val GIFT_ID = "giftId"
        const val MESSAGE = "message"
        const val USER_ID = "userId"

        @JvmStatic
        fun start(activity: androidx.fragment.app.FragmentActivity, giftId: Long, message: String, userId: Long) {
            // Creates the dialog, stores the gift id, message and user id in its arguments, and
            // shows it under TAG.
            val dialog = GiftUnpackDialogFragment()
            val bundle = Bundle()
            bundle.putLong(GiftUnpackDialogFragment.GIFT_ID, giftId)
            bundle.putString(GiftUnpackDialogFragment.MESSAGE, message)
            bundle.putLong(GiftUnpackDialogFragment.USER_ID, userId)
            dialog.setArguments(bundle)
            dialog.show(activity.supportFragmentManager, TAG)
        }
    }
}
