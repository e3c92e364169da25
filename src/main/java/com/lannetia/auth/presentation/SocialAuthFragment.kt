/*
 * Wires the social login buttons in the inflated layout to the view model: each click sends the
 * button's view id to loginClicked, and each emitted view state sets the text and visibility of
 * the button whose id it names. Both steps run in onStart, so they are set up again on every
 * start.
 */
package com.lannetia.auth.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.lannetia.auth.R
import com.lannetia.auth.social.presentation.ISocialAuthViewModel
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.setVisibility
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.uikit.asSequence
import drug.vokrug.uikit.widget.buttons.HorizontalIconTextButton

class SocialAuthFragment : DaggerBaseFragment<ISocialAuthViewModel>() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_social_auth_layout, container, false)
    }

    override fun onStart() {
        super.onStart()
        // The view must exist and contain social_auth_container, otherwise !! throws; only
        // HorizontalIconTextButton entries from its asSequence get a click listener.
        view?.findViewById<ViewGroup>(R.id.social_auth_container)!!
                .asSequence()
                .filterIsInstance<HorizontalIconTextButton>()
                .forEach {
                    it.setOnClickListener {
                        viewModel.loginClicked(it.id)
                    }
                }

        viewModel
                .getViewState()
                .observeOn(UIScheduler.uiThread())
                .map { it.authButtonsViewState }
                .subscribeWithLogError {
                    it.forEach {
                        view?.findViewById<ConstraintLayout>(R.id.social_auth_container)!!
                                .findViewById<HorizontalIconTextButton>(it.viewId)
                                .apply {
                                    text = it.text
                                    setVisibility(it.visible)
                                }
                    }

                }
                .storeToComposite(onStartSubscription)
    }
}
