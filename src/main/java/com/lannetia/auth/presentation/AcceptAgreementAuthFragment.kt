/*
 * Shows the agreement text with two tappable titles and a confirmation checkbox, bound to the view
 * model through its interface. Each onStart subscribes to the view-state stream on the UI thread,
 * rebuilds the spanned text and sets the checkbox. It then installs a listener that sends the
 * user's choice back through setAgreementConfirmed. Taps on the titles call the view model's click
 * handlers, which do the navigation.
 */
package com.lannetia.auth.presentation

import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.lannetia.auth.R
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.getAttrColor
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.uikit.widget.text.UrlSpan

class AcceptAgreementAuthFragment: DaggerBaseFragment<IAcceptAgreementViewModel>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.agreement_layout, container, false)
    }

    override fun onStart() {
        super.onStart()
        // Every emission rebuilds the whole text and checkbox state, and requireView relies on the
        // layout inflated in onCreateView.
        viewModel.getViewStateFlow()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ state ->
                // Make the agreement and policy titles inside the text clickable
                val uaIndex = state.text.indexOf(state.uaText)
                // indexOf finds only the first occurrence of each title, and a result of -1 means
                // the title is absent, so that span is skipped; for example, text "Read Privacy
                // Policy" with ppText "Privacy Policy" gives index 5 and a span over 5 to 19.
                val ppIndex = state.text.indexOf(state.ppText)
                val spannableText = SpannableString(state.text)
                if (uaIndex != -1) {
                    val spanUA = createUrlSpan{ viewModel.clickOnUserAgreement() }
                    spannableText.setSpan(spanUA, uaIndex, uaIndex + state.uaText.length, 0)
                }
                if (ppIndex != -1) {
                    val spanPP = createUrlSpan{ viewModel.clickOnPrivacyPolicy() }
                    spannableText.setSpan(spanPP, ppIndex, ppIndex + state.ppText.length, 0)
                }
                // LinkMovementMethod is needed for the clickable spans to receive taps; without it
                // the titles would look like links but not respond.
                requireView().findViewById<TextView>(R.id.agreement_text).text = spannableText
                requireView().findViewById<TextView>(R.id.agreement_text).movementMethod = LinkMovementMethod.getInstance()
                // If the state changes the box, the listener below writes the same value back, and
                // a later equal emission leaves the box unchanged, so no loop arises.
                requireView().findViewById<CheckBox>(R.id.agreement_checkbox).isChecked = state.agreementChecked
            }, { throwable ->
                throwable.handleThrowable()
            }).storeToComposite(onStartSubscription)

        // Forwards each user toggle to the view model, which hands it to setAgree.
        requireView().findViewById<CheckBox>(R.id.agreement_checkbox).setOnCheckedChangeListener { _, checked ->
            viewModel.setAgreementConfirmed(checked)
        }
    }

    private fun createUrlSpan(onClickAction: (View)-> Unit): UrlSpan {
        // Colors the span with the theme attribute themePrimary while the fragment has a context,
        // and calls onClickAction with the tapped view.
        return UrlSpan(
            false,
            Typeface.DEFAULT,
            context?.getAttrColor(R.attr.themePrimary) ?: R.color.primary_primary,
            onClickAction
        )
    }
}
