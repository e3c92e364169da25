/*
 * Lists the device's albums in a two-column grid and hands a tapped album's id and name to the
 * presenter. The presenter fills the grid through setData and switches between the content and the
 * permission stub. The view binding exists only from onCreateView to onDestroyView, so every view
 * call outside that span does nothing. The fragment takes no arguments and ignores selection
 * changes.
 */
package drug.vokrug.uikit.bottomsheet.choosemedia.presentation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.DaggerBaseCleanFragment
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.Album
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.adapter.AlbumAdapter
import drug.vokrug.uikit.databinding.BottomsheetChooseMediaAlbumsBinding
import io.reactivex.Flowable

/** The device's photo albums in the choose-media sheet. */
class ChooseMediaAlbumsFragment : DaggerBaseCleanFragment<IChooseMediaAlbumsView, ChooseMediaAlbumsPresenter>(), IChooseMediaAlbumsView {

    private var binding: BottomsheetChooseMediaAlbumsBinding? = null

    /**
     * With no presenter attached, subscribers get a stream that completes at once.
     */
    override val screenActionFlow: Flowable<IScreenAction>
        get() = presenter?.screenActionFlow ?: Flowable.empty()

    override fun getScrollingView(): View? = binding?.recycler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomsheetChooseMediaAlbumsBinding.inflate(inflater, container, false).also { binding ->
            this.binding = binding
            binding.labelAlbums.text = L10n.localize("choose_media_albums")
            binding.recycler.layoutManager = GridLayoutManager(inflater.context, SPAN_COUNT)
            // The adapter's tap callback gives the album's id and name, and both go unchanged to
            // onItemTap.
            binding.recycler.adapter = AlbumAdapter { id, name -> presenter?.onItemTap(id, name) }
            // Wired through findViewById with a safe call, so a stub without that button leaves
            // nothing wired.
            binding.areaPermissionsStub.findViewById<View>(R.id.btn_request_permissions)
                ?.setOnClickListener { presenter?.onRequestPermissionsTap() }
        }.root

    override fun onDestroyView() {
        // Dropped before the superclass call, so later presenter calls reach a null binding and do
        // nothing.
        binding = null
        super.onDestroyView()
    }

    override fun setData(data: List<Album>) {
        (binding?.recycler?.adapter as? AlbumAdapter)?.submitList(data)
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

    /** The album list has no selection of its own. */
    override fun setSelectedItems(data: List<Uri>?) = Unit

    companion object {
        private const val SPAN_COUNT = 2

        @JvmStatic
        fun create(): ChooseMediaAlbumsFragment = ChooseMediaAlbumsFragment()
    }
}
