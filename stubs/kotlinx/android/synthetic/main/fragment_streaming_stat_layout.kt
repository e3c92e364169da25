// Stand-in for the Kotlin Android Extensions synthetic properties of layout fragment_streaming_stat_layout
// (that compiler plugin is gone from Kotlin 2.x): the views of the layout that code reaches, found in
// the fragment's view.
package kotlinx.android.synthetic.main.fragment_streaming_stat_layout

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import drug.vokrug.video.R

val Fragment.button_score_icon: ImageView
    get() = requireView().findViewById(R.id.button_score_icon)

val Fragment.coins_container: View
    get() = requireView().findViewById(R.id.coins_container)

val Fragment.likes_container: View
    get() = requireView().findViewById(R.id.likes_container)

val Fragment.min_withdrawal_info: TextView
    get() = requireView().findViewById(R.id.min_withdrawal_info)

val Fragment.score: TextView
    get() = requireView().findViewById(R.id.score)

val Fragment.score_group: Group
    get() = requireView().findViewById(R.id.score_group)

val Fragment.score_icon: ImageView
    get() = requireView().findViewById(R.id.score_icon)

val Fragment.viewers_container: View
    get() = requireView().findViewById(R.id.viewers_container)

val Fragment.withdrawal_exchange_button: Button
    get() = requireView().findViewById(R.id.withdrawal_exchange_button)

val Fragment.withdrawal_group: Group
    get() = requireView().findViewById(R.id.withdrawal_group)

val Fragment.withdrawal_score_name: TextView
    get() = requireView().findViewById(R.id.withdrawal_score_name)
