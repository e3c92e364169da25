/*
 * A compound view that inflates a fixed layout into itself and can show an image, a Lottie
 * animation, an icon and a text label, each set from XML attributes. All attributes are read once
 * in init, and a part is touched only when its value differs from its sentinel default. After
 * construction, callers can change the text, toggle text and icon visibility, and start or reset
 * the animation.
 */
package drug.vokrug.uikit

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable

import drug.vokrug.setTextAndHideIfEmpty

class StreamActionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    /**
     * These start at the sentinels, so with null attrs none of the init branches below change any
     * child.
     */
    private var imageRes: Int = PARAMS_DEFAULT_IMAGE_RES
    private var lottieRes: Int = PARAMS_DEFAULT_LOTTIE_RES
    private var iconRes: Int = PARAMS_DEFAULT_ICON_RES
    private var text: String = PARAMS_DEFAULT_TEXT
    private var lottieLoop: Boolean = PARAMS_DEFAULT_LOTTIE_LOOP
    private var lottieAutoPlay: Boolean = PARAMS_DEFAULT_LOTTIE_AUTO_PLAY

    private val image: ImageView
    private val lottieView: LottieAnimationView
    private val textView: TextView
    private val icon: ImageView

    /**
     * Every value is copied out before recycle(), because the TypedArray must not be read after it
     * is recycled.
     */
    init {
        attrs?.let {
            val typedArray: TypedArray = context.obtainStyledAttributes(it,
                R.styleable.StreamActionItemView)

            imageRes = typedArray.getResourceId(R.styleable.StreamActionItemView_srcImage, PARAMS_DEFAULT_IMAGE_RES)
            lottieRes = typedArray.getResourceId(R.styleable.StreamActionItemView_lottie_rawRes, PARAMS_DEFAULT_LOTTIE_RES)
            lottieLoop = typedArray.getBoolean(R.styleable.StreamActionItemView_lottie_loop, PARAMS_DEFAULT_LOTTIE_LOOP)
            lottieAutoPlay = typedArray.getBoolean(R.styleable.StreamActionItemView_lottie_autoPlay, PARAMS_DEFAULT_LOTTIE_AUTO_PLAY)
            iconRes = typedArray.getResourceId(R.styleable.StreamActionItemView_srcIcon, PARAMS_DEFAULT_ICON_RES)
            text = typedArray.getString(R.styleable.StreamActionItemView_text) ?: PARAMS_DEFAULT_TEXT

            typedArray.recycle()
        }
        // With this view as root, the inflated children attach directly to this FrameLayout. The
        // lookups below search that tree.
        val view = LayoutInflater.from(context).inflate(R.layout.view_stream_action_item, this)
        image = view.findViewById(R.id.image)
        lottieView = view.findViewById(R.id.lottie_view)
        textView = view.findViewById(R.id.text)
        icon = view.findViewById(R.id.icon)

        if (imageRes != PARAMS_DEFAULT_IMAGE_RES) {
            image.setImageResource(imageRes)
            image.visibility = View.VISIBLE
        }
        // The view becomes visible as soon as an animation resource is given, whether or not it
        // plays.
        if (lottieRes != PARAMS_DEFAULT_LOTTIE_RES) {
            lottieView.visibility = View.VISIBLE
            lottieView.setAnimation(lottieRes)
            // Looping sets infinite repeats. Otherwise zero repeats plays the animation once.
            if (lottieLoop) {
                lottieView.repeatCount = LottieDrawable.INFINITE
            } else if (!lottieLoop) {
                lottieView.repeatCount = 0
            }

            // Without autoPlay the animation stays idle until playAnimation is called.
            if (lottieAutoPlay) {
                lottieView.playAnimation()
            }
        }
        if (iconRes != PARAMS_DEFAULT_ICON_RES) {
            icon.setImageResource(iconRes)
            icon.visibility = View.VISIBLE
        }
        // The label is shown only when the attribute gave a text that differs from the default.
        if (text != PARAMS_DEFAULT_TEXT) {
            textView.visibility = View.VISIBLE
            textView.text = text
        }
        if (text != PARAMS_DEFAULT_TEXT) {
            // Если указаны текст и иконка, то выравниваем текст по началу, иначе по центру
            if (iconRes != PARAMS_DEFAULT_ICON_RES) {
                // This converts 3 dp to pixels with rounding. At density 2.0 it gives (6 +
                // 0.5).toInt() = 6, and at density 1.5 it gives (4.5 + 0.5).toInt() = 5.
                val dp3 = (3 * resources.displayMetrics.density + 0.5f).toInt() // Небольшой отступ от иконки для текста
                // The cast needs the text view's parent in the layout to be a LinearLayout, or it
                // throws ClassCastException.
                val params = textView.layoutParams as LinearLayout.LayoutParams
                params.setMargins(dp3, 0, 0, 0)
                textView.layoutParams = params
                textView.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            } else {
                textView.textAlignment = View.TEXT_ALIGNMENT_CENTER
            }
        }
    }

    /**
     * The update is skipped when the shown text already equals the new value. Otherwise
     * setTextAndHideIfEmpty applies it.
     */
    fun setText(text: String) {
        if (text != textView.text.toString()) {
            textView.setTextAndHideIfEmpty(text)
        }
    }

    fun setTextVisibility(visibility: Int) {
        textView.visibility = visibility
    }

    fun setIconVisibility(visibility: Int) {
        icon.visibility = visibility
    }

    fun playAnimation() {
        lottieView.playAnimation()
    }

    /**
     * Stops playback and rewinds progress to the first frame, so the view is left showing that
     * frame.
     */
    fun cancelAnimation() {
        lottieView.cancelAnimation()
        lottieView.progress = 0f
    }

    companion object {
        /**
         * Sentinels that mark an attribute as absent. The init block compares against them to
         * decide what to apply.
         */
        private const val PARAMS_DEFAULT_IMAGE_RES = -1
        private const val PARAMS_DEFAULT_LOTTIE_RES = -1
        private const val PARAMS_DEFAULT_LOTTIE_LOOP = false
        private const val PARAMS_DEFAULT_LOTTIE_AUTO_PLAY = false
        private const val PARAMS_DEFAULT_ICON_RES = -1
        private const val PARAMS_DEFAULT_TEXT = ""
    }
}
