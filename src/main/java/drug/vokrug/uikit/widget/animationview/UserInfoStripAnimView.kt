/*
 * Plays a strip animation, then fades in a row with a user's avatar, nick, VIP badge and gift
 * text. Each show() call hides the row, restarts the Lottie animation, fills the views and
 * replaces the update listener that later reveals the row, so the view can be reused for
 * successive users.
 */
package drug.vokrug.uikit.widget.animationview

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.airbnb.lottie.LottieAnimationView

import drug.vokrug.uikit.R
import drug.vokrug.uikit.visibleFadeInAnimate
import drug.vokrug.uikit.widget.image.showSmallUserAva
import drug.vokrug.uikit.widget.shape.ShapeProvider
import drug.vokrug.user.User

class UserInfoStripAnimView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Compared with the animated value scaled by 100, so 10 corresponds to a value of 0.1.
     */
    private val TIME_TO_SHOW_USER_INFO = 10

    private val userInfo: ViewGroup
    private val avatar: ImageView
    private val name: TextView
    private val vip: View
    private val action: TextView
    private val stripAnimView: LottieAnimationView

    init {
        val rootView = LayoutInflater.from(getContext()).inflate(R.layout.user_info_strip_anim_view, this)
        userInfo = rootView.findViewById(R.id.user_info)
        avatar = rootView.findViewById(R.id.avatar)
        name = rootView.findViewById(R.id.name)
        vip = rootView.findViewById(R.id.vip)
        action = rootView.findViewById(R.id.action)
        stripAnimView = rootView.findViewById(R.id.strip_animation_view)
    }

    fun show(user: User, nick: SpannableString?, vipVisibility: Int, sentGiftText: String) {
        visibility = View.VISIBLE
        // Hidden first so the update listener below can bring the row back with the fade-in.
        userInfo.visibility = View.GONE
        stripAnimView.visibility = View.VISIBLE
        stripAnimView.playAnimation()
        
        avatar.showSmallUserAva(
                photoId = user.photoId, 
                userNick = nick?.toString() ?: "",
                shape = ShapeProvider.CIRCLE,
                isDeleted = user.deleted
        )

        // Without this, each show() call would add one more listener to the same animation view.
        stripAnimView.removeAllUpdateListeners()
        stripAnimView.addAnimatorUpdateListener {
            if (it != null && it.animatedValue != null && it.animatedValue is Float) {
                // The value is scaled and truncated: 0.1 gives 10 and passes, while 0.095 gives 9
                // and does not. The fade-in is requested only while the row is still GONE, as set
                // at the start of show().
                if ((it.animatedValue as Float * 100).toInt() >= TIME_TO_SHOW_USER_INFO && userInfo.visibility == View.GONE) {
                    userInfo.visibleFadeInAnimate(100L)
                }
            }
        }

        name.text = nick
        // Passed straight to setVisibility, so callers must pass a View visibility constant.
        vip.visibility = vipVisibility
        action.text = sentGiftText
    }
}
