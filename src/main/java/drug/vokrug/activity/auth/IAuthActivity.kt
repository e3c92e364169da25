/*
 * Members an auth host activity exposes: its window, back handling and auth fragment.
 */
package drug.vokrug.activity.auth

import android.view.Window

import androidx.fragment.app.Fragment

interface IAuthActivity {

    fun getWindow(): Window

    fun onBackPressed()

    val authFragment: Fragment?
}
