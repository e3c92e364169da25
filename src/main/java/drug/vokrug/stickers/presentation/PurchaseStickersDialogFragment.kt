/*
 * Shows a full-screen dialog with a grid of stickers, a price line and two buttons, and acts as
 * the view for PurchaseStickersPresenter. Callers open it through showPurchaseDialog, which puts
 * the category id and source into the fragment arguments. Clicks on the buttons and on stickers go
 * to the presenter, which may be absent, so a click then does nothing. The presenter sends text,
 * visibility and the sticker list back through the view methods. Those setters look up their views
 * with requireView, so they work only between onViewCreated and the destruction of the view.
 */
package drug.vokrug.stickers.presentation

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.IRichTextInteractor
import drug.vokrug.L10n
import drug.vokrug.clean.base.presentation.DaggerBaseCleanDialogFragment
import drug.vokrug.setVisibility
import drug.vokrug.stickers.R
import javax.inject.Inject

class PurchaseStickersDialogFragment : DaggerBaseCleanDialogFragment<IContract.IPurchaseStickersCleanView, PurchaseStickersPresenter>(), IContract.IPurchaseStickersCleanView {

    companion object {

        const val TAG = "PurchaseStickersDialogFragment"

        const val BUNDLE_CATEGORY_ID = "drug.vokrug.stickers.presentation.BUNDLE_CATEGORY_ID"
        const val BUNDLE_SOURCE = "drug.vokrug.stickers.presentation.BUNDLE_SOURCE"

        const val SPAN_COUNT = 4
        const val SPAN_COUNT_HORIZONTAL = 7

        fun showPurchaseDialog(fragmentManager: FragmentManager, categoryId: Long, source: String) {
            val dialog = PurchaseStickersDialogFragment().apply {

                arguments = Bundle().apply {
                    putLong(BUNDLE_CATEGORY_ID, categoryId)
                    putString(BUNDLE_SOURCE, source)
                }
            }
            dialog.show(fragmentManager, TAG)
        }
    }

    /**
     * The adapter is created in onCreate, so it exists before onViewCreated attaches it to the
     * list. A click on any sticker in it triggers the same buy action as the purchase button.
     */
    lateinit var adapter: StickersAdapter

    private var billingActivityCode = 0

    @Inject
    lateinit var richTextInteractor: IRichTextInteractor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        adapter = StickersAdapter(resources, { getPresenter()?.buyClicked() })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.purchase_stickers_dialog_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<AppCompatButton>(R.id.free_button).setOnClickListener {
            getPresenter()?.getFreeClicked()
        }

        requireView().findViewById<AppCompatButton>(R.id.purchase_button).setOnClickListener {
            getPresenter()?.buyClicked()
        }

        // These are default localized labels. The presenter may later replace the purchase label
        // through setPurchaseButtonText.
        requireView().findViewById<AppCompatButton>(R.id.free_button).setText(L10n.localize("vip_sticker_get_for_free"))
        requireView().findViewById<AppCompatButton>(R.id.purchase_button).setText(L10n.localize("ok"))

        requireView().findViewById<RecyclerView>(R.id.list).adapter = adapter
        // The column count is fixed when the view is created: 4 in portrait and 7 in any other
        // orientation.
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = GridLayoutManager(context, getColumnCount())
    }

    override fun onStart() {
        super.onStart()
        // This is done in onStart, when the dialog window exists, to stretch it to fill the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun setPriceText(priceText: String) {
        requireView().findViewById<TextView>(R.id.price_text).text = priceText
    }

    override fun setPurchaseButtonText(text: String) {
        // The label is built by the rich text interactor with system smiles, not set as plain
        // text.
        requireView().findViewById<AppCompatButton>(R.id.purchase_button).text =
            richTextInteractor.build(text, IRichTextInteractor.BuildType.SYS_SMILES)
    }

    override fun setVisibleGetFreeButton(visible: Boolean) {
        requireView().findViewById<View>(R.id.free_button).setVisibility(visible)
    }

    override fun setVisiblePriceText(visible: Boolean) {
        requireView().findViewById<View>(R.id.price_text).setVisibility(visible)
    }

    private fun getColumnCount(): Int = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) SPAN_COUNT else SPAN_COUNT_HORIZONTAL

    override fun submitData(list: List<StickerViewItem>) {
        adapter.submitList(list)
    }

    override fun dismissDialog() {
        dismiss()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The dialog closes only when the request code equals billingActivityCode and the result
        // is RESULT_OK. Any other result leaves it open.
        if (requestCode == billingActivityCode && resultCode == Activity.RESULT_OK) {
            dismiss()
        }
    }
}
