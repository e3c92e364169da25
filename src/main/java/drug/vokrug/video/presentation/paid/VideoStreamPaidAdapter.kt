/*
 * Renders a list of PaidItemViewState rows in a RecyclerView, diffing submitted lists by id and by
 * equality. A full bind fills in the row's texts, background and avatar, plus either a gift image
 * or a Lottie animation. A content change to an existing row arrives as a multiplier payload and
 * refreshes only the multiplier label. The label stays hidden until showMultiplierIfNeed is called
 * on the holder, after which it counts up with bounce animations. An observer scrolls back to the
 * first row whenever rows are inserted or changed at position 0, and row clicks are mapped from
 * the adapter position back to the current item.
 */
package drug.vokrug.video.presentation.paid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import drug.vokrug.getAttrColor
import drug.vokrug.imageloader.domain.ImageType
import drug.vokrug.uikit.visibleScaleAndBounceAnimate
import drug.vokrug.uikit.widget.image.ShapeDrawable
import drug.vokrug.uikit.widget.image.showServerImage
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.uikit.widget.text.BorderTextView
import drug.vokrug.video.R
import drug.vokrug.videostreams.VideoStreamPaid

class VideoStreamPaidAdapter(
    private val layoutManager: LinearLayoutManager,
    private val itemClick: (item: PaidItemViewState) -> Unit
) : ListAdapter<PaidItemViewState, VideoStreamPaidAdapter.StreamPaidViewHolder>(
    object : DiffUtil.ItemCallback<PaidItemViewState>() {
        override fun areItemsTheSame(oldItem: PaidItemViewState, newItem: PaidItemViewState): Boolean = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: PaidItemViewState, newItem: PaidItemViewState): Boolean = oldItem == newItem

        /**
         * Called only for rows with the same id whose contents differ. Both branches return a
         * multiplier, so every such change is delivered as a payload and goes through
         * bind(payloads) instead of a full rebind.
         */
        override fun getChangePayload(oldItem: PaidItemViewState, newItem: PaidItemViewState): Any =
                when {
                    oldItem.multiplier != newItem.multiplier ->  newItem.multiplier
                    else -> oldItem.multiplier
                }
    }
) {
    init {
        registerAdapterDataObserver(object: RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                // Keeps the newest row in view: when rows are inserted at index 0, the list jumps
                // back to the top.
                if (positionStart == 0 && itemCount > 0) {
                    layoutManager.scrollToPosition(0)
                }
            }

            // Also fires for payload updates, so a multiplier change on the first row scrolls to
            // the top too.
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                if (positionStart == 0 && itemCount > 0) {
                    layoutManager.scrollToPosition(0)
                }
            }
        })
    }

    inner class StreamPaidViewHolder(itemView: View,
                                     private val itemClick: (pos: Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        /**
         * Gate for the multiplier label. It stays false until showMultiplierIfNeed runs, and until
         * then updateMultiplier hides the label; bind does not reset it.
         */
        var animationEnd = false
        private val giftTypeText = itemView.findViewById<TextView>(R.id.gift_type_text)
        private val paidBackground = itemView.findViewById<ImageView>(R.id.paid_background)
        val avatar = itemView.findViewById<ImageView>(R.id.avatar)
        val image = itemView.findViewById<ImageView>(R.id.image)
        val likeAnimView = itemView.findViewById<LottieAnimationView>(R.id.anim_like)
        val starsAnimView = itemView.findViewById<LottieAnimationView>(R.id.anim_stars)
        val fromUserText = itemView.findViewById<TextView>(R.id.from_user_text)
        val infoContainer: ViewGroup = itemView.findViewById(R.id.info_container)
        val mainContainer: ViewGroup = itemView.findViewById(R.id.main_container)
        private val multiplierLabel = itemView.findViewById<BorderTextView>(R.id.multiplier_value)
        /**
         * oldMultiplierValue is the value currently shown while counting up, and multiplierValue
         * is the target.
         */
        internal var oldMultiplierValue: Int = 1
        internal var multiplierValue: Int = 1

        fun bind(paid: PaidItemViewState) {
            // Restarting from 1 makes a later count animate from ×2 up to the new target.
            oldMultiplierValue = 1
            multiplierValue = paid.multiplier
            updateMultiplier()
            avatar.background = ShapeDrawable(ShapeProvider.CIRCLE, itemView.context.getAttrColor(R.attr.themeBackground))
            fromUserText.text = paid.fromUserText
            giftTypeText.text = paid.giftTypeText
            paid.resBg?.let {
                paidBackground.setImageResource(it)
            } ?: paidBackground.setImageDrawable(null)
            paid.giftId?.let {
                likeAnimView.visibility = View.GONE
                starsAnimView.visibility = View.GONE
                image.showServerImage(ImageType.GIFT.getSmallRef(it), ShapeProvider.ORIGINAL)
                image.visibility = View.VISIBLE
            } ?: kotlin.run {
                image.visibility = View.GONE
                likeAnimView.visibility = View.VISIBLE
                if (paid.currency == VideoStreamPaid.Currency.COINS) {
                    likeAnimView.setAnimation(R.raw.anim_vote_up_blue)
                } else {
                    image.visibility = View.GONE
                    likeAnimView.setAnimation(R.raw.anim_super_like)
                    starsAnimView.visibility = View.VISIBLE
                }
            }
            // Passes the holder's current adapter position, which may be NO_POSITION; getItemClick
            // filters that out.
            itemView.setOnClickListener {
                itemClick.invoke(adapterPosition)
            }
            paid.userPhotoId?.let {
                avatar.showSmallUserAva(it, paid.nick, ShapeProvider.CIRCLE)
            } ?: avatar.setImageDrawable(null)
        }

        fun bind(payloads: MutableList<Any>) {
            // Jumps straight to the final value, since old equals the target. For example, payload
            // 4 shows ×4 with a single bounce. A missing payload falls back to 1, which hides the
            // label.
            multiplierValue = payloads.firstOrNull() as Int? ?: 1
            oldMultiplierValue = multiplierValue
            updateMultiplier()
        }

        // Counts the label up one step per animation until it reaches multiplierValue
        fun updateMultiplier() {
            // Worked case: with target 3 and old 1, old steps to 2 and ×2 is shown. When that
            // animation ends, old becomes 3 and ×3 is shown. Then 4 > 3 ends the chain.
            if (multiplierValue > 1 && animationEnd) {
                // ×1 is never displayed, because the count always starts at ×2.
                if (oldMultiplierValue == 1) {
                    oldMultiplierValue++
                    updateMultiplier()
                } else {
                    val string = itemView.context.getString(R.string.multiplication_symbol)
                            .plus(oldMultiplierValue)
                    multiplierLabel.setText(string)
                    multiplierLabel.visibleScaleAndBounceAnimate(scaleDuration = 150L) {
                        if (oldMultiplierValue + 1 <= multiplierValue) {
                            oldMultiplierValue++
                            updateMultiplier()
                        }
                    }
                }
            } else {
                multiplierLabel.visibility = View.GONE
            }
        }

        /**
         * Opens the animationEnd gate and starts the count. Until this is called, the label stays
         * hidden.
         */
        fun showMultiplierIfNeed() {
            animationEnd = true
            updateMultiplier()
        }
    }

    enum class PaidViewType(val value: Int) {
        VOTE(0), SUPER_LIKE(1), GIFT(2)
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The gift type wins over currency, so a gift maps to GIFT whatever its currency. All
            // three view types inflate the same layout in onCreateViewHolder.
            getItem(position).type == VideoStreamPaid.Type.GIFT -> PaidViewType.GIFT.value
            getItem(position).currency == VideoStreamPaid.Currency.COINS -> PaidViewType.VOTE.value
            else -> PaidViewType.SUPER_LIKE.value
        }
    }

    // Ignores clicks whose position is no longer valid in the current list, so getItem is never
    // called out of range.
    private val getItemClick: (Int) -> Unit = { index ->
        if (index != RecyclerView.NO_POSITION && index < itemCount) {
            val item = getItem(index)
            itemClick.invoke(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StreamPaidViewHolder {
        return StreamPaidViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.video_stream_paid_fragment_item, parent, false),
                getItemClick)
    }

    override fun onBindViewHolder(holder: StreamPaidViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(holder: StreamPaidViewHolder, position: Int, payloads: MutableList<Any>) {
        when {
            // Empty payloads mean a full rebind; otherwise only the multiplier is updated.
            payloads.isEmpty() -> onBindViewHolder(holder, position)
            else -> holder.bind(payloads)
        }
    }
}
