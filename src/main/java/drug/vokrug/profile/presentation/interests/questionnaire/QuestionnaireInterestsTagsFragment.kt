/*
 * Shows the interests-tags step of a questionnaire as a list of section titles, an add-custom-tag
 * row and selectable tags, all built from the state of this fragment's own view model. Tag taps
 * become Select or Unselect intents sent to that view model. Each rendered state also pushes a
 * selected-count subheader and next-button availability to the activity-scoped
 * QuestionnaireViewModel. The adapter is built in onViewCreated, before onStart subscribes,
 * because render submits lists to it.
 */
package drug.vokrug.profile.presentation.interests.questionnaire

import android.os.Bundle
import android.view.View

import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.lannetia.viewBinding

import drug.vokrug.L10n
import drug.vokrug.UIScheduler
import drug.vokrug.clean.base.dagger.DaggerSavedStateViewModelFactory
import drug.vokrug.clean.base.presentation.mvvm.DaggerBaseFragment
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.handleThrowable
import drug.vokrug.profile.R
import drug.vokrug.profile.databinding.FragmentQuestionnaireInterestsTagsBinding
import drug.vokrug.profile.di.QuestionnaireViewModelFactory
import drug.vokrug.profile.presentation.interests.questionnaire.delegates.QuestionnaireInterestsTagsAddCustomTagItemDelegate
import drug.vokrug.profile.presentation.interests.questionnaire.delegates.QuestionnaireInterestsTagsSectionTitleItemDelegate
import drug.vokrug.profile.presentation.interests.questionnaire.delegates.QuestionnaireInterestsTagsTagsSectionItemDelegate
import drug.vokrug.profile.presentation.questionnaire.IQuestionnaireFragment
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireIntents
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireSubHeaderState
import drug.vokrug.profile.presentation.questionnaire.QuestionnaireViewModel
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.uikit.recycler.delegateadapter.CompositeListAdapter
import drug.vokrug.uikit.recycler.delegateadapter.DefaultDiffUtilCallback

import io.reactivex.schedulers.Schedulers
import io.sellmair.disposer.disposeBy
import io.sellmair.disposer.disposers

import javax.inject.Inject

class QuestionnaireInterestsTagsFragment: DaggerBaseFragment<QuestionnaireInterestsTagsViewModel>(R.layout.fragment_questionnaire_interests_tags), IQuestionnaireFragment {
    /**
     * Read lazily from the arguments once; null when create was called without a source.
     */
    private val statSource: String? by lazy { arguments?.getString(STAT_SOURCE) }
    private val binding by viewBinding(FragmentQuestionnaireInterestsTagsBinding::bind)
    private lateinit var compositeListAdapter: CompositeListAdapter<IComparableItem>
    @Inject
    lateinit var viewModelFactory: QuestionnaireViewModelFactory
    /**
     * Scoped to the host activity, so this instance is shared beyond this fragment; its factory
     * gets the injected factory and the activity intent's extras as default saved state.
     */
    private val questionnaireViewModel by activityViewModels<QuestionnaireViewModel>(factoryProducer = { DaggerSavedStateViewModelFactory(viewModelFactory, this, lifecycleActivity?.intent?.extras)})

    override fun getTitle(): String = L10n.localize("profile_interests")

    override fun nextButtonType(): IQuestionnaireFragment.NextButtonType = IQuestionnaireFragment.NextButtonType.EXTENDED

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = this
        // Must exist before onStart subscribes, since render calls submitList on it.
        compositeListAdapter = CompositeListAdapter(DefaultDiffUtilCallback())
        setUpAdapterDelegates()
        // Statistics are reported only when a source was passed in.
        statSource?.let { UnifyStatistics.clientScreenInterestsTagsSelection(it) }
    }

    override fun onStart() {
        super.onStart()
        // Work runs on the io scheduler and results arrive on the UI thread; distinctUntilChanged
        // skips a state equal to the last one. The subscription is disposed at onStop, so each
        // onStart subscribes again.
        viewModel.getViewState()
            .subscribeOn(Schedulers.io())
            .observeOn(UIScheduler.uiThread())
            .distinctUntilChanged()
            .subscribe(::render) { handleThrowable(it) }
            .disposeBy(lifecycle.disposers.onStop)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            adapter = compositeListAdapter
            // A null animator turns off item change animations on list updates.
            itemAnimator = null
        }
    }

    private fun setUpAdapterDelegates() {
        // A delegate whose toComparableItemDelegate returns null is not added.
        QuestionnaireInterestsTagsSectionTitleItemDelegate()
            .toComparableItemDelegate()
            ?.let(compositeListAdapter::add)
        // The empty callback means taps on the add-custom-tag row do nothing here.
        QuestionnaireInterestsTagsAddCustomTagItemDelegate { }
            .toComparableItemDelegate()
            ?.let(compositeListAdapter::add)
        // The select flag picks the intent type, and statSource is passed along with it.
        QuestionnaireInterestsTagsTagsSectionItemDelegate { tag, select ->
            val intent = if (select) {
                QuestionnaireInterestTagsIntents.Select(tag, statSource)
            } else {
                QuestionnaireInterestTagsIntents.Unselect(tag, statSource)
            }
            viewModel.execute(intent)
        }
            .toComparableItemDelegate()
            ?.let(compositeListAdapter::add)
    }

    private fun render(viewState: QuestionnaireInterestTagsViewState) {
        compositeListAdapter.submitList(viewState.items)
        binding.title.text = viewState.titleText
        questionnaireViewModel.execute(QuestionnaireIntents.SetSubHeaderState(QuestionnaireSubHeaderState.Enabled(L10n.localize("interests_count",
            viewState.selectedTagsCount, viewState.limit))))
        // Next is allowed only for counts from 1 to limit inclusive: with limit 10, 0 gives false,
        // 5 gives true and 11 gives false; a limit below 1 makes the range empty, so it is always
        // false.
        val hasChanges = (1..viewState.limit).contains(viewState.selectedTagsCount)
        questionnaireViewModel.execute(QuestionnaireIntents.SetNextButtonAvailable(hasChanges))
    }

    companion object {
        private const val STAT_SOURCE = "statSource"

        const val TAG = "QuestionnaireInterestsTagsFragment"

        /**
         * A bundle is always set, even when empty, so arguments is never null after create.
         */
        fun create(statSource: String? = null) = QuestionnaireInterestsTagsFragment().apply {
            val bundle = Bundle()
            if (statSource != null) {
                bundle.putString(STAT_SOURCE, statSource)
            }
            arguments = bundle
        }
    }
}
