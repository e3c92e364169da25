/*
 * Shows a user's gifts as a block inside a parent ViewGroup and rebuilds that block whenever gift
 * data arrives. The data path runs from updatePresents, which subscribes to the short gifts info
 * on the UI thread, to setGiftsInfo, which stores the info, swaps the old block for a new one in
 * the same place and then wires its click handlers. buildView must run after giftsInfo is stored,
 * because it picks the layout and the slot count from that value. The shared state is giftsInfo,
 * presentsView and layoutPresentsCount, and every subscription goes into one composite that
 * clear() empties.
 */
package drug.vokrug.activity.profile.presents

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import drug.vokrug.R
import drug.vokrug.UIScheduler
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.gift.IGiftsUseCases
import drug.vokrug.gift.ShortUserGiftsInfo
import drug.vokrug.gift.getList
import drug.vokrug.handleThrowable
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.stats.Statistics
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.IFriendsUseCases

import io.reactivex.disposables.CompositeDisposable

class GiftsViewsHolder(
    private val userId: Long,
    private val hidePresentView: Boolean,
    private val root: ViewGroup,
    private val maxCount: Int,
    private var activity: FragmentActivity,
    private val giftsNavigator: IGiftsNavigator,
    private val giftsUseCases: IGiftsUseCases,
    private val friendsUseCases: IFriendsUseCases,
    private val currentUserPresents: Boolean
) {

    private var presentsView: View? = null
    /**
     * Stays -1 until the first build, then holds min(giftsCount, maxCount), which is the number of
     * image slots to fill.
     */
    private var layoutPresentsCount = -1
    private val packageName: String = activity.packageName
    private val onCreateDisposable = CompositeDisposable()
    /**
     * Starts out as an empty list with a count of 0, until the first emission replaces it.
     */
    private var giftsInfo: ShortUserGiftsInfo = ShortUserGiftsInfo(emptyList(), 0)
    /**
     * Opens the gift market with a source tag for own, friend or stranger profile; friendship is
     * checked at click time, not at construction.
     */
    private val newPresentClickListener = View.OnClickListener {
        Statistics.trackAction("user.action", "profile.data.present")
        giftsNavigator.showGiftMarket(activity, userId, when {
            currentUserPresents -> "my_profile.bar.empty"
            isFriend()           -> "friend.bar.empty"
            else                -> "stranger.bar.empty"
        })
    }
    /**
     * Opens the full gift list, tagged by whether this is the current user's profile.
     */
    private val showAllClickListener = View.OnClickListener {
        giftsNavigator.showUserGifts(activity, userId, if (currentUserPresents) "CurrentUserProfile" else "Profile")
    }

    /**
     * Kotlin runs initializers in declaration order, so this block comes after the fields above
     * and loading starts as soon as the holder exists.
     */
    init {
        updatePresents()
    }

    private fun isFriend(): Boolean = friendsUseCases.isFriend(userId)

    /**
     * Each call adds another subscription to the composite, and errors go to handleThrowable
     * instead of reaching the view.
     */
    fun updatePresents() {
        giftsUseCases.getShortGiftsInfo(userId)
                .observeOn(UIScheduler.uiThread())
                .subscribe({
                    setGiftsInfo(it)
                }, ::handleThrowable)
                .storeToComposite(onCreateDisposable)
    }

    /**
     * clear() rather than dispose(): the composite stays usable, so updatePresents can subscribe
     * again afterwards.
     */
    fun clear() {
        onCreateDisposable.clear()
    }

    private fun setGiftsInfo(giftsInfo: ShortUserGiftsInfo) {
        this.giftsInfo = giftsInfo

        // On the first call presentsView is null, no child matches and index is -1, so buildView
        // appends at the end; later calls reinsert at the old position.
        val index = root.indexOfChild(presentsView)
        if (index != -1) {
            root.removeViewAt(index)
        }
        buildView(index)

        // On the owner's profile the "new present" button is hidden; otherwise it opens the
        // market.
        presentsView?.findViewById<View>(R.id.profile_present_new)?.apply {
            if (currentUserPresents)
                visibility = View.GONE
            else
                setOnClickListener(newPresentClickListener)
        }

        // No slots to fill: the owner sees no block, while on another user's profile every direct
        // child of the placeholder gets the market listener.
        if (layoutPresentsCount == 0) {
            if (currentUserPresents) {
                presentsView?.apply { visibility = View.GONE }
            } else {
                // With no gifts every child of the placeholder opens the gift market
                val vg = presentsView as ViewGroup?
                val count = vg?.childCount ?: 0
                var i = 0
                if (count > 0) {
                    do {
                        vg?.apply { getChildAt(i)?.setOnClickListener(newPresentClickListener) }
                        i++
                    } while (i < count)
                }
            }
        } else {
            val presents = giftsInfo.list

            // Slots past the loaded list are skipped; for example giftsCount 7, maxCount 4 and a
            // list of 2 give slots 0 to 3, with only 0 and 1 filled.
            for (i in 0 until layoutPresentsCount) {
                if (i >= presents.size) {
                    continue
                }
                val present = presents[i]
                val presentId = present.giftId
                // Slot i maps to the id named profile_present_(i+1), so index 0 finds
                // profile_present_1; a layout without that id yields no view and the slot is
                // skipped.
                val presentViewId = getGiftViewId(i)
                val presentView = presentsView?.findViewById<ImageView>(presentViewId)
                if (presentView != null) {
                    // Image loading is posted to the view's message queue rather than run inline.
                    presentView.post {
                        presentView.showServerImage(ImageType.GIFT.getSmallRef(presentId), ShapeProvider.ORIGINAL)
                    }
                    presentView.setOnClickListener {
                        val page = when {
                            currentUserPresents -> "my_profile.bar.gift"
                            isFriend() -> "friend.bar.gift"
                            else -> "stranger.bar.gift"
                        }
                        // On the owner's profile the full gift is looked up by factId in the first
                        // emission of currentUserGifts and opened only if found; otherwise the
                        // short entry is opened directly.
                        if (currentUserPresents) {
                            giftsUseCases.currentUserGifts.take(1)
                                    .map { it.getList() }
                                    .observeOn(UIScheduler.uiThread())
                                    .subscribe { gifts ->
                                        gifts
                                                .find { it.factId == present.factId }
                                                ?.let {
                                                    giftsNavigator.showUserGift(activity.supportFragmentManager, it, page)
                                                }
                                    }
                                    .storeToComposite(onCreateDisposable)
                        } else {
                            giftsNavigator.showUserGift(activity.supportFragmentManager, present, page)
                        }
                    }
                }
                // The label shows the total giftsCount, not the number of slots shown, and opens
                // the full list.
                presentsView?.findViewById<TextView>(R.id.profile_present_count)?.apply {
                    text = "%d".format(giftsInfo.giftsCount)
                    setOnClickListener(showAllClickListener)
                }
            }
        }
    }

    /**
     * For example giftsCount 7 and maxCount 4 give 4 slots.
     */
    private fun getLayoutGiftsCount(): Int {
        return Math.min(giftsInfo.giftsCount, maxCount)
    }

    /**
     * Resolves the id by name at runtime from the activity's package resources.
     */
    private fun getGiftViewId(index: Int): Int = activity.resources.getIdentifier("profile_present_" + (index + 1), "id", packageName)

    private fun buildView(index: Int) {
        layoutPresentsCount = getLayoutGiftsCount()
        // The layout follows the total count, not the slot count; the owner gets the mine variants
        // for 2, 4 and 5 or more gifts.
        val layoutResId = when (giftsInfo.giftsCount) {
            0 -> R.layout.profile_presents_empty
            1 -> R.layout.profile_presents_one
            2 -> if (currentUserPresents) R.layout.profile_presents_mine_two else R.layout.profile_presents_two
            3 -> R.layout.profile_presents_three
            4 -> if (currentUserPresents) R.layout.profile_presents_mine_four else R.layout.profile_presents_many
            else -> if (currentUserPresents) R.layout.profile_presents_mine_many else R.layout.profile_presents_many
        }
        // Inflated without attaching, so it can be inserted at the saved index below.
        val view = LayoutInflater.from(activity).inflate(layoutResId, root, false)
        presentsView = view
        if (index >= 0)
            root.addView(view, index)
        else
            root.addView(view)

        // A hidden block stays in the hierarchy, so the next update still finds it and replaces it
        // in place.
        if (hidePresentView) {
            presentsView?.apply { visibility = View.GONE }
        }
    }
}
