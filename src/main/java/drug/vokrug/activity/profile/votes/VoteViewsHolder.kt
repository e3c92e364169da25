/*
 * Binds the vote widgets of one profile view and hands drawing to a behaviour picked once from the
 * downvote config flag. The holder keeps the last shown counts and a first-setup flag, which the
 * behaviour reads and updates on each updateVotes call before writing text, visibility and colors
 * back into these widgets. Callers wire clicks through the setters and turn on the pop animation
 * by setting animate.
 */
package drug.vokrug.activity.profile.votes

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import drug.vokrug.L10n
import drug.vokrug.R
import drug.vokrug.config.Config
import drug.vokrug.objects.business.UserInfo

class VoteViewsHolder(view: View, private val user: UserInfo?) {

    /**
     * Each view is nullable because findViewById returns null when the layout has no such id.
     */
    var root: View? = null
    var btnVoteUp: View? = null
    var btnVoteUpIcon: ImageView? = null
    var btnVoteUpText: TextView? = null
    var counterVoteUp: TextView? = null
    var barVoteUp: View? = null
    var btnVoteDown: View? = null
    var btnVoteDownIcon: ImageView? = null
    var btnVoteDownText: TextView? = null
    var counterVoteDown: TextView? = null
    var barVoteDown: View? = null

    var tooltipAnchor: View? = null

    val votesBehaviour: VotesBehaviour

    /**
     * These are the counts last stored by VotesBehaviour.updateVotes. Since they start at 0, any
     * nonzero count on the first update counts as changed.
     */
    var voteForCount = 0
    var voteAgainstCount = 0
    var initSetup = true

    init {
        root = view.findViewById(R.id.layout_root)
        btnVoteUp = view.findViewById(R.id.btn_vote_up)
        btnVoteUpIcon = view.findViewById(R.id.btn_vote_up_icon)
        btnVoteUpText = view.findViewById(R.id.btn_vote_up_text)
        counterVoteUp = view.findViewById(R.id.counter_vote_up)
        barVoteUp = view.findViewById(R.id.bar_vote_up)
        btnVoteDown = view.findViewById(R.id.btn_vote_down)
        btnVoteDownIcon = view.findViewById(R.id.btn_vote_down_icon)
        btnVoteDownText = view.findViewById(R.id.btn_vote_down_text)
        counterVoteDown = view.findViewById(R.id.counter_vote_down)
        barVoteDown = view.findViewById(R.id.bar_vote_down)
        tooltipAnchor = view.findViewById(R.id.tooltip_anchor)

        // The behaviour is a val, so it stays fixed for this holder even if the config flag later
        // changes.
        votesBehaviour = if (Config.PROFILE_DOWNVOTE_ENABLED.getBoolean())
            DefaultVotesBehaviour() else DownVoteDisabledBehaviour()
    }

    fun getBtnText(votesFor: Boolean): String {
        return L10n.localize(if (votesFor) "profile_vote_up" else "profile_vote_down")
    }

    fun updateVotes(user: UserInfo) {
        votesBehaviour.updateVotes(this, user)
    }

    // Scales the view up quickly, then bounces it back to its normal size
    fun animateIncrease(view: View?) {
        // Animation is off by default, so changed counts update without motion until a caller sets
        // animate to true.
        if (!animate) return
        // One listener serves both animators and sets both axes, so the view scales evenly.
        val updater = ValueAnimator.AnimatorUpdateListener { valueAnimator ->
            val scale = valueAnimator.animatedValue as Float
            view?.scaleX = scale
            view?.scaleY = scale
        }
        val animator = ValueAnimator()
        animator.duration = INCREASE_DURATION
        animator.interpolator = DecelerateInterpolator()
        animator.setFloatValues(1f, INCREASE_RATIO)
        animator.addUpdateListener(updater)
        val animator1 = ValueAnimator()
        animator1.interpolator = BounceInterpolator()
        animator1.duration = DECREASE_DURATION
        animator1.setFloatValues(INCREASE_RATIO, 1f)
        animator1.addUpdateListener(updater)
        val animatorSet = AnimatorSet()
        // The scale rises from 1 to 2 over 200 ms with deceleration, then bounces back to 1 over
        // 1000 ms.
        animatorSet.playSequentially(animator, animator1)
        animatorSet.start()
    }

    var animate = false

    /**
     * Each listener setter does nothing when its view was not found.
     */
    fun setOnRootClickListener(listener: View.OnClickListener) {
        root?.setOnClickListener(listener)
    }

    fun setOnVoteUpClickListener(listener: View.OnClickListener) {
        btnVoteUp?.setOnClickListener(listener)
    }

    fun setOnVoteUpCounterClickListener(listener: View.OnClickListener) {
        counterVoteUp?.setOnClickListener(listener)
    }

    fun setOnVoteDownClickListener(listener: View.OnClickListener) {
        btnVoteDown?.setOnClickListener(listener)
    }

    fun setOnVoteDownCounterClickListener(listener: View.OnClickListener) {
        counterVoteDown?.setOnClickListener(listener)
    }

    companion object {
        private const val INCREASE_DURATION = 200L
        private const val INCREASE_RATIO = 2f
        private const val DECREASE_DURATION = 1000L
    }
}
