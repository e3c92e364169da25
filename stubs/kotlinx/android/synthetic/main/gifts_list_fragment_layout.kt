/*
 * Stand-in for the Kotlin Android Extensions synthetic properties of layout gifts_list_fragment_layout
 * (that compiler plugin is gone from Kotlin 2.x): one property per view id of the layout, found with
 * findViewById in the fragment's view.
 */
package kotlinx.android.synthetic.main.gifts_list_fragment_layout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import drug.vokrug.R

val Fragment.list: RecyclerView
    get() = requireView().findViewById(R.id.list)
