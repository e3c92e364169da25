/*
 * Shows a bottom sheet where the user swipes through media URIs, or a permissions stub instead,
 * and relays user actions to ChooseMediaViewerPresenter. create packs the title, items, current
 * item and selection into the arguments Bundle that the presenter reads. onCreateView binds the
 * views and wires page changes and the permission button to the presenter. The presenter calls
 * back through IChooseMediaViewerView to toggle the two areas, fill and move the pager, and
 * refresh the selection marks.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager

import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.px
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.adapter.MediaPagerAdapter

import io.reactivex.Flowable

class ChooseMediaViewerFragment : DaggerBaseCleanFragment<IChooseMediaViewerView, ChooseMediaViewerPresenter>(), IChooseMediaViewerView {

    companion object {
        /**
         * These are the argument keys; ChooseMediaViewerPresenter reads the same keys, so renaming
         * one here changes what the presenter receives.
         */
        const val BUNDLE_TITLE = "drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_TITLE"
        const val BUNDLE_ITEMS = "drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_ITEMS"
        const val BUNDLE_CURRENT_ITEM = "drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_CURRENT_ITEM"
        const val BUNDLE_SELECT = "drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_SELECT"

        @JvmStatic
        fun create(title: String, items: ArrayList<Uri>, currentItem: Uri, select: ArrayList<Uri>): ChooseMediaViewerFragment {
            return ChooseMediaViewerFragment().apply {
                arguments = Bundle().apply {
                    putString(BUNDLE_TITLE, title)
                    putParcelableArrayList(BUNDLE_ITEMS, items)
                    putParcelable(BUNDLE_CURRENT_ITEM, currentItem)
                    putParcelableArrayList(BUNDLE_SELECT, select)
                }
            }
        }
    }

    /**
     * Delegates to the presenter's stream; with no presenter attached, a subscriber gets an empty
     * stream that completes at once.
     */
    override val screenActionFlow: Flowable<IScreenAction>
        get() = presenter?.screenActionFlow ?: Flowable.empty()

    private var title: AppCompatTextView? = null
    private var areaContent: View? = null
    private var pager: ViewPager? = null
    private var areaPermissions: View? = null
    private var btnRequestPermissions: AppCompatButton? = null

    override fun getScrollingView(): View? {
        return null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottomsheet_choose_media_viewer, container, false)?.also { view ->
            title = view.findViewById(R.id.title)
            areaContent = view.findViewById<FrameLayout>(R.id.area_content)
            pager = view.findViewById<ViewPager>(R.id.pager)?.also { pager ->
                val pageMargin = view.context.px(4 * 6)
                val pageOffset = pageMargin / 2
                pager.clipToPadding = false
                pager.pageMargin = pageOffset
                pager.setPadding(pageMargin, 0, pageMargin, 0)
                pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {}
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                    override fun onPageSelected(position: Int) {
                        // Only the selected position is forwarded, so the presenter can restore
                        // this page when it fills the pager again.
                        presenter?.onPositionChanged(position)
                    }
                })
            }
            areaPermissions = view.findViewById(R.id.area_permissions_stub)
            btnRequestPermissions = view.findViewById<AppCompatButton>(R.id.btn_request_permissions)?.also { btnRequestPermissions ->
                btnRequestPermissions.setOnClickListener {
                    presenter?.onRequestPermissionsTap()
                }
            }
        }
    }

    override fun setTitle(text: String) {
        title?.text = text
    }

    override fun showContent() {
        areaContent?.isVisible = true
    }

    override fun hideContent() {
        areaContent?.isVisible = false
    }

    override fun showPermissionsStub() {
        areaPermissions?.isVisible = true
    }

    override fun hidePermissionsStub() {
        areaPermissions?.isVisible = false
    }

    override fun setData(data: List<Uri>, selection: List<Uri>) {
        // Each call builds a fresh adapter; the tap callback is bound to the current presenter, or
        // is null when there is none.
        pager?.adapter = MediaPagerAdapter(data, selection, presenter?.let { presenter -> presenter::onItemTap })
    }

    override fun setPosition(position: Int) {
        pager?.currentItem = position
    }

    override fun updateSelection(selection: List<Uri>) {
        pager?.also { pager ->
            (pager.adapter as? MediaPagerAdapter)?.also { adapter ->
                adapter.data.forEach {
                    // indexOf gives -1 for a URI outside the list, so any URI that is added,
                    // removed or reordered in the selection gets its page refreshed. For example,
                    // old [a, b] and new [b] give a 0→-1 and b 1→0, so both are refreshed.
                    val oldPos = adapter.selection.indexOf(it)
                    val pos = selection.indexOf(it)
                    // The page is found by the tag equal to the item's position in data, written
                    // as a string.
                    if (oldPos != pos) adapter.setupUriSelection(pager.findViewWithTag(adapter.data.indexOf(it).toString()), pos)
                }
                // This is stored only after the loop, because the loop compares against the
                // previous selection.
                adapter.selection = selection
            }
        }
    }

    override fun setSelectedItems(data: List<Uri>?) {
        presenter?.setSelectedItems(data)
    }
}
