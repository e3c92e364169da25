/*
 * Stand-in for the Kotlin Android Extensions synthetic properties of layout fragment_exchange_withdrawal
 * (that compiler plugin is gone from Kotlin 2.x): the views of the layout that code reaches, found in
 * the fragment's view.
 */
package kotlinx.android.synthetic.main.fragment_exchange_withdrawal

import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import drug.vokrug.R
import drug.vokrug.uikit.l10n.LocalizedTextView
import drug.vokrug.uikit.widget.progressbar.MaterialProgressBar

val Fragment.balance: TextView
    get() = requireView().findViewById(R.id.balance)

val Fragment.continue_button: MaterialButton
    get() = requireView().findViewById(R.id.continue_button)

val Fragment.progress: MaterialProgressBar
    get() = requireView().findViewById(R.id.progress)

val Fragment.reward_group: Group
    get() = requireView().findViewById(R.id.reward_group)

val Fragment.reward_info: LocalizedTextView
    get() = requireView().findViewById(R.id.reward_info)

val Fragment.reward_stub_group: Group
    get() = requireView().findViewById(R.id.reward_stub_group)

val Fragment.stub_currency_image: AppCompatImageView
    get() = requireView().findViewById(R.id.stub_currency_image)

val Fragment.withdrawal_icon: AppCompatImageView
    get() = requireView().findViewById(R.id.withdrawal_icon)
