// Stand-in for the Kotlin Android Extensions synthetic properties of layout stream_states_layout
// (that compiler plugin is gone from Kotlin 2.x): the views of the layout that code reaches, found in
// the view that holds the layout.
package kotlinx.android.synthetic.main.stream_states_layout.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar
import drug.vokrug.video.R

val View.dark_foreground: View
    get() = findViewById(R.id.dark_foreground)

val View.error_in_pip: TextView
    get() = findViewById(R.id.error_in_pip)

val View.image_bg: ImageView
    get() = findViewById(R.id.image_bg)

val View.loader: MaterialProgressBar
    get() = findViewById(R.id.loader)

val View.permissions: LinearLayout
    get() = findViewById(R.id.permissions)

val View.permissions_button: AppCompatButton
    get() = findViewById(R.id.permissions_button)

val View.permissions_title: TextView
    get() = findViewById(R.id.permissions_title)

val View.states_text: TextView
    get() = findViewById(R.id.states_text)
