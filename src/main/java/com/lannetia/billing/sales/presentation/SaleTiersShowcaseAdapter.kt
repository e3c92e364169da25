/*
 * Shows sale tiers as fixed-width cells in a horizontal list and reports taps back by SKU. The
 * host supplies the data through setNewOffers, which stores the offers and the two display flags
 * and then redraws every cell. Each cell's top label is chosen by how far the cell is from the end
 * of the list. When animation is on, the cells do not draw their own highlight or label. Instead
 * the selected cell asks the host, through two callbacks, to place a shared overlay once and then
 * to move it.
 */
package com.lannetia.billing.sales.presentation

import android.graphics.Paint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lannetia.billing.R
import com.lannetia.billing.databinding.ViewHolderSaleShowcaseBinding
import com.lannetia.billing.sales.SaleTierAppearance
import drug.vokrug.L10n
import drug.vokrug.setVisibility

internal class SaleTiersShowcaseAdapter(
    val prepareSelectionView: (parentX: Float, childWidth: Int, topLabelText: String) -> Unit,
    val moveSelectionView: (parentX: Float, topLabelText: String) -> Unit,
    val selectOffer: (sku: String) -> Unit
) : RecyclerView.Adapter<SaleTiersShowcaseAdapter.ShowcaseViewHolder>() {

  private var binding: ViewHolderSaleShowcaseBinding? = null
  private var parentX: Float = 0f
  private var items: List<ShowcaseItemViewState> = emptyList()
  /**
   * When true, the host's overlay marks the selection and shows the label instead of the cell.
   */
  private var needAnimation: Boolean = false
  /**
   * When true, the bonus line shows the item's benefit text in its benefit colour instead of the
   * plain bonus.
   */
  private var withBenefit: Boolean = false

  /**
   * Set after the first call to prepareSelectionView and never cleared. From then on every
   * selected bind moves the overlay instead of placing it again.
   */
  private var selectionViewPrepared: Boolean = false

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowcaseViewHolder {
    val binding = ViewHolderSaleShowcaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    // Each cell gets a third of the showcase width. For example, a 300 px dimension gives 100 px
    // cells, so three tiers exactly fill it.
    val width = parent.context.resources.getDimensionPixelSize(R.dimen.sales_showcase_width) / 3
    binding.root.layoutParams.width = width
    this.binding = binding
    // The list's own x is kept as the origin for placing the overlay the first time, before the
    // cells have been laid out.
    parentX = parent.x
    return ShowcaseViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ShowcaseViewHolder, position: Int) {
    // The listener reads the SKU through the position captured at bind time.
    holder.itemView.setOnClickListener {
      selectOffer(items[position].sku)
    }
    // Labels are counted from the end. With 3 items, position 2 gets "sales_best_offer", position
    // 1 gets "vip_subscription_pop" and position 0 gets "vip_subscription_profitably". With a
    // single item, position 0 is the last one and gets the best-offer label.
    val topLabelText = L10n.localize(
      when (position) {
        items.size - 1 -> "sales_best_offer"
        items.size - 2 -> "vip_subscription_pop"
        else -> "vip_subscription_profitably"
      }
    )
    holder.onBind(items[position], withBenefit, needAnimation, topLabelText)

    // The first placement computes x from the cell width, for example 16 + 100 × 2 = 216 for
    // position 2. Later moves use the cell's laid-out x instead.
    if (items[position].isSelected && needAnimation) {
      if (!selectionViewPrepared) {
        prepareSelectionView(
          parentX + holder.itemView.layoutParams.width.toFloat() * position,
          holder.itemView.layoutParams.width,
          topLabelText
        )
        selectionViewPrepared = true
      } else {
        moveSelectionView(holder.itemView.x, topLabelText)
      }
    }
  }

  override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    this.binding = null
    super.onDetachedFromRecyclerView(recyclerView)
  }

  override fun getItemCount(): Int = items.size

  fun setNewOffers(items: List<ShowcaseItemViewState>, withBenefit: Boolean, needAnimation: Boolean) {
    this.items = items
    this.withBenefit = withBenefit
    this.needAnimation = needAnimation
    notifyDataSetChanged()
  }

  class ShowcaseViewHolder(private val binding: ViewHolderSaleShowcaseBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Visibility of the price and bonus blocks is set first, then the texts and images are filled
     * in.
     */
    fun onBind(item: ShowcaseItemViewState, withBenefit: Boolean, needAnimation: Boolean, topLabelText: String) {
      Log.i("SALE_TEST", "tierAppearance: ${item.tierAppearance}")
      priceBenefitSetup(item.tierAppearance)
      with(binding) {
        imageCurrency.setImageResource(item.bigCurrencyImage)
        currencyIcon.setImageResource(item.smallCurrencyImage)
        oldCurrencyIcon.setImageResource(item.smallCurrencyImage)
        currencyAmount.text = item.amount
        oldCurrencyAmount.text = item.oldAmount
        // The strike-through flag is added with OR, so binding the same cell again keeps its other
        // paint flags.
        oldCurrencyAmount.paintFlags = oldCurrencyAmount.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        oldPrice.text = item.oldPrice
        newPrice.text = item.newPrice
        oldPrice.paintFlags = oldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        bonusAmount.text = item.bonus
        // The cell's own highlight shows only in non-animated mode, where the host's overlay is
        // not used.
        selectionGroup.setVisibility(!needAnimation && item.isSelected)
        icCoinsBonus.setImageResource(item.benefitCurrencyImage)

        if (withBenefit) {
          val color = ContextCompat.getColor(itemView.context, item.benefitTextColor)
          bonusAmount.text = item.benefit
          bonusAmount.setTextColor(color)
          plusBonus.setTextColor(color)
        }

        if (!needAnimation) {
          topLabel.text = topLabelText
        }
      }
    }

    /**
     * Shows or hides the old price, the old amount and the bonus groups for each appearance.
     * Appearances that no branch names change nothing, so a reused cell keeps the visibility from
     * its last bind.
     */
    private fun priceBenefitSetup(appearance: SaleTierAppearance) {
      with(binding) {
        when (appearance) {
          SaleTierAppearance.PRICE_AMOUNT -> {
            oldPrice.visibility = View.GONE
            oldCurrencyGroup.visibility = View.GONE
            bonusGroup.visibility = View.GONE
          }
          SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS,
          SaleTierAppearance.PRICE_AMOUNT_BENEFIT_WITHOUT_PLUS_WITH_OLD_AMOUNT,
          SaleTierAppearance.PRICE_AMOUNT_OLD_AMOUNT -> {
            oldCurrencyGroup.visibility = View.VISIBLE
            oldPrice.visibility = View.GONE
            bonusGroup.visibility = View.GONE
          }
          SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE,
          SaleTierAppearance.PRICE_AMOUNT_OLD_PRICE_WITH_OLD_AMOUNT -> {
            oldCurrencyGroup.visibility = View.GONE
            bonusGroup.visibility = View.GONE
            oldPrice.visibility = View.VISIBLE
          }
          SaleTierAppearance.PRICE_AMOUNT_BENEFIT,
          SaleTierAppearance.PRICE_AMOUNT_CASINO_CHIPS -> {
            oldCurrencyGroup.visibility = View.GONE
            bonusGroup.visibility = View.VISIBLE
            oldPrice.visibility = View.GONE
          }
          SaleTierAppearance.PRICE_AMOUNT_COMBO -> {
            // Combo removes the large image's top margin and shows the bonus group.
            val layoutParams = imageCurrency.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = 0
            oldPrice.visibility = View.GONE
            oldCurrencyGroup.visibility = View.GONE
            bonusGroup.visibility = View.VISIBLE
          }
          else -> {}
        }
      }
    }
  }
}
