/*
 * Shows one album's media as a three-column grid in the choose-media sheet and sends taps, long
 * taps and permission requests to the presenter. The presenter drives the view back through
 * setData, setAlbumName and the show and hide methods. The view binding exists only from
 * onCreateView to onDestroyView, so every view method goes through the nullable binding and does
 * nothing while there is no view. create packs the album id, name and current selection into the
 * arguments.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaListItem
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.adapter.MediaAdapter
import drug.vokrug.uikit.databinding.BottomsheetChooseMediaAlbumBinding
import io.reactivex.Flowable

/** The photos of one album in the choose-media sheet. */
class ChooseMediaAlbumFragment : DaggerBaseCleanFragment<IChooseMediaAlbumView, ChooseMediaAlbumPresenter>(), IChooseMediaAlbumView {

    lateinit var textUseCases: ITextUseCases

    private var binding: BottomsheetChooseMediaAlbumBinding? = null

    /**
     * While no presenter is attached, subscribers get an empty stream that completes at once
     * instead of a null.
     */
    override val screenActionFlow: Flowable<IScreenAction>
        get() = presenter?.screenActionFlow ?: Flowable.empty()

    override fun getScrollingView(): View? = binding?.recycler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomsheetChooseMediaAlbumBinding.inflate(inflater, container, false).also { binding ->
            this.binding = binding
            binding.recycler.layoutManager = GridLayoutManager(inflater.context, SPAN_COUNT)
            // The first callback is left empty, so this grid has no camera action; the other two
            // pass the tapped item's Uri to the presenter.
            binding.recycler.adapter = MediaAdapter(
                {},
                { uri -> presenter?.onItemTap(uri) },
                { uri -> presenter?.onItemLongTap(uri) }
            )
            // The stub's button is found by id, and the safe call leaves nothing wired if the stub
            // has no such button.
            binding.areaPermissionsStub.findViewById<View>(R.id.btn_request_permissions)
                ?.setOnClickListener { presenter?.onRequestPermissionsTap() }
        }.root

    override fun onDestroyView() {
        // Cleared before the superclass call, so later presenter calls reach a null binding and do
        // nothing.
        binding = null
        super.onDestroyView()
    }

    override fun setAlbumName(name: String) {
        binding?.labelAlbumName?.text = name
    }

    override fun setData(data: List<MediaListItem>) {
        (binding?.recycler?.adapter as? MediaAdapter)?.submitList(data)
    }

    override fun showContent() {
        binding?.areaContent?.isVisible = true
    }

    override fun hideContent() {
        binding?.areaContent?.isVisible = false
    }

    override fun showPermissionsStub() {
        binding?.areaPermissionsStub?.isVisible = true
    }

    override fun hidePermissionsStub() {
        binding?.areaPermissionsStub?.isVisible = false
    }

    /**
     * Passes the list on as given, null included; the root page turns null into an empty list
     * instead.
     */
    override fun setSelectedItems(data: List<Uri>?) {
        presenter?.setSelectedItems(data)
    }

    companion object {
        const val BUNDLE_ALBUM_ID = "drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_ALBUM_ID"
        const val BUNDLE_ALBUM_NAME = "drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_ALBUM_NAME"
        /**
         * Holds the same string as ChooseMediaRootFragment.BUNDLE_SELECT.
         */
        const val BUNDLE_SELECT = "drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_SELECT"
        private const val SPAN_COUNT = 3

        @JvmStatic
        fun create(id: Int, name: String, select: ArrayList<Uri>): ChooseMediaAlbumFragment =
            ChooseMediaAlbumFragment().apply {
                arguments = Bundle().apply {
                    putInt(BUNDLE_ALBUM_ID, id)
                    putString(BUNDLE_ALBUM_NAME, name)
                    putParcelableArrayList(BUNDLE_SELECT, select)
                }
            }
    }
}
