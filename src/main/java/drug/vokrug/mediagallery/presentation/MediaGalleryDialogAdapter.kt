/*
 * Supplies the gallery's pages to a ViewPager by turning each media item from the presenter into a
 * photo or video fragment. Fragments that the FragmentManager still holds are reused: photos match
 * by id and videos by media. For each video page, the adapter subscribes to the fragment's confirm
 * result and passes the page position to presenter.confirmClicked. disposablesMap keeps one
 * subscription per position and disposes it when the page is destroyed or when the adapter
 * subscribes to that position again.
 */
package drug.vokrug.mediagallery.presentation

import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

import drug.vokrug.media.IMediaCollectionProvider.Media
import drug.vokrug.utils.dialog.videodialog.VideoFragment
import drug.vokrug.views.PhotoFragment

import io.reactivex.disposables.Disposable

class MediaGalleryDialogAdapter(
        val presenter: MediaGalleryPresenter,
        var confirmation: Boolean,
        private val fm: FragmentManager
) : FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val disposablesMap: HashMap<Int, Disposable> = hashMapOf()

    /**
     * Fragments restored by the FragmentManager do not go through getItem, so this reconnects
     * their confirm subscriptions.
     */
    init {
        for (index in 0 until presenter.getMedia().size) {
            getItemIfExist(index)?.let {
                subscribeOnFragment(it, index)
            }
        }
    }

    override fun getItem(position: Int): Fragment {
        val fragment = findOrCreateFragment(presenter.getMedia(position))
        subscribeOnFragment(fragment, position)
        return fragment
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
        disposablesMap[position]?.dispose()
    }

    fun getItemIfExist(position: Int): Fragment? {
        if (position >= presenter.getMediaSize()) return null
        return tryFindInFm(presenter.getMedia(position)) ?: return null
    }

    private fun findOrCreateFragment(media: Media): Fragment {
        return tryFindInFm(media) ?: when (media.type) {
            Media.Type.PHOTO -> PhotoFragment.create(
                    media.ref?.id ?: 0, media.ref?.type ?: "")
            Media.Type.VIDEO -> VideoFragment.create(media, confirmation, presenter.actionsVisible,
                    fm.fragments.isEmpty())
            else -> Fragment()
        }
    }

    override fun getCount() = presenter.getMediaSize()

    private fun tryFindInFm(media: Media): Fragment? {
        fm.fragments.forEach { fragment: Fragment ->
            if (fragment is PhotoFragment &&
                    fragment.photoId == media.ref?.id) {
                return fragment
            }
            if (fragment is VideoFragment && fragment.media == media) {
                return fragment
            }
        }
        return null
    }

    private fun subscribeOnFragment(fragment: Fragment, position: Int) {
        if (fragment is VideoFragment) {
            // Disposes any earlier subscription at this position first, so a reused position never
            // forwards a confirm twice.
            disposablesMap[position]?.dispose()
            disposablesMap[position] = fragment
                    .getConfirmResult()
                    .subscribe {
                        presenter.confirmClicked(position)
                    }
        }
    }

    /**
     * POSITION_NONE makes every notifyDataSetChanged rebuild all pages, so a changed media list is
     * never shown with stale fragments.
     */
    override fun getItemPosition(item: Any) = PagerAdapter.POSITION_NONE
}
