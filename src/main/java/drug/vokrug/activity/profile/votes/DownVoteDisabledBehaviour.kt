/*
 * Shows a single up-vote option. The down button, its counter and both bars are hidden, and the up
 * counter shows a localized plural phrase that is hidden at zero.
 */
package drug.vokrug.activity.profile.votes

import android.view.View
import drug.vokrug.L10n
import drug.vokrug.objects.business.UserInfo

class DownVoteDisabledBehaviour : VotesBehaviour() {
    override fun updateVotes(holder: VoteViewsHolder, user: UserInfo) {
        super.updateVotes(holder, user)

        holder.btnVoteUpText?.text = L10n.localize("action_button_vote_for")
        holder.barVoteUp?.visibility = View.GONE
        holder.barVoteDown?.visibility = View.GONE
        holder.counterVoteDown?.visibility = View.GONE
        holder.btnVoteDown?.visibility = View.GONE
        if (voteFor == 0) {
            holder.counterVoteUp?.visibility = View.GONE
        } else {
            holder.counterVoteUp?.visibility = View.VISIBLE
            holder.counterVoteUp?.text = L10n.localizePlural("notification_votes", voteFor)
            // Pops only when the base class saw the count differ from the holder's remembered
            // value.
            if (voteForChanged) holder.animateIncrease(holder.counterVoteUp)
        }
    }

    override fun hasOneOption(): Boolean = true
}
