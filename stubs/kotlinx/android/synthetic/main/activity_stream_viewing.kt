// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_stream_viewing
// (that compiler plugin is gone from Kotlin 2.x): the views of the layout (and of its included
// layouts) that the activity reaches, found in the activity's content. Like the plugin's, the types
// are platform types: a view that is not there is null.
package kotlinx.android.synthetic.main.activity_stream_viewing

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import drug.vokrug.uikit.StreamActionItemView
import drug.vokrug.uikit.UserInfoView
import drug.vokrug.uikit.widget.GestureAwareFrameLayout
import drug.vokrug.video.R
import drug.vokrug.video.presentation.views.StreamStatesView

/**
 * Each read calls findViewById again, while the plugin's properties kept each found view in a
 * cache per activity.
 */
val Activity.area_controls
    get() = findViewById<ConstraintLayout>(R.id.area_controls)

val Activity.bg_stream_chat
    get() = findViewById<ImageView>(R.id.bg_stream_chat)

val Activity.bg_stream_header
    get() = findViewById<ImageView>(R.id.bg_stream_header)

val Activity.chat
    get() = findViewById<TextView>(R.id.chat)

val Activity.chat_fragment
    get() = findViewById<FrameLayout>(R.id.chat_fragment)

val Activity.close
    get() = findViewById<ImageView>(R.id.close)

val Activity.diamond_paid
    get() = findViewById<FrameLayout>(R.id.diamond_paid)

val Activity.gift
    get() = findViewById<StreamActionItemView>(R.id.gift)

val Activity.header
    get() = findViewById<ConstraintLayout>(R.id.header)

val Activity.header_avatar
    get() = findViewById<ImageView>(R.id.header_avatar)

val Activity.like
    get() = findViewById<StreamActionItemView>(R.id.like)

val Activity.likes_animation
    get() = findViewById<ImageView>(R.id.likes_animation)

val Activity.message_panel
    get() = findViewById<FrameLayout>(R.id.message_panel)

val Activity.paid
    get() = findViewById<FrameLayout>(R.id.paid)

val Activity.paid_super_like
    get() = findViewById<StreamActionItemView>(R.id.paid_super_like)

val Activity.paid_vote_up
    get() = findViewById<StreamActionItemView>(R.id.paid_vote_up)

val Activity.rating
    get() = findViewById<FrameLayout>(R.id.rating)

val Activity.rating_icon
    get() = findViewById<AppCompatImageView>(R.id.rating_icon)

val Activity.rating_text
    get() = findViewById<TextView>(R.id.rating_text)

val Activity.root
    get() = findViewById<GestureAwareFrameLayout>(R.id.root)

val Activity.score_container
    get() = findViewById<View>(R.id.score_container)

val Activity.score_viewers_container
    get() = findViewById<LinearLayout>(R.id.score_viewers_container)

val Activity.share
    get() = findViewById<ImageView>(R.id.share)

val Activity.streamer_info
    get() = findViewById<ConstraintLayout>(R.id.streamer_info)

val Activity.streaming_container
    get() = findViewById<FrameLayout>(R.id.streaming_container)

val Activity.streaming_state
    get() = findViewById<StreamStatesView>(R.id.streaming_state)

val Activity.subscribe
    get() = findViewById<ImageView>(R.id.subscribe)

val Activity.super_like_combo_view
    get() = findViewById<LottieAnimationView>(R.id.super_like_combo_view)

val Activity.tts_wrapper
    get() = findViewById<ConstraintLayout>(R.id.tts_wrapper)

val Activity.user_info
    get() = findViewById<UserInfoView>(R.id.user_info)

val Activity.viewers_container
    get() = findViewById<View>(R.id.viewers_container)

val Activity.viewers_text
    get() = findViewById<TextView>(R.id.viewers_text)

val Activity.vote_up_combo_view
    get() = findViewById<LottieAnimationView>(R.id.vote_up_combo_view)
