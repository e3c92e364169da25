/*
 * Builds a keyboard overlay that shows the wall posting rules: a title, an attention line and a
 * list of three icon-and-text rules localized for the given theme code. The rule list is built
 * when the object is constructed, then the init block inflates the layout, fills in the texts and
 * attaches an adapter over that list. The order is fixed: Kotlin runs property initializers and
 * init blocks in textual order, and the view setup reads the rule list.
 */
package drug.vokrug.views.keyboardOverlays.impl

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.WallLocalizationCase
import drug.vokrug.uikit.widget.keyboard.KeyboardOverlayBase
import drug.vokrug.uikit.widget.keyboard.MessagePanel

class KeyboardOverlayWallRules(messagePanel: MessagePanel, themeCode: String? = null) :
    KeyboardOverlayBase(messagePanel) {

    data class WallRule(
            val icon: Int,
            val text: String
    )

    /**
     * This must stay declared above the init block, because internalGetContentView reads it while
     * the constructor is still running.
     */
    private val rules: List<WallRule> = listOf(
            WallRule(R.drawable.ic_moderation_porn, L10n.localizeWall(themeCode, WallLocalizationCase.RULE_PORN)),
            WallRule(R.drawable.ic_moderation_adv, L10n.localizeWall(themeCode, WallLocalizationCase.RULE_AD)),
            WallRule(R.drawable.ic_moderation_violence, L10n.localizeWall(themeCode, WallLocalizationCase.RULE_VIOL))
    )

    init {
        /**
         * The same inflated view is stored in the base class's contentView and passed to
         * setContentView, so both refer to one view tree.
         */
        contentView = internalGetContentView()
        setContentView(contentView)
    }

    private fun internalGetContentView(): View? {
        val inflater = LayoutInflater.from(context)
        // The view is inflated with no parent, so it is not attached here; setContentView in the
        // init block places it in the overlay.
        val contentView = inflater.inflate(R.layout.keyboard_overlay_wall_rules, null)
        contentView?.apply {
            findViewById<TextView>(R.id.text_title)?.text = L10n.localizeHtml("moderation3_rules_for_user_trash_part")
            findViewById<TextView>(R.id.text_attention)?.text = L10n.localizeHtml("moderation3_rules_for_user_title")
            findViewById<RecyclerView>(R.id.list_rules)?.apply {
                // With vertical scrolling turned off, the short rule list does not scroll on its
                // own inside the overlay.
                layoutManager = object : LinearLayoutManager(context) {
                    override fun canScrollVertically(): Boolean = false
                }
                adapter = WallRuleAdapter(rules)
            }
        }
        return contentView
    }

    inner class WallRuleViewHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        /**
         * These ids come from fr.im.R rather than the app's R. Both fields are nullable, so
         * binding uses safe calls and leaves a view unset if the layout lacks it.
         */
        var icon: AppCompatImageView? = itemView.findViewById(fr.im.R.id.icon)
        var text: AppCompatTextView? = itemView.findViewById(fr.im.R.id.text)
    }

    inner class WallRuleAdapter(private val itemList: List<WallRule>) : androidx.recyclerview.widget.RecyclerView.Adapter<WallRuleViewHolder>() {

        override fun getItemCount(): Int {
            return itemList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallRuleViewHolder {
            return WallRuleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_wall_rule, parent, false))
        }

        override fun onBindViewHolder(holder: WallRuleViewHolder, listPosition: Int) {
            val rule = itemList[listPosition]
            // Because this is an inner class, context is the overlay's context. AppCompatResources
            // loads the drawable by its resource id, which also covers vector drawables.
            holder.icon?.setImageDrawable(AppCompatResources.getDrawable(context, rule.icon))
            holder.text?.text = rule.text
        }
    }

    /**
     * The overlay asks for no permissions, so the result is ignored.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray, activity: FragmentActivity) {}
}
