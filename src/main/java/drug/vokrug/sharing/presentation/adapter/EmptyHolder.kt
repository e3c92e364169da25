/*
 * Draws the empty-state placeholder as a circle filled with a theme colour, rebuilt on every bind.
 */
package drug.vokrug.sharing.presentation.adapter

import android.view.View
import android.widget.FrameLayout
import drug.vokrug.getAttrColor
import drug.vokrug.R
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.shape.ShapeProvider

class EmptyHolder(view: View) : Holder(view) {

    override fun bind(item: ShareBsListItemBase?) {
        super.bind(item)
        val background = itemView.findViewById<FrameLayout>(R.id.stub)
        background.background = ShapeDrawable (ShapeProvider.CIRCLE,
            itemView.context.getAttrColor(R.attr.themeOutline6pc))
    }

    /**
     * A payload update redraws the same stub as a full bind.
     */
    override fun bind(item: ShareBsListItemBase?, payloads: MutableList<Any>) {
        super.bind(item, payloads)
        bind(item)
    }
}
