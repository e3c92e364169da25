/*
 * Builds the NavDirections objects for the streaming graph's actions. Each companion factory wraps
 * its arguments in a private data class. That class's getActionId gives the action's resource id,
 * and its getArguments packs the values into a fresh Bundle under fixed string keys, which the
 * destinations must read under the same names. Actions without arguments use
 * ActionOnlyNavDirections instead. Callers only ever get the NavDirections interface, and the data
 * classes make two directions with equal arguments compare equal.
 */
package drug.vokrug.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import drug.vokrug.video.presentation.chat.StreamComment
import drug.vokrug.videostreams.StreamAvailableGift
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated, so it is used only through its
 * companion factories.
 */
class StreamingNavigationGraphDirections private constructor() {
  private data class ShowUser(
    val userId: Long,
    val streamHosterId: Long,
    val streamId: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.show_user

    /**
     * Three longs are stored under the keys user_id, stream_hoster_id and stream_id. A new Bundle
     * is built on every call.
     */
    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("user_id", this.userId)
        result.putLong("stream_hoster_id", this.streamHosterId)
        result.putLong("stream_id", this.streamId)
        return result
      }
  }

  private data class ShowFansList(
    val streamId: Long,
    val forStreamer: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.show_fans_list

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("stream_id", this.streamId)
        result.putBoolean("for_streamer", this.forStreamer)
        return result
      }
  }

  private data class SendGift(
    val streamId: Long,
    val userId: Long,
    val gift: StreamAvailableGift,
    val statSource: String
  ) : NavDirections {
    override fun getActionId(): Int = R.id.send_gift

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("stream_id", this.streamId)
        result.putLong("user_id", this.userId)
        // The check is on the declared class, not on the gift object, so every gift takes the same
        // branch. Parcelable wins if the class implements both interfaces. If it implements
        // neither, the exception surfaces only when the arguments are requested during navigation,
        // not in sendGift.
        if (Parcelable::class.java.isAssignableFrom(StreamAvailableGift::class.java)) {
          result.putParcelable("gift", this.gift as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StreamAvailableGift::class.java)) {
          result.putSerializable("gift", this.gift as Serializable)
        } else {
          throw UnsupportedOperationException(StreamAvailableGift::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike the snake_case keys above, this key is camelCase, and the destination must read
        // "statSource" exactly.
        result.putString("statSource", this.statSource)
        return result
      }
  }

  private data class ShowFansForStreamer(
    val streamId: Long
  ) : NavDirections {
    override fun getActionId(): Int = R.id.show_fans_for_streamer

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putLong("stream_id", this.streamId)
        return result
      }
  }

  private data class GoToShop(
    val streamComment: StreamComment
  ) : NavDirections {
    override fun getActionId(): Int = R.id.go_to_shop

    override fun getArguments(): Bundle {
        val result = Bundle()
        // This uses the same declared-class check as the gift in SendGift, applied to
        // StreamComment under the key stream_comment.
        if (Parcelable::class.java.isAssignableFrom(StreamComment::class.java)) {
          result.putParcelable("stream_comment", this.streamComment as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(StreamComment::class.java)) {
          result.putSerializable("stream_comment", this.streamComment as Serializable)
        } else {
          throw UnsupportedOperationException(StreamComment::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    fun showUser(
      userId: Long,
      streamHosterId: Long,
      streamId: Long
    ): NavDirections = ShowUser(
      userId,
      streamHosterId,
      streamId
    )

    fun showFansList(streamId: Long, forStreamer: Boolean): NavDirections = ShowFansList(streamId,
        forStreamer)

    fun sendGift(
      streamId: Long,
      userId: Long,
      gift: StreamAvailableGift,
      statSource: String
    ): NavDirections = SendGift(
      streamId,
      userId,
      gift,
      statSource
    )

    fun showFansForStreamer(streamId: Long): NavDirections = ShowFansForStreamer(streamId)

    fun goToShop(streamComment: StreamComment): NavDirections = GoToShop(streamComment)

    /**
     * createStream and showStreamRules carry no data, so navigating with them passes an empty
     * argument Bundle.
     */
    fun createStream(): NavDirections = ActionOnlyNavDirections(R.id.create_stream)

    fun showStreamRules(): NavDirections = ActionOnlyNavDirections(R.id.show_stream_rules)
  }
}
