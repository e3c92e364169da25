/*
 * Hosts the offerwall's nested navigation and carries out the navigation commands sent to it.
 * Dagger fills both injected fields in onAttach. onViewCreated then listens to the command flow on
 * the UI thread and turns each NavigationCommand.To into a navigate call on the nested
 * NavController. Each onResume asks the view model to choose a screen, based on a boolean in the
 * arguments.
 */
package com.lannetia.offerwall.presentation

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.lannetia.offerwall.R
import com.lannetia.offerwall.databinding.FragmentOfferwallContainerBinding
import com.lannetia.viewBinding
import dagger.android.support.AndroidSupportInjection
import drug.vokrug.UIScheduler
import drug.vokrug.handleThrowable
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.navigation.INavigationCommandProvider
import drug.vokrug.uikit.navigation.NavigationCommand
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.onDestroy
import javax.inject.Inject

class OfferwallContainerFragment : Fragment(R.layout.fragment_offerwall_container) {

    @Inject
    lateinit var commandProvider: INavigationCommandProvider

    @Inject
    lateinit var viewModel: OfferwallContainerViewModel

    private val binding by viewBinding(FragmentOfferwallContainerBinding::bind)

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so both lateinit fields are set before any later
        // callback reads them; reading one unset throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribed here at once, before onResume sends the first command (a command sent while
        // nobody listens is lost); the subscription lives until the view is destroyed.
        commandProvider.getCommandFlow()
                .observeOn(UIScheduler.uiThread())
                .subscribe(
                        {
                            // The safe cast turns every command that is not NavigationCommand.To
                            // into null, and that command is dropped.
                            when (val command = it as? NavigationCommand.To) {
                                null -> return@subscribe
                                else -> {
                                    // The statistics event fires only for the quests action and
                                    // runs before navigating.
                                    if (command.directions.actionId == R.id.show_quests) {
                                        UnifyStatistics.clientWalletQuestScreen()
                                    }
                                    // The NavController is looked up on each command through the
                                    // nav host view in the current binding.
                                    val navigationController = binding.root.findViewById<View>(R.id.nav_host_fragment).findNavController()
                                    navigationController.navigate(command.directions)
                                }
                            }
                        },
                        { handleThrowable(it) }
                )
                .disposeBy(viewLifecycleOwner.onDestroy)
    }

    override fun onResume() {
        super.onResume()
        // Null arguments, or no value under this key, give a result other than true, so the
        // IronSource path is taken; this runs on every resume.
        if (arguments?.getBoolean(BUNDLE_QUESTS_ENABLED) == true) {
            viewModel.prepareCasinoQuests()
        } else {
            viewModel.openIronSource()
        }
    }

    companion object{
        const val STAT_SOURCE = "wallet"
        /**
         * The arguments key read in onResume; callers put a boolean under it to try casino quests
         * first.
         */
        const val BUNDLE_QUESTS_ENABLED = "questsEnabled"
    }
}
