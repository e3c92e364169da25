/*
 * Stand-in for the Kotlin Android Extensions synthetic properties of layout gift_unpack_dialog_fragment_layout
 * (that compiler plugin is gone from Kotlin 2.x): one property per view id of the layout, found with
 * findViewById in the fragment's view.
 */
package kotlinx.android.synthetic.main.gift_unpack_dialog_fragment_layout

import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import drug.vokrug.R

val Fragment.content: LinearLayout
    get() = requireView().findViewById(R.id.content)

val Fragment.cover: LinearLayout
    get() = requireView().findViewById(R.id.cover)

val Fragment.positive: MaterialButton
    get() = requireView().findViewById(R.id.positive)

val Fragment.present_info_image: ImageView
    get() = requireView().findViewById(R.id.present_info_image)

val Fragment.present_info_text: TextView
    get() = requireView().findViewById(R.id.present_info_text)

val Fragment.root: FrameLayout?
    get() = view?.findViewById(R.id.root)
