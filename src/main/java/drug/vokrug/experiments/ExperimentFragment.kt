/*
 * Shows an experiment's layout and wires its actions to view clicks. onCreateView reads the
 * parcelled Experiment from the arguments. It picks a UserActionExecutor when a userId argument
 * exists and a plain ContextActionExecutor otherwise, then builds the layout via getLayout.
 * onViewCreated binds each action key, parsed as a view id, to run its action with that executor.
 * onStart sends a shown statistic on each start, and vote subscriptions are held in a
 * CompositeDisposable that is cleared in onDestroyView.
 */
package drug.vokrug.experiments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import dagger.android.support.AndroidSupportInjection

import drug.vokrug.storeToComposite
import drug.vokrug.billing.IBillingNavigator
import drug.vokrug.gift.IGiftsNavigator
import drug.vokrug.stats.Statistics

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

class ExperimentFragment : Fragment() {
    @Inject lateinit var billingNavigator: IBillingNavigator
    @Inject lateinit var giftsNavigator: IGiftsNavigator

    private var experiment: Experiment? = null
    /**
     * Assigned only when an Experiment is present, and read only inside the same null check, so it
     * is never accessed unset.
     */
    private lateinit var executor: ContextActionExecutor
    private val onCreateDisposable = CompositeDisposable()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the navigators are set before any later
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        experiment = requireArguments().getParcelable("xml")
        experiment?.let {
            executor = if (requireArguments().containsKey("userId")) {
                UserActionExecutor(
                    userId = requireArguments().getLong("userId"),
                    fragment = this,
                    experiment = it,
                    giftsNavigator = giftsNavigator,
                    sendVote = this@ExperimentFragment::sendVote
                )
            } else {
                ContextActionExecutor(
                    fragment = this,
                    experiment = it
                )
            }
        }
        // Returns null, meaning no view, when the arguments hold no Experiment.
        return experiment?.layout?.let {
            getLayout(it, requireContext())
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        experiment?.let {
            for (entry in it.actions) {
                // toInt throws NumberFormatException on a non-numeric key; ids not found in the
                // layout are skipped.
                val item = view.findViewById<View>(entry.key.toInt()) ?: continue
                item.setOnClickListener { entry.value.execute(executor) }
            }
        }
        // This result subscription is disposed together with the vote subscriptions when the view
        // is destroyed.
        billingNavigator.getSendVoteResult(requireActivity(), TAG)
            .subscribe()
            .storeToComposite(onCreateDisposable)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onCreateDisposable.clear()
    }

    override fun onStart() {
        super.onStart()
        experiment?.let {
            Statistics.sendSpecificStat(
                it.statName,
                it.statExpAttr,
                it.statExpValue,
                it.statActionAttr,
                it.statShownActionValue
            )
        }
    }

    /**
     * Passed to UserActionExecutor as a function reference.
     */
    private fun sendVote(element: Long, from: String) {
        billingNavigator.sendVote(requireActivity(), TAG, element, true, from)
            .subscribe()
            .storeToComposite(onCreateDisposable)
    }

    companion object {
        private const val TAG = "ExperimentFragment"
    }
}
