// Stand-in for the Kotlin Android Extensions synthetic properties of layout fragment_chat_settings
// (that compiler plugin is gone from Kotlin 2.x): the views of the layout that code reaches, found in
// the fragment's view.
package kotlinx.android.synthetic.main.fragment_chat_settings

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import drug.vokrug.messaging.R

val Fragment.recycler: RecyclerView
    get() = requireView().findViewById(R.id.recycler)

val Fragment.floating_button: FloatingActionButton
    get() = requireView().findViewById(R.id.floating_button)
