/*
 * Stand-in for the Kotlin Android Extensions synthetic properties of layout geo_search_need_permisson_drawer_fragment_layout
 * (that compiler plugin is gone from Kotlin 2.x): one property per view id of the layout, found with
 * findViewById in the fragment's view.
 */
package kotlinx.android.synthetic.main.geo_search_need_permisson_drawer_fragment_layout

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import drug.vokrug.R

val Fragment.end_guideline: Guideline
    get() = requireView().findViewById(R.id.end_guideline)

val Fragment.ic_geo: ImageView
    get() = requireView().findViewById(R.id.ic_geo)

val Fragment.info: TextView
    get() = requireView().findViewById(R.id.info)

val Fragment.radio_bg: ImageView
    get() = requireView().findViewById(R.id.radio_bg)

val Fragment.settings_button: AppCompatButton
    get() = requireView().findViewById(R.id.settings_button)

val Fragment.start_guideline: Guideline
    get() = requireView().findViewById(R.id.start_guideline)

val Fragment.title: TextView
    get() = requireView().findViewById(R.id.title)
