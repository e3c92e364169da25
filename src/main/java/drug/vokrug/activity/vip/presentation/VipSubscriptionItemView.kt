/*
 * Card container that inflates its content into itself. setSelected is overridden so the selected
 * icon is visible only while the card is selected.
 */
package drug.vokrug.activity.vip.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import drug.vokrug.R

class VipSubscriptionItemView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        findViewById<AppCompatImageView>(R.id.selected_icon).visibility =
            if (selected) View.VISIBLE else View.GONE
    }

    init {
        inflate(context, R.layout.vip_subscription_card, this)
    }
}
