/*
 * Shows a list row for an event where a user updated their photo. On bind it looks up the event's
 * user through the presenter and fills in the user header, time, a caption that depends on the
 * user's sex, the photo or a placeholder by sex, and an optional badge. Clicks on the badge, vote,
 * message and share views and on the row itself all go to one onClick, which picks an inherited
 * action by view id. Sharing loads the image from the image loader, then on the UI thread either
 * opens a share chooser or shows a waiting dialog. A single shareDisposable is disposed before
 * each new load and in onStopUsing, so only the latest load can deliver.
 */
package drug.vokrug.activity.mian.events.holder

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.crash.CrashCollector
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.IImageLoader
import drug.vokrug.imageloader.domain.ImageReference
import drug.vokrug.imageloader.domain.ImageScaleCrop
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.stats.Statistics
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.dialog.ConfirmDialog
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User
import drug.vokrug.utils.ShareUtils

import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables

open class PhotoEventViewHolder(view: View, presenter: IEventViewHolderPresenter) : EventViewHolder(view, presenter), View.OnClickListener {

    protected var photo: ImageView
    protected var badge: ImageView
    private val badgePlace: View
    protected var userInfo: UserInfoView
    protected var time: TextView
    protected var info: TextView
    protected var vote: View
    protected var message: View
    protected var share: View

    /**
     * Set only when a bound user has a positive badge id; for a user without a badge, the badge
     * view is hidden instead, so it cannot be clicked.
     */
    private var badgeId: Long = 0

    /**
     * Starts out already disposed, so share() and onStopUsing can call dispose() without a null
     * check before any share has run.
     */
    private var shareDisposable: Disposable = Disposables.disposed()

    init {
        photo = view.findViewById(R.id.photo)
        badge = view.findViewById(R.id.badge)
        // The background colour is read from the current theme attribute when the holder is
        // created, not from a fixed colour resource.
        view.rootView.background = ColorDrawable(getAttrColor(itemView.context, R.attr.themeElevation01dp))
        badge.setOnClickListener(this)
        badgePlace = view.findViewById(R.id.badge_place)

        userInfo = view.findViewById(R.id.user_info)
        time = view.findViewById(R.id.time)
        info = view.findViewById(R.id.info)

        vote = view.findViewById(R.id.vote)
        vote.setOnClickListener(this)

        message = view.findViewById(R.id.message)
        message.setOnClickListener(this)

        share = view.findViewById(R.id.share)
        share.setOnClickListener(this)

        // The row itself is a click target too; any click whose view id onClick does not match
        // opens the event user's profile.
        view.setOnClickListener(this)
    }

    override fun onBind() {
        val user = presenter.userUseCases.getSharedUser(event.userId)
        userInfo.setUser(user, presenter.richTextInteractor, presenter.userUseCases, "", "")
        setTimeStr(time)
        fillPhoto(user)

        // A badge id of zero or less means no badge; the badge and its reserved space are hidden
        // together, so no gap is left.
        if (user.badgeId > 0) {
            badge.visibility = View.VISIBLE
            badgePlace.visibility = View.VISIBLE
            badgeId = user.badgeId
            badge.showServerImage(ImageType.BADGE.getMiddleRef(badgeId), ShapeProvider.ORIGINAL)
        } else {
            badge.visibility = View.GONE
            badgePlace.visibility = View.GONE
        }

        info.text = L10n.localizeSex("update_photo", user.sex)

        // On the viewer's own event only share is offered; on other users' events message and vote
        // are shown instead.
        if (isCurrentUserEvent) {
            share.visibility = View.VISIBLE
            message.visibility = View.GONE
            vote.visibility = View.GONE
        } else {
            share.visibility = View.GONE
            message.visibility = View.VISIBLE
            vote.visibility = View.VISIBLE
        }
    }

    private fun fillPhoto(user: User) {
        val ref = imageReference
        // An id of 0 means the reference has no server image; the local placeholder is used, with
        // user.sex true giving the male drawable.
        if (ref.id != 0L) {
            photo.showServerImage(ref, ShapeProvider.ORIGINAL, loaderColor = getAttrColor(itemView.context, R.attr.themeDarkBackground), scaleCrop = ImageScaleCrop.CROP_TOP)
        } else {
            try {
                photo.setImageResource(if (user.sex) R.drawable.ic_empty_male else R.drawable.ic_empty_female)
            } catch (e: OutOfMemoryError) {
                CrashCollector.logException(e)
            }
        }

    }

    override fun onClick(v: View) {
        val userId = event.userId
        when (v.id) {
            R.id.message -> startChat(userId, null)
            R.id.badge -> setBadge(badgeId, true, "events.add_new_photo")
            R.id.share -> share()
            // Vote and badge clicks pass the same source label.
            R.id.vote -> sendVote(userId, "events.add_new_photo")
            else -> showProfile(userId, null)
        }
    }

    private fun share() {
        val ref = imageReference
        // Cancels a load still in progress, so repeated taps open at most one chooser.
        shareDisposable.dispose()
        shareDisposable = IImageLoader.instance
                .getImage(ref.type, ref.id, ShapeProvider.ORIGINAL)
                .observeOn(UIScheduler.uiThread())
                .subscribe({ (first) ->
                    val create = ShareUtils.createImageIntent(activity, first)
                    // A null intent means the loaded image could not be shared yet; the user is
                    // asked to wait, and the failure is counted separately.
                    if (create != null) {
                        activity.startActivity(ShareUtils.createChooserIntent(activity, create))
                        Statistics.userAction("photoEventShare")
                        Statistics.userAction("share.$sourceStatName")
                    } else {
                        ConfirmDialog.showTextWithOkButton(activity, L10n.localize("ok"), L10n.localize("share_photo_wait_photo"))
                        Statistics.userAction("photoEventFailedShare")
                    }
                }
                ) { throwable -> handleThrowable(throwable) }
    }

    /**
     * Looked up again on each access, so display and share both use the user's current photoId;
     * subclasses override it to point both at another image.
     */
    protected open val imageReference: ImageReference
        get() {
            val user = presenter.userUseCases.getSharedUser(event.userId)
            return ImageType.AVATAR.getBigSizeRef(user.photoId)
        }

    override fun onStopUsing() {
        // Stops a pending share load once the holder is no longer used, so its callback cannot
        // start an activity for a recycled row.
        shareDisposable.dispose()
    }
}
