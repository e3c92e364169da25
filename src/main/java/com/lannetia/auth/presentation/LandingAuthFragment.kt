/*
 * Shows the landing screen, whose login and registration buttons pass their clicks to an injected
 * IAuthLandingViewModel. Injection runs in onAttach, so the view model is set before any view
 * callback uses it. Each onStart records a welcome-screen statistic, hides the keyboard, flattens
 * the activity's auth action bar, calls setAuthState and then subscribes to view state until
 * onStop, which sets button visibility and texts.
 */
package com.lannetia.auth.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.lannetia.auth.R

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.setVisibility
import drug.vokrug.crash.CrashCollector
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.KeyboardUtils

import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

import kotlinx.android.synthetic.main.fragment_auth_landing.*

import javax.inject.Inject

class LandingAuthFragment : Fragment(), IAuthNavigationView {

    @Inject
    lateinit var viewModel: IAuthLandingViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_auth_landing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        try {
            // A failure to load the logo is only logged to CrashCollector, so the button listeners
            // below are still attached.
            landing_banner.setImageResource(R.drawable.ic_vector_app_logo)
        } catch (e: Throwable) {
            CrashCollector.logException(e)
        }
        login_button.setOnClickListener { viewModel.clickOnPhoneNumberLogin() }
        registration_button.setOnClickListener { viewModel.clickOnPhoneNumberRegistration() }
    }

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach ensures viewModel is assigned before any later lifecycle
        // or view callback reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        UnifyStatistics.clientScreenWelcome()
        // With no view yet, the keyboard is left as it is.
        view?.let { KeyboardUtils.hideKeyboard(it) }
        val actionBar = activity?.findViewById<View>(R.id.auth_action_bar)
        // The safe calls make this a no-op when the fragment is detached or the activity has no
        // auth_action_bar view.
        actionBar?.elevation = 0f
        viewModel.setAuthState()
        // A new subscription is made on every start and disposed at onStop, so widgets only update
        // while the screen is started. Results are observed on the UI thread because they touch
        // views, and errors go to handleThrowable instead of crashing.
        viewModel.getViewState()
            .observeOn(UIScheduler.uiThread())
            .subscribe({ state ->
                setVisibility(registration_button, state.showPhoneNumberRegistration)
                registration_button.setText(state.registrationButtonText)
                login_button.setText(state.phoneNumberLoginButtonText)
            }, {
                handleThrowable(it)
            }).disposeBy(lifecycle.disposers.onStop)
    }

    /**
     * Builds the same fixed action bar description on every call, from constants only.
     */
    override fun getActionBarState(): AuthActionBarState =
        AuthActionBarState(
            null,
            null,
            false,
            false,
            R.drawable.ic_auth_back,
            false,
            R.attr.themeElevation01dp,
            R.dimen.auth_flat_ab_elevation,
            0,
            null,
            false
        )
}
