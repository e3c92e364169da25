/*
 * Binds one paid rating row. On bind it subscribes to changes of that user, subscribing on the io
 * scheduler and refilling the row on the UI thread at each emission. The row shows the user block,
 * city, place, score and an avatar whose frame depends on the place. A tap on the row or on the
 * avatar opens the user's profile. The subscription is replaced on each bind and disposed in
 * onStopUsing.
 */
package drug.vokrug.activity.rating

import android.app.Activity
import android.view.View
import drug.vokrug.IRichTextInteractor
import drug.vokrug.UIScheduler
import drug.vokrug.activity.profile.ProfileActivity
import drug.vokrug.common.domain.UserUseCases
import drug.vokrug.common.domain.toSharedUser
import drug.vokrug.dagger.Components
import drug.vokrug.databinding.PaidRatingItemLayoutBinding
import drug.vokrug.handleThrowable
import drug.vokrug.objects.business.UserInfo
import drug.vokrug.system.component.UsersRepository
import drug.vokrug.uikit.recycler.ViewHolder
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

class PaidRatingItemViewHolder(view: View) : ViewHolder<PaidRatingItem>(view) {
    private val binding = PaidRatingItemLayoutBinding.bind(view)
    private val usersComponent: UsersRepository? = Components.getUserStorageComponent()
    private val userUseCases: UserUseCases? = Components.getUserUseCases()
    private val richTextInteractor: IRichTextInteractor? = Components.getRichTextInteractor()
    /**
     * Starts out disposed, so the first bind can dispose it with no null check.
     */
    private var userInfoUpdateSubscription: Disposable = Disposables.disposed()

    override fun bind(item: PaidRatingItem?) {
        if (item == null) return
        val userId = item.userId
        // Drops the previous user's subscription so a recycled holder stops refreshing for the old
        // user.
        userInfoUpdateSubscription.dispose()
        // The emitted value is ignored; fillData rereads the user from storage, so each emission
        // only triggers a refresh.
        userInfoUpdateSubscription = usersComponent!!.getUserObserver(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .subscribe({ fillData(item) }, { handleThrowable(it) })
        val listener = View.OnClickListener {
            val context = itemView.context as Activity
            ProfileActivity.startProfile(context, userId, "PaidRating")
        }
        binding.listItemIcon.setOnClickListener(listener)
        itemView.setOnClickListener(listener)
    }

    private fun fillData(item: PaidRatingItem) {
        val user = usersComponent!!.getUser(item.userId)
        // The user block is set only when both components exist; otherwise it keeps whatever it
        // showed before.
        if (richTextInteractor != null && userUseCases != null) {
            binding.userInfo.setUser(user.toSharedUser(), richTextInteractor, userUseCases)
        }
        binding.listItemMainText.text = user.city
        val place = item.place.toInt()
        handleAvatars(place, user)
        binding.place.text = place.toString()
        binding.score.setPlaceScore(place, item.score.toInt())
    }

    private fun handleAvatars(placeNumber: Int, userInfo: UserInfo) {
        // Places above 3 show the plain avatar with its decorations turned off. Places 1 to 3 each
        // show their own framed avatar and set the plain one INVISIBLE, so it keeps its space. A
        // place of 0 or below matches no branch and leaves all visibilities as they were.
        if (placeNumber > 3) {
            binding.listItemIcon.visibility = View.VISIBLE
            binding.listItemIconFirstPlace.visibility = View.GONE
            binding.listItemIconSecondPlace.visibility = View.GONE
            binding.listItemIconThirdPlace.visibility = View.GONE
            binding.listItemIcon.avatarImage.showSmallUserAva(userInfo.toSharedUser(), ShapeProvider.CIRCLE, true)
            binding.listItemIcon.disableDecor()
            return
        }
        when (placeNumber) {
            1 -> {
                binding.listItemIcon.visibility = View.INVISIBLE
                binding.listItemIconFirstPlace.visibility = View.VISIBLE
                binding.listItemIconSecondPlace.visibility = View.GONE
                binding.listItemIconThirdPlace.visibility = View.GONE
                binding.listItemIconFirstPlace.avatarImage.showSmallUserAva(userInfo.toSharedUser(), ShapeProvider.CIRCLE, false)
            }
            2 -> {
                binding.listItemIcon.visibility = View.INVISIBLE
                binding.listItemIconSecondPlace.visibility = View.VISIBLE
                binding.listItemIconFirstPlace.visibility = View.GONE
                binding.listItemIconThirdPlace.visibility = View.GONE
                binding.listItemIconSecondPlace.avatarImage.showSmallUserAva(userInfo.toSharedUser(), ShapeProvider.CIRCLE, false)
            }
            3 -> {
                binding.listItemIcon.visibility = View.INVISIBLE
                binding.listItemIconThirdPlace.visibility = View.VISIBLE
                binding.listItemIconFirstPlace.visibility = View.GONE
                binding.listItemIconSecondPlace.visibility = View.GONE
                binding.listItemIconThirdPlace.avatarImage.showSmallUserAva(userInfo.toSharedUser(), ShapeProvider.CIRCLE, false)
            }
        }
    }

    /**
     * Ends the user updates once the holder is no longer used.
     */
    override fun onStopUsing() {
        super.onStopUsing()
        userInfoUpdateSubscription.dispose()
    }
}
