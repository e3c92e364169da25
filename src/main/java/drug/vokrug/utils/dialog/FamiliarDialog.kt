/*
 * Shows a profile card for one user looked up by ID: nick, sex and age, city, VIP mark and a large
 * avatar. It also offers a button to hide the card and one to send a friendship request. setUserId
 * writes the ID into the dialog arguments. onViewCreated reads it back, fills the views and
 * subscribes to an account capability that can hide the add button. Every click goes through
 * onClick, which branches on the view ID.
 */
package drug.vokrug.utils.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.preference.PreferenceManager
import drug.vokrug.IRichTextInteractor
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.account.domain.Capability
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.config.Config
import drug.vokrug.dagger.Components
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.objects.system.UserActions
import drug.vokrug.stats.Statistics
import drug.vokrug.uikit.DrawableFactory
import drug.vokrug.uikit.dialog.CustomDialog
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.utils.DialogBuilder
import drug.vokrug.utils.MessageBuilder
import drug.vokrug.utils.StringUtils
import drug.vokrug.handleThrowable

class FamiliarDialog : CustomDialog<FamiliarDialog>(), View.OnClickListener {
    /**
     * 0 means no user. The storage lookup is then skipped and user stays null.
     */
    private var userId: Long = 0
    private var textNick: TextView? = null
    private var textSexAge: TextView? = null
    private var textCity: TextView? = null
    private var imageAva: ImageView? = null
    private var imageVip: ImageView? = null
    private var btnHide: View? = null
    private var btnAdd: View? = null
    /**
     * Null when the ID is 0, when storage is unavailable or when storage does not return the user.
     * Every view below tolerates this and shows empty or hidden content.
     */
    private var user: UserInfo? = null

    override val layout: Int = R.layout.fresh_familiar_info

    /**
     * A tap outside the card cancels the dialog.
     */
    override val needCanceledOnTouchOutside: Boolean = true

    override fun onViewCreated(rootView: View?) {
        super.onViewCreated(rootView)
        userId = dialogArguments().getLong(USER_ID, USER_ID_DEFAULT)
        if (userId != 0L) {
            user = Components.getUserStorageComponent()?.getUser(userId)
        }
        textNick = rootView?.findViewById(fr.im.R.id.nick)
        textNick?.text = MessageBuilder.build(
            requireContext(),
            user?.nick,
            IRichTextInteractor.BuildType.SMILES
        )
        textSexAge = rootView?.findViewById(R.id.sex_age)
        // Shows an empty string when no user was found.
        textSexAge?.text = user?.let { StringUtils.getSexAgePair(it) } ?: ""
        textCity = rootView?.findViewById(fr.im.R.id.city)
        textCity?.text = user?.city
        imageVip = rootView?.findViewById(R.id.vip)
        // The VIP icon is visible only when vip equals exactly 1; any other value, or no user,
        // hides it.
        imageVip?.visibility = if (user != null && user!!.vip == 1L) View.VISIBLE else View.GONE
        imageAva = rootView?.findViewById(fr.im.R.id.avatar)
        imageAva?.setOnClickListener(this)
        if (user != null) {
            // post defers the image load to a later run on the UI thread, after the view has been
            // attached and laid out. The big avatar for photoId is cropped from the top.
            imageAva?.post {
                imageAva?.showServerImage(
                    ImageType.AVATAR.getBigSizeRef(user!!.photoId),
                    ShapeProvider.ORIGINAL,
                    loaderColor = Color.BLACK,
                    scaleCrop = ImageScaleCrop.CROP_TOP
                )
            }
        }
        btnHide = rootView?.findViewById(R.id.hide_button)
        btnHide?.background = DrawableFactory.createButton(R.color.elevation_02dp, requireContext())
        btnHide?.setOnClickListener(this)
        btnAdd = rootView?.findViewById(R.id.add_friend)
        btnAdd?.background = DrawableFactory.createButton(R.color.primary_primary, requireContext())
        btnAdd?.setOnClickListener(this)
        // The add button is hidden while the account has the CANNOT_SEND_FRIENDSHIP_REQUEST
        // capability. Values are observed on the UI thread because they change view visibility,
        // and errors go to handleThrowable. The disposable joins subscriptions. If the use cases
        // are unavailable, nothing subscribes and the button stays visible.
        Components.getAccountUseCases()
            ?.hasCapabilityFlow(Capability.CANNOT_SEND_FRIENDSHIP_REQUEST)
            ?.observeOn(UIScheduler.uiThread())
            ?.subscribe(
                { hasCapability -> btnAdd?.visibility = if (hasCapability) View.GONE else View.VISIBLE },
                { throwable -> handleThrowable(throwable) })
            ?.let { subscriptions.add(it) }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The statistics event is tracked even when user is null; only the profile launch
            // depends on it.
            fr.im.R.id.avatar -> {
                Statistics.trackAction("user.action", "user info familiar dialog")
                user?.let { ProfileActivity.startProfile(lifecycleActivity as Activity, it.id, "UserProposalDialog") }
            }
            R.id.hide_button -> {
                // A config flag picks the action. Either the user is removed as a friend, or the
                // "showFreshPref" preference is switched off. The event is tracked and the dialog
                // closes in both cases.
                if (Config.FRESH_FAMILIAR_REMOVE_ON_HIDE.getBoolean()) {
                    user?.let {  UserActions.removeFriend(it.id,false,lifecycleActivity, "")}
                } else {
                    PreferenceManager.getDefaultSharedPreferences(lifecycleActivity as Context).edit().putBoolean("showFreshPref", false).apply()
                }
                Statistics.trackAction("user.action", "forbid familiar dialog")
                dismiss()
            }
            R.id.add_friend -> {
                // The toast depends on whether a request was already sent, but addFriend is called
                // either way. If the friends use cases are null, no toast shows and the request is
                // still made. The dialog closes even when user is null.
                user?.let {
                    Components.getFriendsUseCases()?.let { friends ->
                        if (friends.isFriendshipRequestSent(it.id)) {
                            DialogBuilder.showToastShort("contact_friendship_request_sent")
                        } else {
                            DialogBuilder.showToastShort("toast_user_added")
                        }
                    }
                    UserActions.addFriend(it.id, false, lifecycleActivity, "dialog")
                }
                dismiss()
            }
        }
    }

    /**
     * Returns this for chaining. It only takes effect if called before the view is created.
     */
    fun setUserId(userId: Long) : FamiliarDialog {
        dialogArguments().putLong(USER_ID, userId)
        return this
    }

    companion object {
        private const val USER_ID: String = "userId"
        private const val USER_ID_DEFAULT: Long = 0
    }
}
