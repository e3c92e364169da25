/*
 * Shows the first page of the choose-media sheet: a three-column grid whose adapter reports camera
 * taps, item taps and long taps to the presenter, and an albums button the presenter can show or
 * hide. Labels are looked up by key through L10n. The presenter pushes the grid items and switches
 * between the content and the permission stub. All of these calls pass through the binding, which
 * is null outside onCreateView to onDestroyView, so they do nothing then. create stores the
 * current selection in the arguments.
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
import drug.vokrug.text.domain.ITextUseCases
import drug.vokrug.uikit.R
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.IScreenAction
import drug.vokrug.uikit.bottomsheet.choosemedia.domain.MediaListItem
import drug.vokrug.uikit.bottomsheet.choosemedia.presentation.adapter.MediaAdapter
import drug.vokrug.uikit.databinding.BottomsheetChooseMediaRootBinding
import io.reactivex.Flowable

/** First page of the choose-media sheet: the camera and the latest photos, and a way to the albums. */
class ChooseMediaRootFragment : DaggerBaseCleanFragment<IChooseMediaRootView, ChooseMediaRootPresenter>(), IChooseMediaRootView {

    lateinit var textUseCases: ITextUseCases

    private var binding: BottomsheetChooseMediaRootBinding? = null

    /**
     * Gives an empty stream that completes at once while no presenter is attached.
     */
    override val screenActionFlow: Flowable<IScreenAction>
        get() = presenter?.screenActionFlow ?: Flowable.empty()

    override fun getScrollingView(): View? = binding?.recycler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        BottomsheetChooseMediaRootBinding.inflate(inflater, container, false).also { binding ->
            this.binding = binding
            binding.labelPhotoflow.text = L10n.localize("choose_media_photoflow")
            binding.btnAlbums.text = L10n.localize("choose_media_albums")
            binding.btnAlbums.setOnClickListener { presenter?.onAlbumsBtnTap() }
            binding.recycler.layoutManager = GridLayoutManager(inflater.context, SPAN_COUNT)
            // Unlike on the album page, the first callback here has an action: it reports camera
            // taps to the presenter's onCameraTap.
            binding.recycler.adapter = MediaAdapter(
                { presenter?.onCameraTap() },
                { uri -> presenter?.onItemTap(uri) },
                { uri -> presenter?.onItemLongTap(uri) }
            )
            binding.areaPermissionsStub.findViewById<View>(R.id.btn_request_permissions)
                ?.setOnClickListener { presenter?.onRequestPermissionsTap() }
        }.root

    override fun onDestroyView() {
        // Released before super.onDestroyView, so the fragment keeps no views after they are
        // destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun setData(data: List<MediaListItem>) {
        (binding?.recycler?.adapter as? MediaAdapter)?.submitList(data)
    }

    override fun showBtnAlbums() {
        binding?.btnAlbums?.isVisible = true
    }

    override fun hideBtnAlbums() {
        binding?.btnAlbums?.isVisible = false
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

    override fun setSelectedItems(data: List<Uri>?) {
        // A null selection reaches the presenter as an empty list, so the presenter never gets
        // null from this page; the album page passes null through.
        presenter?.setSelectedItems(data ?: emptyList())
    }

    companion object {
        /**
         * Same string as the album page's BUNDLE_SELECT, so both fragments store the selection
         * under one key.
         */
        const val BUNDLE_SELECT = "drug.vokrug.uikit.bottomsheet.choosemedia.presentation.BUNDLE_SELECT"
        private const val SPAN_COUNT = 3

        @JvmStatic
        fun create(select: ArrayList<Uri>): ChooseMediaRootFragment = ChooseMediaRootFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList(BUNDLE_SELECT, select) }
        }
    }
}
