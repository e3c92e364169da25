/*
 * Shows a bottom sheet that asks the user to confirm a paid action and reports the outcome as a
 * stream of PurchaseType values. The companion's show method packs the type, texts and image id
 * into arguments, and initPresenter reads them back to build the presenter. Once the view exists,
 * the presenter fills the texts and the icon. Pressing the action button emits FOR_COINS,
 * cancelling emits CANCELED, and every dismissal completes the stream, so callers must subscribe
 * to onClickFlow before the user acts.
 */
package drug.vokrug.billing.presentation.paidactionconfirmbottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentManager

import drug.vokrug.R
import drug.vokrug.billing.PurchaseType
import drug.vokrug.uikit.bottomsheet.WrapContentBottomSheet

import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class PaidActionConfirmBottomSheet : WrapContentBottomSheet<IContract.IView, PaidActionConfirmPresenter>(), IContract.IView {

    private var iconAnimator: ImageAnimator? = null
    /**
     * A PublishProcessor keeps no history, so any choice emitted before someone subscribes is
     * lost.
     */
    private val onClickProcessor = PublishProcessor.create<PurchaseType>()

    /**
     * Exposed as a Flowable so outside code can observe choices but cannot emit them.
     */
    val onClickFlow: Flowable<PurchaseType>
        get() = onClickProcessor

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bs_paid_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Load icon image or animation
        presenter?.loadImage(requireView().findViewById(R.id.icon), requireView().findViewById(R.id.anim_icon))
        requireView().findViewById<View>(R.id.action).setOnClickListener {
            // Emitted before dismiss() so the choice arrives ahead of the completion sent from
            // onDismiss.
            onClickProcessor.onNext(PurchaseType.FOR_COINS)
            dismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A back press or outside touch reports CANCELED here; completion comes separately from
        // onDismiss.
        onClickProcessor.onNext(PurchaseType.CANCELED)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // After completion, the processor ignores any later onNext calls.
        onClickProcessor.onComplete()
    }

    override fun initPresenter(): PaidActionConfirmPresenter {
        val args = requireArguments()
        // An unknown type int falls back to VOTE, and a missing key reads as 0, which is VOTE's
        // value anyway.
        val type = Type.values().find { it.value == args.getInt(BUNDLE_TYPE) } ?: Type.VOTE
        val costText = args.getString(BUNDLE_COST_TEXT) ?: ""
        val confirmText = args.getString(BUNDLE_CONFIRM_TEXT) ?: ""
        // The key is absent when show was given a null image id, so the id becomes 0.
        val iconId = args.getLong(BUNDLE_IMAGE_ID, 0)
        return PaidActionConfirmPresenter(type, costText, confirmText, iconId)
    }

    override fun onStop() {
        super.onStop()
        // Stops the animator passed to setAnimator, if one was set, when the sheet stops.
        iconAnimator?.cancel()
    }

    override fun setCostText(text: String) {
        requireView().findViewById<TextView>(R.id.cost).text = text
    }

    override fun setConfirmText(text: String) {
        requireView().findViewById<AppCompatButton>(R.id.action).text = text
    }

    override fun setAnimator(animator: ImageAnimator) {
        this@PaidActionConfirmBottomSheet.iconAnimator = animator
    }

    /**
     * Chooses the icon the presenter shows; value is the int carried through the arguments Bundle
     * and matched back in initPresenter.
     */
    enum class Type(val value: Int) {
        VOTE(0),
        SUPER_LIKE(1),
        PRESENT_BS(2),
        STREAM_VOTE(3)
    }

    /**
     * Implemented by VoteUpAnimation and VoteDownAnimation; the sheet keeps one only so it can
     * cancel it in onStop.
     */
    interface ImageAnimator {
        fun animate(imageView: ImageView)
        fun cancel()
    }

    companion object {

        private const val BUNDLE_TYPE = "drug.vokrug.utils.payments.BUNDLE_TYPE"
        private const val BUNDLE_COST_TEXT = "drug.vokrug.utils.payments.BUNDLE_COST_TEXT"
        private const val BUNDLE_CONFIRM_TEXT = "drug.vokrug.utils.payments.BUNDLE_CONFIRM_TEXT"
        private const val BUNDLE_IMAGE_ID = "drug.vokrug.utils.payments.BUNDLE_IMAGE_ID"

        @JvmStatic
        fun showPaidActionBottomSheet(
                fragmentManager: FragmentManager, tag: String, type: Type,
                costText: String, confirmText: String, imageId: Long?
        ): PaidActionConfirmBottomSheet {
            // A sheet already attached under this tag is returned as it is and the new arguments
            // are ignored. A fragment of another class under the same tag makes this cast throw.
            var bs = fragmentManager.findFragmentByTag(tag) as PaidActionConfirmBottomSheet?
            if (bs == null) {
                bs = PaidActionConfirmBottomSheet()
                val args = Bundle()
                args.putInt(BUNDLE_TYPE, type.value)
                args.putString(BUNDLE_COST_TEXT, costText)
                args.putString(BUNDLE_CONFIRM_TEXT, confirmText)
                // Only a non-null id is stored; otherwise initPresenter falls back to 0.
                imageId?.also{
                    args.putLong(BUNDLE_IMAGE_ID, it)
                }
                bs.arguments = args
                bs.show(fragmentManager, tag)
            }
            return bs
        }
    }
}
