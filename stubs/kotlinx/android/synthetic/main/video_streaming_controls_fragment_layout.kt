// Stand-in for the Kotlin Android Extensions synthetic properties of layout video_streaming_controls_fragment_layout
// (that compiler plugin is gone from Kotlin 2.x): the views of the layout (and of its included
// layouts) that the code reaches, found in the fragment's view. Like the plugin's, the types are
// platform types: a view that is not there (or once the fragment's view is gone) is null.
package kotlinx.android.synthetic.main.video_streaming_controls_fragment_layout

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.widget.GestureAwareFrameLayout
import drug.vokrug.uikit.widget.timer.TimerView
import drug.vokrug.video.R
import drug.vokrug.video.presentation.views.StreamStatesView
import kotlinx.android.synthetic.FragmentViews

/**
 * Each read searches the fragment's view again, while the plugin kept found views in a cache that
 * it cleared when the fragment's view was destroyed.
 */
val Fragment.back_wrapper
    get() = FragmentViews.find<ConstraintLayout>(this, R.id.back_wrapper)

val Fragment.btn_switch_camera
    get() = FragmentViews.find<AppCompatImageButton>(this, R.id.btn_switch_camera)

val Fragment.change_private
    get() = FragmentViews.find<AppCompatImageButton>(this, R.id.change_private)

val Fragment.countdown_timer_anim
    get() = FragmentViews.find<LottieAnimationView>(this, R.id.countdown_timer_anim)

val Fragment.countdown_timer_wrapper
    get() = FragmentViews.find<ConstraintLayout>(this, R.id.countdown_timer_wrapper)

val Fragment.header
    get() = FragmentViews.find<ConstraintLayout>(this, R.id.header)

val Fragment.header_avatar
    get() = FragmentViews.find<ImageView>(this, R.id.header_avatar)

val Fragment.header_label
    get() = FragmentViews.find<TextView>(this, R.id.header_label)

val Fragment.like
    get() = FragmentViews.find<TextView>(this, R.id.like)

val Fragment.likes_animation
    get() = FragmentViews.find<ImageView>(this, R.id.likes_animation)

val Fragment.low_volume_notice
    get() = FragmentViews.find<View>(this, R.id.low_volume_notice)

val Fragment.moderator_indicator
    get() = FragmentViews.find<AppCompatTextView>(this, R.id.moderator_indicator)

val Fragment.rating_icon
    get() = FragmentViews.find<AppCompatImageView>(this, R.id.rating_icon)

val Fragment.rating_layout
    get() = FragmentViews.find<ConstraintLayout>(this, R.id.rating_layout)

val Fragment.rating_text
    get() = FragmentViews.find<TextView>(this, R.id.rating_text)

val Fragment.root_gesture_aware
    get() = FragmentViews.find<GestureAwareFrameLayout>(this, R.id.root_gesture_aware)

val Fragment.rules
    get() = FragmentViews.find<LocalizedTextView>(this, R.id.rules)

val Fragment.rules_wrapper
    get() = FragmentViews.find<ConstraintLayout>(this, R.id.rules_wrapper)

val Fragment.score_container
    get() = FragmentViews.find<View>(this, R.id.score_container)

val Fragment.shadow_rating_icon
    get() = FragmentViews.find<AppCompatImageView>(this, R.id.shadow_rating_icon)

val Fragment.share
    get() = FragmentViews.find<ImageView>(this, R.id.share)

val Fragment.streaming_state
    get() = FragmentViews.find<StreamStatesView>(this, R.id.streaming_state)

val Fragment.superLikes
    get() = FragmentViews.find<AppCompatTextView>(this, R.id.superLikes)

val Fragment.switch_camera
    get() = FragmentViews.find<AppCompatImageButton>(this, R.id.switch_camera)

val Fragment.timer
    get() = FragmentViews.find<TimerView>(this, R.id.timer)

val Fragment.viewers_container
    get() = FragmentViews.find<View>(this, R.id.viewers_container)

val Fragment.voteUp
    get() = FragmentViews.find<TextView>(this, R.id.voteUp)
