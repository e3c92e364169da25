/*
 * Shows an in-progress casino quest as a recycler row with a progress bar, the reward and a play
 * button. The delegate matches CasinoCurrentQuestViewState items and inflates the row, and the
 * holder's bind writes the text and progress values. bind also installs a click handler that
 * passes the holder's Activity, deep link and game id to the item's own onClick callback and then
 * reports the open to statistics. Both progress helpers take the same pair of values: the current
 * progress and the amount required to complete.
 */
package com.lannetia.offerwall.presentation.casino.delegates

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lannetia.offerwall.R
import com.lannetia.offerwall.databinding.CasinoQuestsCurrentItemBinding
import com.lannetia.offerwall.presentation.casino.CasinoCurrentQuestViewState
import drug.vokrug.L10n
import drug.vokrug.capitalize
import drug.vokrug.crash.CrashCollector
import drug.vokrug.setOnDebouncedClickListener
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.recycler.delegateadapter.DelegateBase
import drug.vokrug.uikit.recycler.delegateadapter.DelegateViewHolder
import java.lang.ref.WeakReference
import java.util.Locale

class CasinoCurrentQuestDelegate : DelegateBase<CasinoCurrentQuestViewState>() {

    override fun getLayoutId(): Int = R.layout.casino_quests_current_item

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DelegateViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)
        return CasinoCurrentQuestViewHolder(view)
    }

    override fun onBindViewHolder(holder: DelegateViewHolder, item: CasinoCurrentQuestViewState) {
        (holder as CasinoCurrentQuestViewHolder).bind(item)
    }

    override fun isForViewType(item: Any): Boolean = item is CasinoCurrentQuestViewState

    internal class CasinoCurrentQuestViewHolder(view: View) : DelegateViewHolder(view) {

        private val binding = CasinoQuestsCurrentItemBinding.bind(view)

        fun bind(item: CasinoCurrentQuestViewState) = with(binding) {
            icon.setImageResource(item.iconRes)
            title.text = item.title
            progressText.text = getProgressString(item.progress, item.requiredToComplete)
            // The percentage comes back as a Float and toInt drops the fraction, so 1 of 3 gives
            // 33.33 and the bar shows 33.
            progressBar.progress = getProgress(item.progress, item.requiredToComplete).toInt()
            rewardCaption.text = L10n.localize("casino_quest_reward")
            rewardAmount.text = item.reward.toString()
            // The localized label is lowercased in the device's default locale and then passed
            // through capitalize.
            playButton.text = L10n.localize("game_play").lowercase(Locale.getDefault()).capitalize()
            // The listener is replaced on every bind, so a recycled holder's button acts on the
            // item it currently shows and not on an earlier one.
            playButton.setOnDebouncedClickListener {
                try {
                    // The holder's context is cast to Activity and wrapped in a WeakReference, so
                    // the callback gets no strong reference to the Activity.
                    item.onClick(
                        WeakReference<Activity>(itemView.context as Activity),
                        item.deepLink,
                        item.gameId
                    )
                    // This runs only if onClick returns normally. The flag is true once any
                    // progress exists.
                    UnifyStatistics.clientOpenCasinoQuest(item.questId, item.progress > 0)
                } catch (e: ClassNotFoundException) {
                    CrashCollector.logException(e)
                }
            }
        }

        private fun getProgressString(progress: Long, requiredToComplete: Long): String {
            return L10n.localize("casino_progress_caption", progress, requiredToComplete)
        }

        private fun getProgress(progress: Long, requiredToComplete: Long): Float {
            // The progress is turned into a percentage for the bar. For example, progress 3 of 4
            // gives 0.75 × 100 = 75.0.
            return (progress.toFloat() / requiredToComplete) * 100
        }

    }
}
