/*
 * Provides the base for the app's dialogs: a DialogFragment that builds an AlertDialog around a
 * subclass-supplied layout. Configuration such as the caption lives in the arguments bundle, and
 * setters return the concrete subclass type for chaining. onCreateDialog inflates the layout, lets
 * onViewCreated bind the views, and then applies the styling. show adds the fragment under a tag
 * and can skip showing if one with that tag already exists.
 */
package drug.vokrug.uikit.dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import drug.vokrug.uikit.R
import io.reactivex.disposables.CompositeDisposable

/**
 * T is the concrete subclass, so the unchecked casts in the setters return the caller's own type.
 */
abstract class CustomDialog<T : CustomDialog<T>> : DialogFragment() {

    protected val lifecycleActivity get() = activity
    protected var caption: TextView? = null
    protected var root: View? = null
    /**
     * These subscriptions are disposed in onDestroy.
     */
    protected var subscriptions = CompositeDisposable()
    private var captionValue: CharSequence = ""
    private var dismissAction: (() -> Unit)? = null

    open val style: Int = R.style.Dialog
    protected abstract val layout: Int
    open val needCanceledOnTouchOutside = false
    open val needRetainInstance = true

    /**
     * This is called from onCreateDialog with the freshly inflated root. Subclasses call super
     * first, then bind their own views.
     */
    protected open fun onViewCreated(view: View?) {
        arguments?.let {
            captionValue = it.getCharSequence(CAPTION, CAPTION_DEFAULT)
        }
        caption = view?.findViewById(R.id.caption)
        if (captionValue.isNotEmpty()) {
            caption?.text = captionValue
            caption?.visibility = View.VISIBLE
        } else {
            caption?.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = needRetainInstance
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast requires the fragment to be attached to an activity when the dialog is created.
        val ctx = lifecycleActivity as Context
        val dialog = AlertDialog.Builder(ctx, style).create()

        // The layout is inflated without a parent, and the AlertDialog hosts it through setView.
        root = LayoutInflater.from(ctx).inflate(layout, null)
        onViewCreated(root)
        setStyle(STYLE_NO_FRAME, style)

        dialog.setView(root)
        dialog.setCanceledOnTouchOutside(needCanceledOnTouchOutside)
        dialog.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return dialog
    }

    override fun onDestroy() {
        super.onDestroy()
        subscriptions.dispose()
    }

    /**
     * The bundle is created on demand so that the setters can store values before the dialog is
     * shown.
     */
    protected fun dialogArguments() = arguments ?: Bundle().also { arguments = it }

    fun show(activity: FragmentActivity?, forbidDuplicate: Boolean, tag: String?) {
        if (activity == null) {
            return
        }

        // A null or empty tag falls back to the class's simple name, for example
        // "ConfirmDialogVertical".
        val dialogTag = if (tag.isNullOrEmpty()) javaClass.simpleName else tag
        val fragmentManager = activity.supportFragmentManager
        // With forbidDuplicate set, nothing is added if a fragment with the same tag is already
        // present.
        if (!forbidDuplicate || fragmentManager.findFragmentByTag(dialogTag) == null) {
            val transaction = fragmentManager.beginTransaction()
            transaction.add(this, dialogTag)
            // Committing this way does not throw when the activity state has already been saved.
            transaction.commitAllowingStateLoss()
        }
    }

    open fun show(activity: FragmentActivity?) {
        // By default, duplicates are blocked under the class-name tag.
        show(activity, true, null)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal except configuration-change teardown, including cancel and touching outside.
        if (activity?.isChangingConfigurations != true) {
            dismissAction?.invoke()
        }
    }

    fun setDismissAction(action: Runnable) = setDismissAction { action.run() }
    fun setDismissAction(action: () -> Unit) = (this as T).apply { dismissAction = action }

    fun setDialogCancelable(cancelable: Boolean) = (this as T).apply { isCancelable = cancelable } as T

    fun setCaption(caption: CharSequence?) = (this as T).apply { dialogArguments().putCharSequence(CAPTION, caption) }

    companion object {

        private const val CAPTION = "caption"
        private const val CAPTION_DEFAULT = ""
    }
}
