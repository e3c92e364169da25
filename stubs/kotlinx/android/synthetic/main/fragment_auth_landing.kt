/*
 * Stand-in for the Kotlin Android Extensions synthetic properties of layout fragment_auth_landing
 * (that compiler plugin is gone from Kotlin 2.x): one property per view id of the layout, found with
 * findViewById in the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_auth_landing

import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.Fragment
import drug.vokrug.R

val Fragment.landing_banner: ImageView
    get() = requireView().findViewById(R.id.landing_banner)

val Fragment.login_button: Button
    get() = requireView().findViewById(R.id.login_button)

val Fragment.registration_button: Button
    get() = requireView().findViewById(R.id.registration_button)
