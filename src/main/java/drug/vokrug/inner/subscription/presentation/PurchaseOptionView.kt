/*
 * Card for one purchase option. It inflates its layout into itself and sets the icon from an XML
 * attribute. It mirrors duration, cost and sign into its TextViews, and shows a border while
 * selected.
 */
package drug.vokrug.inner.subscription.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import drug.vokrug.R

class PurchaseOptionView(val ctx: Context, val attrs : AttributeSet) : RelativeLayout(ctx, attrs) {

    private var cost : String? = null
    private var duration : String? = null
    var sign : String? = null
        set(value){
            // Like the other setters, this writes to the TextView first, so it needs the inflated
            // layout.
            findViewById<TextView>(R.id.sign).text = value
            field = value
        }


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PurchaseOptionView)
        // Attribute index 0 picks the icon; without it the crown drawable is used.
        val icon = typedArray.getResourceId(0,R.drawable.subscription_crown)
        typedArray.recycle()
        // Inflation must come before any findViewById, including the ones in the setters.
        inflate(context, R.layout.purchase_option_card, this)
        findViewById<ImageView>(fr.im.R.id.icon).setImageResource(icon)

    }

    fun getDuration() : String? = duration

    fun setDuration(value: String?) {
        findViewById<TextView>(R.id.duration).text = value
        duration = value
    }

    fun getCost(): String? = cost

    fun setCost(value: String?) {
        findViewById<TextView>(fr.im.R.id.cost).text = value
        cost = value
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // INVISIBLE keeps the border's space, so the layout stays the same when selection toggles.
        findViewById<View>(R.id.border).visibility = if (selected) View.VISIBLE else View.INVISIBLE
    }
}
