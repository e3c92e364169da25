/*
 * A RecyclerView whose rows overlap vertically, with a custom item animator for adds, removes and
 * moves. A decoration gives every row negative top and bottom offsets so neighbours draw over each
 * other. The animator starts each animation straight from its animate* call and tracks the holders
 * in lists, so that endAnimation, endAnimations and isRunning can find them. It reports starts and
 * finishes to RecyclerView through the dispatch calls. An add slides the row's main container in
 * with one ValueAnimator per holder, and that animator's progress then triggers fades, slides and
 * the holder's own animations according to the view type.
 */
package drug.vokrug.video.presentation.paid

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import drug.vokrug.uikit.recycler.WithoutBottomFadingEdgeRecyclerView
import drug.vokrug.video.R
import drug.vokrug.video.presentation.paid.VideoStreamPaidAdapter.PaidViewType
import drug.vokrug.video.presentation.paid.VideoStreamPaidAdapter.StreamPaidViewHolder

class VideoStreamPaidRecyclerView : WithoutBottomFadingEdgeRecyclerView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Both offsets are the negated overlap dimension. With a dimension of 8px, each row gets -8 at
     * top and bottom, so two adjacent rows overlap by 16px.
     */
    private class OverlapDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val offset = -view.context.resources.getDimension(R.dimen.video_stream_paid_overlap_size).toInt()
            outRect.set(0, offset, 0, offset)
        }
    }

    /**
     * Installs the animator and the overlap when the view is built, whichever constructor runs.
     */
    init {
        itemAnimator = ItemAnimator()
        addItemDecoration(OverlapDecoration())
    }

    class ItemAnimator : SimpleItemAnimator() {
        private val addingAnimations = ArrayList<StreamPaidViewHolder>()
        /**
         * Holds holders whose remove or add is still running; their end listeners and endAnimation
         * take them out again, and isRunning reads it.
         */
        val removingAnimations = ArrayList<StreamPaidViewHolder>()
        /**
         * Holders with a move in progress, dropped on move end or by endAnimation.
         */
        val movingAnimations = ArrayList<StreamPaidViewHolder>()
        /**
         * The translate animator of each running add, so endAnimation can end it. Cancelling the
         * view's animate() does not reach it.
         */
        private val addAnimators = HashMap<RecyclerView.ViewHolder, ValueAnimator>()

        init {
            // With change animations off, an updated item keeps its ViewHolder instead of getting
            // a second one to cross-fade.
            supportsChangeAnimations = false
        }

        /**
         * Left empty because every animate* method starts its animation at once and returns false,
         * so RecyclerView never asks for a pending run.
         */
        override fun runPendingAnimations() {
        }

        /**
         * Slides the whole row left by its own width, accelerating. The holder is listed until the
         * end listener fires.
         */
        override fun animateRemove(holder: RecyclerView.ViewHolder): Boolean {
            val paidHolder = holder as StreamPaidViewHolder

            removingAnimations.add(paidHolder)
            holder.itemView.apply {
                // Resets alpha and scale so a row that was faded or scaled earlier leaves at full
                // size.
                alpha = 1f
                scaleX = 1f
                scaleY = 1f

                // setListener replaces any listener left on this view's property animator by an
                // earlier remove or move.
                animate()
                    .translationX(-width.toFloat())
                    .setInterpolator(AccelerateInterpolator())
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            dispatchRemoveStarting(holder)
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            translationX = -width.toFloat()
                        }

                        override fun onAnimationEnd(animation: Animator) {
                            animation.removeListener(this)
                            dispatchRemoveFinished(holder)
                            removingAnimations.remove(paidHolder)
                        }
                    })

            }
            // False means no later runPendingAnimations call is requested.
            return false
        }

        /**
         * Puts the whole row at rest and offsets its parts, then one ValueAnimator moves the main
         * container from the start offset to 0. Each frame's progress in percent decides when the
         * other parts start.
         */
        override fun animateAdd(holder: RecyclerView.ViewHolder): Boolean {
            val paidHolder = holder as StreamPaidViewHolder
            removingAnimations.add(paidHolder)

            val startTranslate: Float = getStartTranslate(paidHolder)

            val infoAnimator: ObjectAnimator
            val translateAnimator: ValueAnimator

            // A recycled view may still sit off-screen from a remove, so the row itself is reset
            // and only its parts are offset.
            holder.itemView.translationX = 0f
            paidHolder.mainContainer.translationX = startTranslate
            // A SUPER_LIKE like view stays in place but starts invisible and fades in. The other
            // types keep it visible and slide it.
            paidHolder.likeAnimView.translationX = if (paidHolder.itemViewType == PaidViewType.SUPER_LIKE.value) 0f else startTranslate
            paidHolder.likeAnimView.alpha = if (paidHolder.itemViewType == PaidViewType.SUPER_LIKE.value) 0f else 1f
            paidHolder.image.translationX = startTranslate
            paidHolder.infoContainer.alpha = 0f

            // A single target value animates from the current alpha, 0 here, up to 1.
            infoAnimator = createObjectAnimator(paidHolder.infoContainer, "alpha", floatArrayOf(1f))

            translateAnimator = ValueAnimator.ofFloat(startTranslate, 0f)
            addAnimators[holder] = translateAnimator

            // SUPER_LIKE slides in from the right screen edge, 600ms after a 200ms delay.
            if (paidHolder.itemViewType == PaidViewType.SUPER_LIKE.value) {

                infoAnimator.apply { interpolator = DecelerateInterpolator(1f) }
                val likeViewAnimator = createObjectAnimator(
                    paidHolder.likeAnimView, "alpha", floatArrayOf(1f),
                    holder.itemView.context.resources.getInteger(R.integer.animation_duration_medium).toLong(),
                    DecelerateInterpolator(1.8f)
                )

                translateAnimator
                    .setDuration(600L)
                    .setInterpolator(DecelerateInterpolator(1f))
                translateAnimator.startDelay = 200L
                translateAnimator.addUpdateListener { valueAnimator ->
                    paidHolder.mainContainer.translationX = valueAnimator.animatedValue as Float
                    // Progress in percent. With startTranslate 1080 and a value of 540:
                    // 100*(1-0.5)=50. The value 0 gives 100.
                    val percentage = (100 * (1 - (valueAnimator.animatedValue as Float) / startTranslate)).toInt()
                    // This runs on the first frame, and again on any frame where the stars
                    // animation has stopped. Each run starts a fresh set of the info and like
                    // fades.
                    if (!paidHolder.starsAnimView.isAnimating) {
                        paidHolder.starsAnimView.playAnimation()
                        AnimatorSet().apply {
                            playTogether(infoAnimator, likeViewAnimator)
                            start()
                        }
                    }
                    if (percentage >= 8 && !paidHolder.likeAnimView.isAnimating) {
                        paidHolder.likeAnimView.playAnimation()
                    }
                    // Only the final frame reaches 100. Every earlier frame sets animationEnd to
                    // false.
                    if (percentage == 100) {
                        paidHolder.showMultiplierIfNeed()
                    } else {
                        paidHolder.animationEnd = false
                    }
                }

            } else {
                // Other types slide in from the left by the main container's width over the medium
                // duration.
                infoAnimator.apply { interpolator = AccelerateInterpolator(1f) }

                val time = holder.itemView.context.resources.getInteger(R.integer.animation_duration_medium).toLong()
                translateAnimator
                    .setDuration(time)
                    .setInterpolator(AccelerateInterpolator(1.8f))
                val viewAnimator: ObjectAnimator = createObjectAnimator(
                    paidHolder.likeAnimView, "translationX", floatArrayOf(0f), time,
                    DecelerateInterpolator(1.8f)
                )
                val stickerAnimator = AnimatorSet()
                val giftImageAnimator: ObjectAnimator = createObjectAnimator(
                    paidHolder.image, "translationX", floatArrayOf(0f), time,
                    DecelerateInterpolator(1.8f)
                )
                // Progress is computed as above with a negative start. With startTranslate -400
                // and a value of -100: 100*(1-0.25)=75. If the container width is 0, the ratio is
                // NaN and toInt gives 0.
                translateAnimator.addUpdateListener { valueAnimator ->
                    paidHolder.mainContainer.translationX = valueAnimator.animatedValue as Float
                    val percentage = (100 * (1 - (valueAnimator.animatedValue as Float) / startTranslate)).toInt()
                    // The sticker set starts once, at 80%. VOTE fades the info and slides the like
                    // view; GIFT fades the info and slides the image. Any other type starts
                    // nothing here.
                    if (percentage >= 80 && !stickerAnimator.isStarted) {
                        if (paidHolder.itemViewType == PaidViewType.VOTE.value) {
                            stickerAnimator.apply {
                                playTogether(infoAnimator, viewAnimator)
                                start()
                            }
                        } else if (paidHolder.itemViewType == PaidViewType.GIFT.value) {
                            stickerAnimator.apply {
                                playTogether(infoAnimator, giftImageAnimator)
                                start()
                            }
                        }
                    }
                    // Only VOTE plays the like animation, as soon as progress reaches 8%.
                    if (paidHolder.itemViewType == PaidViewType.VOTE.value && percentage >= 8 && !paidHolder.likeAnimView.isAnimating) {
                        paidHolder.likeAnimView.playAnimation()
                    }
                    if (percentage == 100) {
                        paidHolder.showMultiplierIfNeed()
                    } else {
                        paidHolder.animationEnd = false
                    }
                }
            }
            translateAnimator.addListener(object : AnimatorListenerAdapter() {
                // For SUPER_LIKE this fires after the 200ms start delay.
                override fun onAnimationStart(animation: Animator) {
                    dispatchAddStarting(holder)
                }

                // A cancelled add leaves the row off the right edge. onAnimationEnd still runs
                // after it and does the bookkeeping.
                override fun onAnimationCancel(animation: Animator) {
                    holder.itemView.translationX = holder.itemView.width.toFloat()
                }

                override fun onAnimationEnd(animation: Animator) {
                    animation.removeListener(this)
                    dispatchAddFinished(holder)
                    removingAnimations.remove(paidHolder)
                    addAnimators.remove(holder)
                }
            })

            translateAnimator.start()

            return false
        }

        /**
         * Uses the full display width, not the list's width. For example, a 1080px display gives
         * 1080 for SUPER_LIKE, and a 400px main container gives -400 for any other type.
         */
        private fun getStartTranslate(paidHolder: StreamPaidViewHolder): Float {
            val size = Point()
            paidHolder.itemView.display.getSize(size)
            val width = size.x
            val startTranslate: Float = if (paidHolder.itemViewType == PaidViewType.SUPER_LIKE.value) {
                width.toFloat()
            } else {
                -paidHolder.mainContainer.width.toFloat()
            }
            return startTranslate
        }

        /**
         * Defaults to 500ms with an accelerating curve. Callers pass only the target values.
         */
        private fun createObjectAnimator(
            view: View,
            propertyName: String,
            values: FloatArray,
            duration: Long = 500L, interpolator: TimeInterpolator = AccelerateInterpolator()
        ): ObjectAnimator = ObjectAnimator.ofFloat(view, propertyName, *values)
            .apply { this.duration = duration }
            .apply { this.interpolator = interpolator }

        /**
         * Puts the view back where it was drawn before and animates the offset to 0. A move from
         * y=300 to y=200 gives deltaY=100, so the row slides up by 100.
         */
        override fun animateMove(holder: RecyclerView.ViewHolder, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
            val deltaX = fromX - toX
            val deltaY = fromY - toY

            holder.itemView.translationX = deltaX.toFloat()
            holder.itemView.translationY = deltaY.toFloat()

            movingAnimations.add(holder as StreamPaidViewHolder)
            holder.itemView
                .animate()
                .translationX(0f)
                .translationY(0f)
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        dispatchMoveStarting(holder)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        holder.itemView.apply {
                            translationX = 0f
                            translationY = 0f
                        }
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        animation.removeListener(this)
                        dispatchMoveFinished(holder)

                        movingAnimations.remove(holder)
                    }
                })
            return false
        }

        /**
         * Changes are not animated here. Returning false requests no pending run.
         */
        override fun animateChange(
            oldHolder: RecyclerView.ViewHolder, newHolder: RecyclerView.ViewHolder,
            fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int
        ): Boolean {
            return false
        }

        override fun endAnimation(item: RecyclerView.ViewHolder) {
            // A running slide ends through its own listener: the add jumps to its end, a cancelled
            // remove or move sets its end position, and each dispatches its finish. A remove or
            // move that has not started yet is finished here.
            item.itemView.animate().cancel()
            addAnimators[item]?.end()
            if (removingAnimations.remove(item)) {
                item.itemView.translationX = -item.itemView.width.toFloat()
                dispatchRemoveFinished(item)
            }
            if (movingAnimations.remove(item)) {
                item.itemView.translationX = 0f
                item.itemView.translationY = 0f
                dispatchMoveFinished(item)
            }
            // Clears view Animations on the row, its sender text and its image, apart from the
            // property animators handled above.
            item.itemView.clearAnimation()
            (item as StreamPaidViewHolder).fromUserText.clearAnimation()
            item.image.clearAnimation()
        }

        /**
         * Works on copies because endAnimation removes each holder from the list being walked.
         * RecyclerView is told once, after all of them.
         */
        override fun endAnimations() {
            for (item in addingAnimations.toList()) {
                endAnimation(item)
            }
            for (item in removingAnimations.toList()) {
                endAnimation(item)
            }
            for (item in movingAnimations.toList()) {
                endAnimation(item)
            }
            dispatchAnimationsFinished()
        }

        /**
         * True while any list holds a holder; a running add counts as well because animateAdd
         * records its holder in removingAnimations.
         */
        override fun isRunning(): Boolean {
            return addingAnimations.isNotEmpty() || removingAnimations.isNotEmpty() || movingAnimations.isNotEmpty()
        }

        override fun getSupportsChangeAnimations(): Boolean = false
    }
}
