/*
 * Binds one game entry of the list screen. It fills the entry with a localized name, images and
 * play button. It also shows an optional newcomers' chip bonus. Both the whole row and the play
 * button run the click action supplied by the adapter, passing the game's gid.
 */
package drug.vokrug.system.games.presentation

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.L10n
import drug.vokrug.crash.CrashCollector
import drug.vokrug.databinding.ViewHolderGameItemBinding
import drug.vokrug.games.GameReference
import drug.vokrug.setOnDebouncedClickListener
import java.lang.ref.WeakReference

class GameItemViewHolder(
    private val binding: ViewHolderGameItemBinding,
    private val bonusChips: String,
    private val casinoFirstEntry: Boolean,
    private val displayBonusChipsAmount: Boolean,
    private val onClickAction: (WeakReference<Context>, Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * May run again for a recycled holder. Each call resets every view and replaces the click
     * listeners, so no state from a previous item remains.
     */
    fun bind(item: GameReference) {
        with(binding) {
            // The name key comes from the gid, e.g. gid 15 gives "game.name.15".
            name.setText(L10n.localize("game.name.${item.gid}"))
            banner.setImageResource(item.bannerResId)
            cta.setText(L10n.localize("game_play"))
            icon.setImageResource(item.iconResId)
            // The bonus block appears only on first casino entry and when a bonus string exists.
            chipsBonusGroup.visibility = if (bonusChips.isNotEmpty() && casinoFirstEntry) View.VISIBLE else View.GONE
            // With the amount hidden, the caption still shows but the number is blank.
            chipsBonus.text = if (displayBonusChipsAmount) bonusChips else ""
            chipsCaption.text = L10n.localize("casino_newcomers_bonus_caption")
            root.setOnDebouncedClickListener {
                try {
                    // The context is wrapped weakly so the action does not hold the view's context
                    // strongly. Only ClassNotFoundException is caught; anything else thrown by the
                    // action propagates.
                    onClickAction.invoke(WeakReference(itemView.context), item.gid)
                } catch (e: ClassNotFoundException) {
                    CrashCollector.logException(e)
                }
            }
            cta.setOnDebouncedClickListener {
                try {
                    onClickAction.invoke(WeakReference(itemView.context), item.gid)
                } catch (e: ClassNotFoundException) {
                    CrashCollector.logException(e)
                }
            }
        }
    }

}
