/*
 * Screen that lists search filter parameters and unanswered questionnaire questions, and turns
 * user choices into intents sent through a PublishProcessor that the view model consumes once
 * startStream runs. Each render replaces both adapters' lists and sizes each list to its row
 * count. It takes the height bounds and step from the first state only. Tapping a parameter opens
 * a height range dialog or a bottom sheet, whose result becomes an add or remove intent; tapping a
 * question opens the questionnaire. Bottom sheets are tracked by weak references, so any still
 * showing are dismissed when the view is destroyed.
 */
package drug.vokrug.search.presentation.searchusersparams

import android.app.Dialog
import android.util.Log
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannetia.viewBinding
import drug.vokrug.L10n
import drug.vokrug.account.domain.Field
import drug.vokrug.capitalize
import drug.vokrug.clean.base.presentation.mvi.base.MviBaseFragment
import drug.vokrug.dpF
import drug.vokrug.px
import drug.vokrug.profile.IQuestionnaireNavigator
import drug.vokrug.search.R
import drug.vokrug.search.databinding.FragmentSearchUsersParamsBinding
import drug.vokrug.setVisibility
import io.reactivex.Flowable
import io.reactivex.processors.PublishProcessor
import java.lang.ref.WeakReference
import javax.inject.Inject

class SearchUsersParamsFragment :  MviBaseFragment<FragmentSearchUsersParamsBinding, SearchUsersParamsIntent, SearchUsersParamsViewState>(
    R.layout.fragment_search_users_params
) {

    @Inject
    lateinit var questionnaireNavigator: IQuestionnaireNavigator
    /**
     * The current height selection, passed back to the dialog as its preset; it is cleared on
     * reset or when the dialog returns 0..0.
     */
    private var heightFrom: Int? = null
    private var heightTo: Int? = null
    /**
     * Bounds and step come from the first rendered state that carries them; render never
     * overwrites them once set.
     */
    private var heightFromInit: Int? = null
    private var heightToInit: Int? = null
    private var heightSettingStep: Int? = null
    private var searchParamsAdapter: SearchUsersParamsAdapter? = null
    private var remainingQuestionsAdapter: SearchUsersParamsAdapter? = null
    /**
     * A PublishProcessor keeps no history, so only intents emitted after the view model subscribes
     * in startStream reach it.
     */
    private val intentProcessor: PublishProcessor<SearchUsersParamsIntent> = PublishProcessor.create()
    /**
     * Weak references let a closed sheet be collected, because this list does not keep it alive.
     */
    private val weakDialogsList = mutableListOf<WeakReference<Dialog>>()
    override val binding: FragmentSearchUsersParamsBinding by viewBinding { FragmentSearchUsersParamsBinding.bind(it) }

    override fun initViews() {
        searchParamsAdapter = SearchUsersParamsAdapter { field -> addParam(field) }
        remainingQuestionsAdapter = SearchUsersParamsAdapter { field -> reply(field) }
        with(binding) {
            paramList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            paramList.adapter = searchParamsAdapter
            questionList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            questionList.adapter = remainingQuestionsAdapter
            paramsTitle.text = L10n.localize("more_params").capitalize()
            addAnswerTitle.text = L10n.localize("search_user_params_questions_header")
            resetButton.text = L10n.localize("reset")
            resetButton.setOnClickListener {
                // The local height selection is cleared along with the reset intent, so the next
                // height dialog opens without a preset.
                heightFrom = null
                heightTo = null
                intentProcessor.onNext(SearchUsersParamsIntent.ResetSearchParams)
            }
        }
    }

    override fun startStream() {
        viewModel.processIntents(intents())
    }

    override fun intents(): Flowable<SearchUsersParamsIntent> = intentProcessor

    override fun onStart() {
        super.onStart()
        // Parameters are requested each time the fragment starts, not only on the first start.
        intentProcessor.onNext(SearchUsersParamsIntent.LoadParams)
    }

    override fun render(state: SearchUsersParamsViewState) {
        Log.i("SearchUsers", "render state: $state")
        searchParamsAdapter?.setupAdapter(state.paramItems)
        remainingQuestionsAdapter?.setupAdapter(state.questionItems)
        if (heightFromInit == null) {
            heightFromInit = state.minHeight
        }
        if (heightToInit == null) {
            heightToInit = state.maxHeight
        }
        if (heightSettingStep == null) {
            heightSettingStep = state.heightSettingStep
        }
        with(binding) {
            // Each list gets a fixed height of its row count times one row height, so the list
            // does not need to scroll.
            paramList.layoutParams.height = getListHeight(state.paramItems.size)
            questionList.layoutParams.height = getListHeight(state.questionItems.size)
            paramList.setVisibility(state.paramItems.isNotEmpty())
            paramsTitle.setVisibility(state.paramItems.isNotEmpty())
            addAnswerTitle.setVisibility(state.questionItems.isNotEmpty())
            questionList.setVisibility(state.questionItems.isNotEmpty())
            resetButton.setVisibility(state.hasSelectedParams)
        }
    }

    private fun getListHeight(itemsCount: Int): Int {
        // The row dimension in pixels is converted to dp and multiplied by the count, truncated to
        // Int, then converted back to pixels. For example, a row of 48.0 dp and 3 items gives 144
        // dp before conversion.
        return px(requireContext(), itemsCount * dpF(requireContext(), requireContext().resources.getDimension(R.dimen.view_holder_search_param_height)).toInt())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        searchParamsAdapter = null
        remainingQuestionsAdapter = null
        // Sheets still showing are dismissed so none outlives the view; references already
        // collected return null and are skipped.
        weakDialogsList.forEach {
            val dialog = it.get()
            if (dialog?.isShowing == true) {
                dialog.dismiss()
            }
        }
        weakDialogsList.clear()
    }

    private fun addParam(field: Field) {
        when(field) {
            Field.HEIGHT -> {
                val bs = HeightRangeInputDialog(
                    requireActivity()
                ) { from, to -> heightConfirm(field, from, to) }
                // The dialog opens with the first-render bounds and the current selection; a
                // missing step defaults to 1.
                bs.show(heightFromInit, heightToInit, heightFrom, heightTo, heightSettingStep ?: 1)
            }
            else -> {
                val bs = SearchParamsBottomSheet(requireContext(), field)
                bs.setCallback { searchParamsBSCallback(field, it) }
                bs.show()
                weakDialogsList.add(WeakReference(bs))
            }
        }
    }

    private fun reply(field: Field) {
        questionnaireNavigator.launchQuestionnaire(requireContext(), field, "search")
    }

    // A 0..0 range means the height filter was cleared
    private fun heightConfirm(field: Field, from: Int, to: Int) {
        // Any other pair, including one with a single zero, is stored and sent as the list [from,
        // to]; for example, 150 and 180 send [150, 180].
        if (from == 0 && to == 0) {
            heightFrom = null
            heightTo = null
            intentProcessor.onNext(SearchUsersParamsIntent.RemoveSearchParam(field))
        } else {
            heightFrom = from
            heightTo = to
            intentProcessor.onNext(SearchUsersParamsIntent.AddSearchParam(field, listOf(from.toLong(), to.toLong())))
        }
    }

    private fun searchParamsBSCallback(field: Field, action: SearchParamBSAction) {
        // An id of 0 from the bottom sheet removes the filter; any other id is sent as a
        // one-element value list.
        if (action.id != 0L) {
            intentProcessor.onNext(SearchUsersParamsIntent.AddSearchParam(field, listOf(action.id)))
        } else {
            intentProcessor.onNext(SearchUsersParamsIntent.RemoveSearchParam(field))
        }
    }
}
