/*
 * Hosts the sale tiers list in an MVI loop. The intent stream starts with ShowcaseInit and then
 * carries each selected SKU to the view model. render hands the items to the adapter. The fragment
 * also owns the shared selection overlay and top label, which the adapter positions through
 * callbacks. The overlay mode is used only when there are exactly three offers.
 */
package com.lannetia.billing.sales.presentation

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannetia.billing.R
import com.lannetia.billing.databinding.FragmentSaleShowcaseBinding
import com.lannetia.viewBinding
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor

class SaleTiersShowcaseFragment : MviBaseFragment<FragmentSaleShowcaseBinding, ShowcaseIntent, SaleShowcaseViewState>(R.layout.fragment_sale_showcase) {

  companion object {
    const val TAG = "SaleTiersShowcaseFragment"
    const val ITEM_COUNT_WITH_ANIMATION = 3

    fun create(): SaleTiersShowcaseFragment = SaleTiersShowcaseFragment()
  }

  /**
   * The adapter holds references to this fragment's methods, so it is released together with the
   * view.
   */
  private var saleTiersShowcaseAdapter: SaleTiersShowcaseAdapter? = null

  override val binding: FragmentSaleShowcaseBinding by viewBinding(FragmentSaleShowcaseBinding::bind)

  /**
   * A PublishProcessor does not replay, so taps made before the view model subscribes are not
   * delivered.
   */
  private val selectOfferProcessor: PublishProcessor<ShowcaseIntent> = PublishProcessor.create()

  override fun initViews() {
    saleTiersShowcaseAdapter = SaleTiersShowcaseAdapter(
      prepareSelectionView = ::prepareSelectionView,
      moveSelectionView = ::moveSelectionView,
      selectOffer = ::selectOffer
    )
    with(binding.showcaseList) {
      layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
      adapter = saleTiersShowcaseAdapter
    }
  }

  override fun startStream() {
    viewModel.processIntents(intents())
  }

  override fun intents(): Flowable<ShowcaseIntent> {
    return selectOfferProcessor.startWith(ShowcaseIntent.ShowcaseInit)
  }

  override fun render(state: SaleShowcaseViewState) {
    // Three items turn on overlay mode. Two or four items hide the overlay, and each cell draws
    // its own highlight and label.
    val withAnimation = state.showcaseItems.size == ITEM_COUNT_WITH_ANIMATION
    with(binding) {
      if (!withAnimation) {
        selectionLayout.visibility = View.GONE
      } else if (state.isCombo) {
        topLabel.visibility = View.GONE
        bgTopLabel.visibility = View.GONE
      }
      // The first state scrolls to the last tier, the one labelled best offer.
      if (state.initial) {
        showcaseList.scrollToPosition(state.showcaseItems.size - 1)
      }
    }

    saleTiersShowcaseAdapter?.setNewOffers(
      items = state.showcaseItems,
      withBenefit = state.withBenefit,
      needAnimation = withAnimation
    )
  }

  override fun onDestroyView() {
    super.onDestroyView()
    saleTiersShowcaseAdapter = null
  }

  /**
   * Sets the overlay's absolute x and a cell's width, then shows it with that cell's label.
   */
  private fun prepareSelectionView(parentX: Float, childWidth: Int, topLabelText: String) {
    with(binding) {
      selectionLayout.x = parentX
      selectionLayout.layoutParams.width = childWidth
      selectionLayout.requestLayout()
      selectionLayout.visibility = View.VISIBLE
      topLabel.setText(topLabelText)
    }
  }

  /**
   * Animates the overlay sideways and swaps the label text at once, without waiting for the
   * animation.
   */
  private fun moveSelectionView(x: Float, topLabelText: String) {
    with(binding) {
      selectionLayout.animate().translationX(x)
      topLabel.text = topLabelText
    }
  }

  private fun selectOffer(sku: String) {
    selectOfferProcessor.onNext(ShowcaseIntent.SelectOffer(sku))
  }
}
