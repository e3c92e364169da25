/*
 * Provides a generic base dialog with a positive and a negative button whose labels, visibility
 * and enabled state are set through chained setters before it is shown. The setters write into the
 * dialog arguments, and onViewCreated reads them back with defaults to configure both buttons; the
 * click actions are kept only in fields. A click dismisses the dialog, runs the matching action
 * and pushes true or false into a processor, which result exposes as a Maybe of the first choice.
 * Destroying the view completes the processor, so result finishes empty when no button was
 * pressed.
 */
package drug.vokrug.uikit.dialog

import android.view.View
import android.widget.Button
import drug.vokrug.uikit.R
import io.reactivex.Maybe
import io.reactivex.processors.PublishProcessor

/**
 * T is the concrete subclass, so every setter can return this cast to T and chained calls keep the
 * subclass type.
 */
abstract class DoubleChoiceDialog<T : DoubleChoiceDialog<T>> : CustomDialog<T>(), View.OnClickListener {

    private var positiveAction: (() -> Unit)? = null
    /**
     * These non-null text fields get their defaults in init and are replaced with the argument
     * values in onViewCreated.
     */
    protected var positiveBtnText: CharSequence
    protected var positiveBtn: Button? = null
    private var positiveBtnVisible: Boolean = false
    private var positiveBtnEnabled: Boolean = false

    private var negativeAction: (() -> Unit)? = null
    protected var negativeBtnText: CharSequence
    protected var negativeBtn: Button? = null
    private var negativeBtnVisible: Boolean = false
    private var negativeBtnEnabled: Boolean = false

    /**
     * A PublishProcessor replays nothing, so a caller must subscribe to result before a button is
     * clicked in order to receive the choice.
     */
    private val actionProcessor: PublishProcessor<Boolean> = PublishProcessor.create()

    val result: Maybe<Boolean>
        get() = actionProcessor.firstElement()

    init {
        positiveBtnText = POSITIVE_TEXT_DEFAULT
        negativeBtnText = NEGATIVE_TEXT_DEFAULT
        positiveBtnVisible = POSITIVE_VISIBLE_DEFAULT
        negativeBtnVisible = NEGATIVE_VISIBLE_DEFAULT
        positiveBtnEnabled = POSITIVE_ENABLED_DEFAULT
        negativeBtnEnabled = NEGATIVE_ENABLED_DEFAULT
    }

    override fun onViewCreated(view: View?) {
        super.onViewCreated(view)

        // Bundle.getCharSequence returns the default both for a missing key and for a stored null,
        // so setPositiveText(null) leaves the label empty.
        positiveBtnText = dialogArguments().getCharSequence(POSITIVE_TEXT, POSITIVE_TEXT_DEFAULT)
        negativeBtnText = dialogArguments().getCharSequence(NEGATIVE_TEXT, NEGATIVE_TEXT_DEFAULT)
        positiveBtnVisible = dialogArguments().getBoolean(POSITIVE_VISIBLE, POSITIVE_VISIBLE_DEFAULT)
        negativeBtnVisible = dialogArguments().getBoolean(NEGATIVE_VISIBLE, NEGATIVE_VISIBLE_DEFAULT)
        positiveBtnEnabled = dialogArguments().getBoolean(POSITIVE_ENABLED, POSITIVE_ENABLED_DEFAULT)
        negativeBtnEnabled = dialogArguments().getBoolean(NEGATIVE_ENABLED, NEGATIVE_ENABLED_DEFAULT)

        positiveBtn = view?.findViewById(R.id.positive)
        positiveBtn?.text = positiveBtnText
        // A button is shown only when its visible flag is set and its text is non-empty. Because
        // the default text is empty, both buttons stay hidden until text is supplied; for example,
        // setPositiveText("OK") alone makes the positive button appear.
        positiveBtn?.visibility = if (positiveBtnVisible && positiveBtnText.isNotEmpty()) View.VISIBLE else View.GONE
        positiveBtn?.isEnabled = positiveBtnEnabled
        positiveBtn?.setOnClickListener(this)

        negativeBtn = view?.findViewById(R.id.negative)
        negativeBtn?.text = negativeBtnText
        negativeBtn?.visibility = if (negativeBtnVisible && negativeBtnText.isNotEmpty()) View.VISIBLE else View.GONE
        negativeBtn?.isEnabled = negativeBtnEnabled
        negativeBtn?.setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        actionProcessor.onComplete()
    }

    /**
     * Dismissal comes before the callbacks, and dismissAllowingStateLoss lets it proceed even
     * after the host's state has been saved.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.positive -> {
                dismissAllowingStateLoss()
                onPositiveClicked()
            }
            R.id.negative -> {
                dismissAllowingStateLoss()
                onNegativeClicked()
            }
        }
    }

    /**
     * An override that does not call super skips both the stored action and the emission to
     * result.
     */
    protected open fun onPositiveClicked() {
        if (positiveAction != null) positiveAction!!.invoke()
        actionProcessor.onNext(true)
    }

    protected open fun onNegativeClicked() {
        if (negativeAction != null) negativeAction!!.invoke()
        actionProcessor.onNext(false)
    }

    fun setPositiveText(text: CharSequence?): T {
        dialogArguments().putCharSequence(POSITIVE_TEXT, text)
        return this as T
    }

    fun setNegativeText(text: CharSequence?): T {
        dialogArguments().putCharSequence(NEGATIVE_TEXT, text)
        return this as T
    }

    fun setPositiveVisible(isVisible: Boolean): T {
        dialogArguments().putBoolean(POSITIVE_VISIBLE, isVisible)
        return this as T
    }

    fun setNegativeVisible(isVisible: Boolean): T {
        dialogArguments().putBoolean(NEGATIVE_VISIBLE, isVisible)
        return this as T
    }

    fun setPositiveEnabled(enabled: Boolean): T {
        dialogArguments().putBoolean(POSITIVE_ENABLED, enabled)
        return this as T
    }

    fun setNegativeEnabled(enabled: Boolean): T {
        dialogArguments().putBoolean(NEGATIVE_ENABLED, enabled)
        return this as T
    }

    fun setPositiveAction(action: Runnable): T {
        positiveAction = { action.run() }
        return this as T
    }

    fun setPositiveAction(action: () -> Unit): T {
        positiveAction = action
        return this as T
    }

    /**
     * The Runnable overloads wrap the call in a lambda, and a null Runnable here becomes a lambda
     * that does nothing.
     */
    fun setNegativeAction(action: Runnable?): T {
        negativeAction = { if (action != null) action.run() }
        return this as T
    }

    fun setNegativeAction(action: () -> Unit): T {
        negativeAction = action
        return this as T
    }

    companion object {

        private val NEGATIVE_ENABLED = "negativeEnabled"
        private val NEGATIVE_ENABLED_DEFAULT = true
        private val NEGATIVE_TEXT = "negativeText"
        private val NEGATIVE_TEXT_DEFAULT = ""
        private val NEGATIVE_VISIBLE = "negativeVisible"
        private val NEGATIVE_VISIBLE_DEFAULT = true
        private val POSITIVE_ENABLED = "positiveEnabled"
        private val POSITIVE_ENABLED_DEFAULT = true
        private val POSITIVE_TEXT = "positiveText"
        private val POSITIVE_TEXT_DEFAULT = ""
        private val POSITIVE_VISIBLE = "positiveVisible"
        private val POSITIVE_VISIBLE_DEFAULT = true
    }
}
