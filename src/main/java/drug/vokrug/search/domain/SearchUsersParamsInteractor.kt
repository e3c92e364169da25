/*
 * Turns search-parameter screen actions into results and keeps the user's chosen search filters as
 * a field-to-values map in one BehaviorProcessor. Loading reads the user's answered, remaining and
 * unanswered questionnaire fields, pairs them with the latest selection map and the JSON config,
 * and reports which fields can be searched and which still need answers. Change and reset replace
 * the stored map under a lock and then emit a result. Each inner pipeline works on the io
 * scheduler and delivers on the UI thread, and MARITAL_STATE is dropped from every field list and
 * from the defaults.
 */
package drug.vokrug.search.domain

import android.util.Log

import drug.vokrug.UIScheduler
import drug.vokrug.UserInfoResources
import drug.vokrug.account.domain.Field
import drug.vokrug.clean.base.presentation.mvi.MviInteractor
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsAction
import drug.vokrug.search.presentation.searchusersparams.SearchUsersParamsResult
import drug.vokrug.user.IUserUseCases

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SearchUsersParamsInteractor @Inject constructor(
        val userUseCases: IUserUseCases,
        val configUseCases: IConfigUseCases
) : MviInteractor<SearchUsersParamsAction, SearchUsersParamsResult> {

    /**
     * Seeded with the default map, so its value is present before any change; the !! in
     * changeParams depends on that.
     */
    val selectedSearchParamsProcessor = BehaviorProcessor.createDefault(getDefaultParams())
    /**
     * Falls back to a default-constructed config when getJson returns null.
     */
    val config = configUseCases.getJson(Config.SEARCH_USERS_PARAMS, SearchUsersParamsConfig::class.java)
            ?: SearchUsersParamsConfig()

    /**
     * publish shares one upstream subscription among the three ofType branches, so each branch
     * sees only its own action type, and merge interleaves their results as they arrive.
     */
    override val actionProcessor = FlowableTransformer<SearchUsersParamsAction, SearchUsersParamsResult> { actions ->
        actions.publish { shared ->
            Flowable.merge(
                    shared.ofType(SearchUsersParamsAction.LoadParams::class.java).compose(loadParams).doOnNext { Log.i("SearchUsers","result LoadParams: $it") },
                    shared.ofType(SearchUsersParamsAction.ChangeSearchParam::class.java).compose(changeParams).doOnNext { Log.i("SearchUsers","result AddSearchParam: $it") },
                    shared.ofType(SearchUsersParamsAction.ResetSearchParams::class.java).compose(resetSearchParams)
            )
        }
    }

    private val loadParams = FlowableTransformer<SearchUsersParamsAction.LoadParams, SearchUsersParamsResult.LoadParamsResult> { actions ->
        actions
                .flatMap {
                    // zip waits for one item from each of the three sources and pairs answered
                    // fields with remaining plus unanswered ones, e.g. answered [A], remaining
                    // [B], unanswered [C] gives ([A], [B, C]).
                    Flowable
                            .zip(
                                    userUseCases
                                            .getUserAboutMyselfInfoTakeOne(userUseCases.getCurrentUserId())
                                            .map { it.map { it.field }.filter { it != Field.MARITAL_STATE } },
                                    userUseCases
                                            .getUserAboutMyselfRemainingQuestions()
                                            .map { it.map { it.field }.filter { it != Field.MARITAL_STATE } },
                                    userUseCases
                                            .getUnansweredQuestionsAboutMyself()
                                            .map { it.map { it.field }.filter { it != Field.MARITAL_STATE } },
                                    Function3<List<Field>, List<Field>, List<Field>, Pair<List<Field>, List<Field>>> { answered, noSelect, noSpecify -> answered to noSelect + noSpecify }
                            )
                            .withLatestFrom(
                                    selectedSearchParamsProcessor,
                                    BiFunction { pair, selectedParams ->
                                        val answered = pair.first
                                        val withoutAnswers = pair.second
                                        // Because the processor always holds a value,
                                        // withLatestFrom never drops a zipped pair here.
                                        val availableSearchParams = getAvailableSearchParams(answered, selectedParams)
                                        val answersRequired = getAnswersRequired(withoutAnswers)
                                        // Smiles become selectable once any field's first value is
                                        // nonzero; for HEIGHT only the first of its two values
                                        // counts, and with the all-zero defaults this is false.
                                        val canSelectSmiles = selectedParams.values.map { it[0] }.any { it != 0L }
                                        // Height limits and step are passed through from config
                                        // unchanged.
                                        SearchUsersParamsResult.LoadParamsResult.Success(
                                                availableSearchParams,
                                                answersRequired,
                                                canSelectSmiles,
                                                config.minHeight, config.maxHeight, config.heightSettingStep
                                        )
                                    }
                            )
                            .cast(SearchUsersParamsResult.LoadParamsResult::class.java)
                            .onErrorReturn { SearchUsersParamsResult.LoadParamsResult.Failure }
                            .subscribeOn(Schedulers.io())
                            .observeOn(UIScheduler.uiThread())

                }
    }

    /**
     * The map paired here is not used; the map is read again inside the lock, so two changes
     * running on io threads do not overwrite each other's edits.
     */
    private val changeParams = FlowableTransformer<SearchUsersParamsAction.ChangeSearchParam, SearchUsersParamsResult.ChangeParams> { actions ->
        actions
                .withLatestFrom(
                        selectedSearchParamsProcessor,
                        BiFunction { action, selectedParams ->
                            action to selectedParams
                        })
                .flatMap { pair ->
                    val action = pair.first
                    Completable
                            .fromAction {
                                // Change and reset both lock on the processor, which serialises
                                // their read-copy-emit steps.
                                synchronized(selectedSearchParamsProcessor) {
                                    val selectedParams = selectedSearchParamsProcessor.value!!.toMutableMap()
                                    // Deleting keeps the key and restores its zero default, two
                                    // zeros for HEIGHT and one otherwise, so later it[0] reads
                                    // still find an element.
                                    if (action.needDelete) {
                                        when (action.field) {
                                            Field.HEIGHT -> selectedParams[action.field] = listOf(0L, 0L)
                                            else -> selectedParams[action.field] = listOf(0L)
                                        }
                                    } else {
                                        // A non-delete change stores the action's list as given,
                                        // replacing any earlier value for that field.
                                        selectedParams[action.field] = action.value
                                    }
                                    // selectedParams is a copy of the processor's latest map, changed
                                    // and then re-emitted. Later withLatestFrom calls in
                                    // loadParams and later changes therefore see the change.
                                    selectedSearchParamsProcessor.onNext(selectedParams)
                                }
                            }
                            .andThen(Flowable.defer {
                                // Inside defer this runs only after the Completable has finished,
                                // so it reads the map just stored, or a newer one if another
                                // change has since been applied.
                                val canSelectSmiles = selectedSearchParamsProcessor.value?.values?.map { it[0] }.orEmpty().any { it != 0L }
                                Flowable.just(SearchUsersParamsResult.ChangeParams.Success(action.field, action.value, action.needDelete, canSelectSmiles))
                            })
                            .cast(SearchUsersParamsResult.ChangeParams::class.java)
                            .onErrorReturn { SearchUsersParamsResult.ChangeParams.Failure }
                            .subscribeOn(Schedulers.io())
                            .observeOn(UIScheduler.uiThread())
                }

    }

    /**
     * Each reset emits the single ResetSearchParams result after the default map has been pushed
     * into the processor.
     */
    private val resetSearchParams = FlowableTransformer<SearchUsersParamsAction.ResetSearchParams, SearchUsersParamsResult.ResetSearchParams> { actions ->
        actions
                .flatMap {
                    // Reset swaps in a fresh default map rather than clearing the old one. Later
                    // changes read the latest map, so they apply on top of the reset.
                    Completable
                            .fromAction { synchronized(selectedSearchParamsProcessor) { selectedSearchParamsProcessor.onNext(getDefaultParams()) } }
                            .andThen(Flowable.defer { Flowable.just(SearchUsersParamsResult.ResetSearchParams) })
                            .subscribeOn(Schedulers.io())
                            .observeOn(UIScheduler.uiThread())
                }
    }

    /**
     * Builds a new mutable map on every call, so a reset never shares a map with earlier state;
     * fields [HEIGHT, A] give {HEIGHT=[0, 0], A=[0]}.
     */
    private fun getDefaultParams() = UserInfoResources.getQuestionnaireFields()
            .filter { it != Field.MARITAL_STATE }
            .map { field ->
                field to when (field) {
                    Field.HEIGHT -> listOf(0L, 0L)
                    else -> listOf(0L)
                }
            }.toMap().toMutableMap()

    /**
     * A disabled config yields no fields. If answers are not required, the result is every Field
     * whose id is in availableParams; otherwise it is only the answered ones. Each chosen field
     * maps to its selected values, or to an empty list when the map lacks it, as it does for
     * MARITAL_STATE.
     */
    private fun getAvailableSearchParams(answered: List<Field>, selectedParams: Map<Field, List<Long>>): Map<Field, List<Long>> = when {
        !config.enabled                 -> emptyList<Field>()
        !config.answersRequired         -> Field.values().filter { config.availableParams.contains(it.id) }
        else                            -> answered.filter { config.availableParams.contains(it.id) }
    }.map { it to   (selectedParams[it] ?: emptyList())}
            .toMap()


    /**
     * Fields the user must still answer are listed only when the config is enabled and requires
     * answers, and only those whose id is in availableParams.
     */
    private fun getAnswersRequired(withoutAnswers: List<Field>): List<Field> = when {
        !config.enabled || !config.answersRequired  -> emptyList()
        else                                        -> withoutAnswers.filter { config.availableParams.contains(it.id) }
    }

}
