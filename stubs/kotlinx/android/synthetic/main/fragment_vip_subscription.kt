/*
 * Stand-in for the Kotlin Android Extensions synthetic properties of layout fragment_vip_subscription
 * (that compiler plugin is gone from Kotlin 2.x): the views of the layout that code reaches, found in
 * the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_vip_subscription

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import drug.vokrug.R

val Fragment.info_text: TextView
    get() = requireView().findViewById(R.id.info_text)

val Fragment.page_indicator_view: DotsIndicator
    get() = requireView().findViewById(R.id.page_indicator_view)

val Fragment.subscribe: Button
    get() = requireView().findViewById(R.id.subscribe)

val Fragment.subscriptions_recycler_view: RecyclerView
    get() = requireView().findViewById(R.id.subscriptions_recycler_view)

val Fragment.vip_benefits_pager: ViewPager2
    get() = requireView().findViewById(R.id.vip_benefits_pager)

val Fragment.vip_internal_view: View
    get() = requireView().findViewById(R.id.vip_internal_view)
