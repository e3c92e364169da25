/*
 * Dialog that shows one received gift: its large image, the sender's avatar and nick, a date, a
 * message text and a resend button. The presenter fills it through the IGiftInfoView setters, and
 * each text setter hides its view when given an empty value. The fragment itself only sets the
 * window size and transparency, wires the button and the outside-tap dismissal, and forwards
 * button clicks to the presenter. The showUserGift overloads create it with the gift under one of
 * two bundle keys, one per gift type, plus a statistics source string.
 */
package drug.vokrug.gifts.presentation

import android.app.Dialog
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import com.google.android.material.button.MaterialButton

import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment
import drug.vokrug.getAttrColor
import drug.vokrug.gift.ExtendedUserGift
import drug.vokrug.gift.UserGift
import drug.vokrug.gifts.R
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.px
import drug.vokrug.setVisibility
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.widget.AvatarView
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User

class GiftInfoDialogFragment : DaggerBaseCleanDialogFragment<IContract.IGiftInfoView, GiftInfoPresenter>(),
    IContract.IGiftInfoView {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.gift_info_dialog_fragment_layout, container, false)
    }

    /**
     * The transparent window background lets the layout draw its own shape. The content frame gets
     * bottom padding of px(requireContext(), 24).
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.run {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                decorView.findViewById<FrameLayout?>(android.R.id.content)?.setPadding(0, 0, 0, px(requireContext(), 24))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The size is set after super.onStart has shown the dialog, so the default dialog size
        // does not replace it. Full-screen size lets touch_outside span the whole screen.
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialButton>(R.id.positive).text = L10n.localize("resend_present_to_friend")
        requireView().findViewById<MaterialButton>(R.id.positive).setOnClickListener {
            // presenter is nullable, so a click while it is absent does nothing.
            presenter?.onButtonClicked()
        }
        // Taps on this full-window layer outside the card close the dialog.
        requireView().findViewById<ConstraintLayout>(R.id.touch_outside).setOnClickListener { dismiss() }
    }

    override fun setAvatar(user: User) {
        requireView().findViewById<AvatarView>(R.id.user_ava).setAvatar(user, false, false)
    }

    override fun setNick(nick: SpannableString, nickColorRes: Int, userAge: Long, isUsual: Boolean) {
        // nickColorRes is a theme attribute, resolved to a color against the current context.
        val color = getAttrColor(requireContext(), nickColorRes)
        requireView().findViewById<UserInfoView>(R.id.nick).setUser(
            nick,
            userAge,
            false,
            false,
            color,
            isUsual,
            false,
            false
        )
        // An empty nick hides both the nick and the avatar, so sender details are shown together
        // or not at all.
        requireView().findViewById<View>(R.id.nick).setVisibility(nick.isNotEmpty())
        requireView().findViewById<View>(R.id.user_ava).setVisibility(nick.isNotEmpty())
    }

    override fun setDate(date: String) {
        requireView().findViewById<TextView>(R.id.present_info_date).text = date
        requireView().findViewById<View>(R.id.present_info_date).setVisibility(date.isNotEmpty())
    }

    override fun setMessageText(text: SpannableString) {
        requireView().findViewById<TextView>(R.id.present_info_text).text = text
        requireView().findViewById<View>(R.id.present_info_text).setVisibility(text.isNotEmpty())
    }

    override fun setButtonVisible(visible: Boolean) {
        requireView().findViewById<View>(R.id.positive).setVisibility(visible)
    }

    override fun showGift(giftId: Long) {
        // The placeholder bitmap is decoded from resources on every call, and it shows until the
        // server image for the gift id loads.
        requireView().findViewById<ImageView>(R.id.present_info_image).showServerImage(
            ImageType.GIFT.getBigRef(giftId),
            ShapeProvider.ORIGINAL,
            BitmapDrawable(
                resources,
                BitmapFactory.decodeResource(resources, R.drawable.loader_new)
            )
        )
    }

    override fun dismissInfoDialog() {
        dismiss()
    }

    companion object {
        /**
         * Tag under which both showUserGift overloads add the dialog to the FragmentManager.
         */
        private const val TAG = "GiftInfoDialogFragment"
        const val BUNDLE_USER_GIFT: String = "drug.vokrug.gifts.presentation.BUNDLE_USER_GIFT"
        const val BUNDLE_EXTENDED_USER_GIFT: String =
            "drug.vokrug.gifts.presentation.BUNDLE_EXTENDED_USER_GIFT"
        const val BUNDLE_STAT_SOURCE: String = "drug.vokrug.gifts.presentation.BUNDLE_STAT_SOURCE"

        @JvmStatic
        fun showUserGift(fragmentManager: FragmentManager, gift: UserGift, statSource: String) {
            GiftInfoDialogFragment().apply {
                arguments = Bundle().apply {
                    // Only one gift key is set per dialog, so which key is present tells a plain
                    // UserGift apart from an ExtendedUserGift.
                    putParcelable(BUNDLE_USER_GIFT, gift)
                    putString(BUNDLE_STAT_SOURCE, statSource)
                }
            }.show(fragmentManager, TAG)
        }

        @JvmStatic
        fun showUserGift(fragmentManager: FragmentManager, gift: ExtendedUserGift, statSource: String) {
            GiftInfoDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(BUNDLE_EXTENDED_USER_GIFT, gift)
                    putString(BUNDLE_STAT_SOURCE, statSource)
                }
            }.show(fragmentManager, TAG)
        }
    }

}
