/*
 * Keeps a photo-count label and a badge over a photo pager in step with paging: the owner forwards
 * scroll and position changes to onPageScrolled and updateCounter, which set both views' alpha
 * from the position, the adapter's blocked pages and the photos list. Hiding the counter also
 * drops its click listener, so a hidden counter ignores taps.
 */
package drug.vokrug.activity.profile

import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import drug.vokrug.activity.profile.photos.Photo
import drug.vokrug.stats.Statistics
import drug.vokrug.uikit.widget.BadgeView

import io.reactivex.functions.Consumer

class PhotosCounterBadgeHolder(private val photosCounter: TextView,
                               val badge: BadgeView,
                               val adapter: ProfileDataFragment.PhotosFragmentPagerAdapter,
                               val pager: ViewPager,
                               val photos: List<Long>) {

    init {
        // Set once here; hideCounter and showCounter later clear and restore it.
        photosCounter.setOnClickListener(photoCounterOnClickListener)
    }

    fun onPageScrolled(position: Int, positionOffset: Float, needBlockViewPhotos: Boolean) {
        // With 3 photos, position 3 (one past the last index) or any blocked page takes this
        // branch and hides both views.
        val scrolledToLastPhoto = position == photos.size || adapter.isFragmentBlocked(position)
        val scrolledToFirstPhoto = position == photos.size - 1 || (needBlockViewPhotos && !adapter.isFragmentBlocked(position))
        if (photos.isEmpty()) {
            hideCounter()
            showBadge()
        } else if (scrolledToLastPhoto) {
            hideCounter()
            hideBadge()
        } else if (scrolledToFirstPhoto) {
            // Fades both views as the next page slides in: positionOffset 0.25 gives alpha 0.75,
            // while offset 0 restores both views and the listener.
            val alpha = 1f - positionOffset
            if (alpha == 1f) {
                showCounterAndBadge()
            } else {
                // With a single photo the counter stays hidden and only the badge fades.
                if (photos.size > 1) {
                    photosCounter.alpha = alpha
                }
                badge.alpha = alpha
            }
        } else {
            showCounterAndBadge()
        }
    }

    fun updateCounter(position: Int) {
        var photosCount = photos.size
        if (photosCount < 2) {
            hideCounter()
        } else {
            if (!adapter.isFragmentBlocked(position)) {
                showCounter()
            }
            // Shows the total photo count, not the current position.
            this.photosCounter.text = "" + photosCount
        }
    }

    fun hideCounterAndBadge() {
        if (badge.alpha != 0f) {
            // Restarting from 1 makes the fade run from full visibility; the end action leaves
            // alpha at 0.
            badge.alpha = 1f
            badge.animate()?.alpha(0f)?.withEndAction { hideBadge() }
        }
        if (photosCounter.alpha != 0f) {
            photosCounter.alpha = 1f
            photosCounter.animate()?.alpha(0f)?.withEndAction { hideCounter() }
        }
    }

    private fun showCounterAndBadge() {
        showBadge()
        showCounter()
    }

    private fun hideBadge() {
        badge.alpha = 0f
    }

    private fun showBadge() {
        badge.alpha = 1f
    }

    private fun hideCounter() {
        photosCounter.alpha = 0f
        photosCounter.setOnClickListener(null)
    }

    private fun showCounter() {
        if (photos.size > 1) {
            photosCounter.alpha = 1f
            photosCounter.setOnClickListener(photoCounterOnClickListener)
        }
    }

    /**
     * A new Consumer is built on each read; an empty list changes nothing.
     */
    val photoListConsumer get() = Consumer<List<Photo>> { photos ->
                if (photos.isNotEmpty()) {
                    adapter.unblockPhotoFragments()
                    showCounter()
                    showBadge()
                }
            }

    private val photoCounterOnClickListener get() = View.OnClickListener {
                // Wraps around: on the last of 4 pages, (3 + 1) % 4 = 0 returns to the first.
                // Needs the pager's adapter set.
                val nextIndex = (pager.currentItem + 1) % pager.adapter!!.count
                pager.setCurrentItem(nextIndex, true)
                Statistics.userAction("album.click.to.$nextIndex")
            }
}
