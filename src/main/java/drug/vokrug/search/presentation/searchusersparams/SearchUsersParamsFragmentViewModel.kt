/*
 * Turns screen intents about search filters into actions, runs them through the interactor's
 * action processor, and folds each result into a view state that the UI observes as LiveData. The
 * reducer keeps one list item per searchable field and one per question that needs an answer, each
 * with an icon, a localized title and a text color showing whether a value is set. Intents reach
 * the pipeline only after processIntents subscribes a flowable to intentsSubject. The state stream
 * connects at once and replays its latest state to each new observer.
 */
package drug.vokrug.search.presentation.searchusersparams

import android.util.Log

import androidx.annotation.DrawableRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataReactiveStreams

import drug.vokrug.L10n.localize
import drug.vokrug.UserInfoResources
import drug.vokrug.account.domain.Field
import drug.vokrug.clean.base.presentation.mvi.base.BaseViewModel
import drug.vokrug.handleThrowable
import drug.vokrug.search.R
import drug.vokrug.search.domain.SearchUsersParamsInteractor

import io.reactivex.Flowable
import io.reactivex.functions.BiFunction

import javax.inject.Inject

class SearchUsersParamsFragmentViewModel @Inject constructor(
    searchUsersParamsInteractor: SearchUsersParamsInteractor
) : BaseViewModel<SearchUsersParamsIntent, SearchUsersParamsAction, SearchUsersParamsResult, SearchUsersParamsViewState>() {

    /**
     * Pure fold from the previous state and one result: a load builds the lists, a change rebuilds
     * only the matching field, and a reset clears every field's values.
     */
    override val reducer = BiFunction<SearchUsersParamsViewState, SearchUsersParamsResult, SearchUsersParamsViewState> { previousState, result ->
        when (result) {
            is SearchUsersParamsResult.LoadParamsResult -> {
                when (result) {
                    is SearchUsersParamsResult.LoadParamsResult.Success -> {
                        // Each loaded field reuses any item already in the state, so a reload
                        // keeps titles and colors set by earlier changes; only fields without an
                        // item are built from the loaded values.
                        val paramsState = result.availableSearchParams
                                .map { (field, params) ->
                                    val item = previousState.paramItems
                                            .firstOrNull { it.field == field }
                                    if (item == null) {
                                        // A field counts as set when any value is nonzero: [0, 0]
                                        // gives the medium color, [170, 0] the high one.
                                        val color = if (params.any { it != 0L }) {
                                            R.color.on_surface_high
                                        } else {
                                            R.color.on_surface_medium
                                        }
                                        return@map SearchUsersItemViewState(SearchUsersItemViewState.Type.PARAM,
                                                getIcon(field), getTitle(field, params), field, color)
                                    }
                                    return@map item
                                }
                        // Question items never show values and always use the high color.
                        val questionsState = result.needAnswer.map {
                            SearchUsersItemViewState(SearchUsersItemViewState.Type.QUESTION,
                                    getIcon(it), getTitle(it), it, R.color.on_surface_high)
                        }
                        // Arguments are positional, so the view state's leading properties must
                        // keep this order; the trailing null drops any earlier error.
                        previousState.copy(false, paramsState, questionsState,
                                result.hasSelectedParams, result.minHeight, result.maxHeight,
                                result.heightSettingStep, null)
                    }
                    is SearchUsersParamsResult.LoadParamsResult.Failure -> {
                        // The item lists stay as they were; only the flag and the localized error
                        // change.
                        previousState.copy(false, error = localize("error"))
                    }
                }
            }
            is SearchUsersParamsResult.ChangeParams -> {
                when (result) {
                    is SearchUsersParamsResult.ChangeParams.Success -> {
                        val paramsState = previousState.paramItems.map { item ->
                            if (item.field == result.field) {
                                // A delete shows the bare label in the medium color, while an add
                                // shows the label with its values in the high color.
                                val title = if (result.needDelete) {
                                    getTitle(item.field)
                                } else {
                                    getTitle(item.field, result.values)
                                }
                                val color = if (result.needDelete) {
                                    R.color.on_surface_medium
                                } else {
                                    R.color.on_surface_high
                                }
                                SearchUsersItemViewState(item.type, item.iconRes, title, item.field, color)
                            } else {
                                item
                            }
                        }
                        // If no item matches the field, the list stays the same but
                        // hasSelectedParams is still updated.
                        previousState.copy(paramItems = paramsState,
                                hasSelectedParams = result.hasSelectedParams)
                    }
                    is SearchUsersParamsResult.ChangeParams.Failure -> {
                        previousState.copy(error = localize("error"))
                    }
                }
            }
            is SearchUsersParamsResult.ResetSearchParams -> {
                // Every field item is rebuilt with no values and the medium color; the question
                // list is left unchanged.
                val paramsState = previousState.paramItems.map {
                    SearchUsersItemViewState(SearchUsersItemViewState.Type.PARAM,
                            getIcon(it.field), getTitle(it.field), it.field,
                            R.color.on_surface_medium)
                }
                previousState.copy(paramItems = paramsState, hasSelectedParams = false)
            }
        }
    }

    /**
     * The scan emits the idle state first, and distinctUntilChanged drops states equal to the last
     * one. doOnError only reports an error and does not absorb it. autoConnect(0) subscribes at
     * once, so intents are processed before anything observes.
     */
    override val statesLiveData: LiveData<SearchUsersParamsViewState> = LiveDataReactiveStreams.fromPublisher(
            intentsSubject
                    .map(::actionFromIntent)
                    .compose(searchUsersParamsInteractor.actionProcessor)
                    .doOnError(::handleThrowable)
                    .scan(SearchUsersParamsViewState.idle(), reducer)
                    .distinctUntilChanged()
                    .replay(1)
                    .autoConnect(0)
    )

    /**
     * Each intent is logged, then add and remove both become one change action that differs only
     * in its delete flag.
     */
    override fun actionFromIntent(intent: SearchUsersParamsIntent): SearchUsersParamsAction {
        Log.i("SearchUsers", "actionFromIntent: $intent")
        return when (intent) {
            is SearchUsersParamsIntent.LoadParams -> SearchUsersParamsAction.LoadParams
            is SearchUsersParamsIntent.AddSearchParam -> {
                SearchUsersParamsAction.ChangeSearchParam(intent.field, intent.value, false)
            }
            is SearchUsersParamsIntent.RemoveSearchParam -> {
                // The values list is empty because, when the delete flag is set, the reducer
                // builds the title without values.
                SearchUsersParamsAction.ChangeSearchParam(intent.field, emptyList(), true)
            }
            is SearchUsersParamsIntent.ResetSearchParams -> SearchUsersParamsAction.ResetSearchParams
        }
    }

    /**
     * Each call subscribes one more source to the shared subject.
     */
    override fun processIntents(intents: Flowable<SearchUsersParamsIntent>) {
        intents.subscribe(intentsSubject)
    }

    /**
     * Any field not listed here gets the religion icon.
     */
    @DrawableRes
    private fun getIcon(field: Field): Int = when (field) {
        Field.ALCOHOL -> R.drawable.ic_glass
        Field.SMOKING -> R.drawable.ic_cigarette
        Field.HEIGHT -> R.drawable.ic_ruler
        Field.RELIGION -> R.drawable.ic_religion
        Field.EDUCATION -> R.drawable.ic_academic_cap
        Field.CHILDREN -> R.drawable.ic_kid
        else -> R.drawable.ic_religion
    }

    /**
     * For example, HEIGHT with [150, 180] gives the capitalized height label, then ": ", then the
     * localized from/to text. All-zero or empty values give the bare label. Unlisted fields get
     * the alcohol label.
     */
    private fun getTitle(field: Field, values: List<Long> = emptyList()): String {
        val s = when (field) {
            Field.ALCOHOL -> localize("alcohol").capitalize()
            Field.SMOKING -> localize("smoking").capitalize()
            Field.HEIGHT -> localize("height").capitalize()
            Field.RELIGION -> localize("religion").capitalize()
            Field.EDUCATION -> localize("education").capitalize()
            Field.CHILDREN -> localize("children").capitalize()
            else -> localize("alcohol").capitalize()
        }
        return if (values.any { it != 0L }) {
            "$s: ${fieldValuesToString(field, values)}"
        } else s
    }

    /**
     * getTitle calls this only when a value is nonzero, so values is never empty here. HEIGHT
     * reads two entries. Every other field reads only the first entry, as an index into
     * UserInfoResources.
     */
    private fun fieldValuesToString(field: Field, values: List<Long>): String {
        return when (field) {
            Field.HEIGHT -> {
                localize("from") + " " + values[0].toString() + " " + localize("to") + " " + values[1].toString()
            }
            else -> {
                UserInfoResources.getAboutInfoValue(field, values[0].toInt()).value
            }
        }
    }
}
