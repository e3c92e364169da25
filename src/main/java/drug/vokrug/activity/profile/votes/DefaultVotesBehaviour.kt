/*
 * Draws both vote directions. After the base class reads the counts, it sizes two bars in
 * proportion to the for and against totals. When nobody has voted it shows button labels with no
 * counters; otherwise it shows numeric counters and colored bars.
 */
package drug.vokrug.activity.profile.votes

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import drug.vokrug.R
import drug.vokrug.objects.business.UserInfo

class DefaultVotesBehaviour : VotesBehaviour() {

    override fun updateVotes(holder: VoteViewsHolder, user: UserInfo) {
        super.updateVotes(holder, user)

        (holder.barVoteUp?.layoutParams as ConstraintLayout.LayoutParams).horizontalWeight = voteFor.toFloat()
        (holder.barVoteDown?.layoutParams as ConstraintLayout.LayoutParams).horizontalWeight = voteAgainst.toFloat()
        // With no votes both weights are 0, so the bars go transparent and the buttons carry text
        // instead of counters.
        if (voteFor == 0 && voteAgainst == 0) {
            holder.btnVoteUpText?.text = holder.getBtnText(true)
            holder.btnVoteDownText?.text = holder.getBtnText(false)
            holder.counterVoteUp?.visibility = View.GONE
            holder.counterVoteDown?.visibility = View.GONE
            holder.barVoteUp?.setBackgroundResource(android.R.color.transparent)
            holder.barVoteDown?.setBackgroundResource(android.R.color.transparent)
        } else {
            holder.btnVoteUpText?.text = ""
            holder.btnVoteDownText?.text = ""
            holder.counterVoteUp?.visibility = View.VISIBLE
            holder.counterVoteDown?.visibility = View.VISIBLE
            holder.counterVoteUp?.text = String.format("%d", voteFor)
            holder.counterVoteDown?.text = String.format("%d", voteAgainst)
            // The change flags come from the base class, so a counter pops only when its count
            // differs from the one the holder remembered.
            if (voteForChanged) holder.animateIncrease(holder.counterVoteUp)
            if (voteAgainstChanged) holder.animateIncrease(holder.counterVoteDown)

            holder.barVoteUp?.setBackgroundResource(R.color.vote_up)
            holder.barVoteDown?.setBackgroundResource(R.color.vote_down)
        }
    }

    override fun hasOneOption(): Boolean = false
}
