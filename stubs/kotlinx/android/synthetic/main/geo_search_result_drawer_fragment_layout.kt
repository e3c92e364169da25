/*
 * Stand-in for the Kotlin Android Extensions synthetic properties of layout geo_search_result_drawer_fragment_layout
 * (that compiler plugin is gone from Kotlin 2.x): one property per view id of the layout, found with
 * findViewById in the fragment's view.
 */
package kotlinx.android.synthetic.main.geo_search_result_drawer_fragment_layout

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.R

val Fragment.main_content: LinearLayout
    get() = requireView().findViewById(R.id.main_content)

val Fragment.radio_bg: ImageView
    get() = requireView().findViewById(R.id.radio_bg)

val Fragment.search_result_list: RecyclerView
    get() = requireView().findViewById(R.id.search_result_list)

val Fragment.title: TextView
    get() = requireView().findViewById(R.id.title)
