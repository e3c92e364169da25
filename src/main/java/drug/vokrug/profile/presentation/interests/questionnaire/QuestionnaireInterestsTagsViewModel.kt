/*
 * A view model for choosing interest tags from a questionnaire list. It keeps the user's selection
 * in a behavior processor seeded from the use cases and derives a limit-reached flag from it.
 * Select and unselect intents arrive through execute, which updates the selection in memory first
 * and then persists the change through the use cases. getViewState combines the wizard tag groups,
 * the selection, the limit flag, the limit, the count and a localized title into one screen state.
 * All subscriptions live in one composite disposable that is cleared in onCleared.
 */
package drug.vokrug.profile.presentation.interests.questionnaire

import androidx.lifecycle.ViewModel

import drug.vokrug.L10n
import drug.vokrug.RxListExtensions.mapList
import drug.vokrug.handleThrowable
import drug.vokrug.storeToComposite
import drug.vokrug.subscribeWithLogError
import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.profile.InterestTag
import drug.vokrug.profile.domain.IInterestsTagsUseCases
import drug.vokrug.profile.domain.InterestTagsGroup
import drug.vokrug.profile.presentation.interests.questionnaire.delegates.QuestionnaireInterestsTagsSectionTitleItemDelegate
import drug.vokrug.profile.presentation.interests.questionnaire.delegates.QuestionnaireInterestsTagsTagsSectionItemDelegate
import drug.vokrug.stats.UnifyStatistics
import drug.vokrug.user.IUserUseCases

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class QuestionnaireInterestsTagsViewModel @Inject constructor(
    private val useCases: IInterestsTagsUseCases,
    private val userUseCases: IUserUseCases,
) : ViewModel(), IQuestionnaireInterestsTagsViewModel {

    private val composite = CompositeDisposable()

    /**
     * The selection is seeded once at construction from the current user's tags; after that it
     * changes only through this class's onNext calls.
     */
    private val selectedTagsFlow = BehaviorProcessor.createDefault(useCases.getCurrentUserInterestTags())
    private val selectedTagsCountFlow = selectedTagsFlow.map(List<InterestTag>::size)
    /**
     * Starts at false so that combineLatest consumers have a value before the limit flow first
     * emits.
     */
    private val limitReachedProcessor = BehaviorProcessor.createDefault(false)

    init {
        // The limit counts as reached when the count equals or exceeds it. For example, a limit of
        // 5 with 5 tags selected gives true, so further adds are refused while removals still go
        // through.
        Flowable.combineLatest(
            useCases.getInterestsTagsLimitFlow(),
            selectedTagsCountFlow,
            { limit, tagsCount ->
                tagsCount >= limit
            }
        ).subscribe(limitReachedProcessor::onNext, ::handleThrowable).storeToComposite(composite)
    }

    override fun execute(intent: QuestionnaireInterestTagsIntents) {
        when (intent) {
            is QuestionnaireInterestTagsIntents.Unselect -> removeTag(intent.tagId, intent.statSource)
            is QuestionnaireInterestTagsIntents.Select -> addTag(intent.tagId, intent.statSource)
        }
    }

    private fun removeTag(tagId: Long, statSource: String?) {
        // The statistic is sent before the checks below, so it is recorded even when the tag is
        // not found; a null source is reported as "profile".
        UnifyStatistics.clientTapInterestTagChip(false, statSource ?: "profile", tagId.toString())

        // The local list is updated and emitted before the use case call, so the screen reflects
        // the removal at once; an empty processor or an unknown id returns without any change.
        val selectedTags = selectedTagsFlow.value?.toMutableList() ?: return
        val tag = selectedTags.firstOrNull { it.id == tagId } ?: return
        selectedTags.remove(tag)
        selectedTagsFlow.onNext(selectedTags)

        useCases.removeTag(tag).subscribeWithLogError(composite)
    }

    private fun addTag(tagId: Long, statSource: String?) {
        UnifyStatistics.clientTapInterestTagChip(true, statSource ?: "profile", tagId.toString())

        // firstElement takes a single snapshot of the wizard tags, the selection and the limit
        // flag, so the decision uses the state at tap time and the chain does not run again on
        // later emissions.
        Flowable.combineLatest(
            getWizardTagsList().toFlowable(),
            selectedTagsFlow,
            limitReachedProcessor,
            { wizardTags, selectedTags, limitReached ->
                Triple(wizardTags, selectedTags, limitReached)
            }
        ).firstElement().flatMapCompletable { (wizardTags, selectedTags, limitReached) ->
            val tag = wizardTags.firstOrNull { it.id == tagId }
                ?: return@flatMapCompletable abortTagOperation(selectedTags)
            // Duplicate selections and adds past the limit are rejected, and the unchanged
            // selection is re-emitted instead.
            if (limitReached || tag in selectedTags) {
                return@flatMapCompletable abortTagOperation(selectedTags)
            } else {
                // The new selection is emitted before the add request completes.
                selectedTags.toMutableList().apply { add(tag) }.let(selectedTagsFlow::onNext)
                useCases.addInterestTags(listOf(tag)).ignoreElement()
            }
        }.subscribeOn(Schedulers.io()).subscribeWithLogError(composite)
    }

    // Re-emits the unchanged selection so subscribers get the current state back
    private fun abortTagOperation(selectedTags: List<InterestTag>): Completable = Completable.fromAction {
        selectedTagsFlow.onNext(selectedTags)
    }

    /**
     * Flattens the tags of every group into one list, so an id can be looked up across all groups.
     */
    private fun getWizardTagsList(): Maybe<List<InterestTag>> = useCases
        .getWizardTags().mapList { it.tags }.map { it.flatten() }

    override fun getViewState(): Flowable<QuestionnaireInterestTagsViewState> {
        val itemsFlow = Flowable.combineLatest(
            useCases.getWizardTags().toFlowable(),
            selectedTagsFlow,
            limitReachedProcessor,
            { tagGroups, selectedTags, limitReached ->
                getItemsList(tagGroups, selectedTags, limitReached)
            }
        )
        val limitFlow = useCases.getInterestsTagsLimitFlow()
        val titleFlow = Flowable.just(L10n.localize("interests_selection_title"))
        // combineLatest emits only after every source has emitted at least once, including the
        // wizard tags Maybe.
        return Flowable.combineLatest(
            itemsFlow,
            limitFlow,
            selectedTagsCountFlow,
            titleFlow,
            { items, limit, tagsCount, title ->
                QuestionnaireInterestTagsViewState(items, limit, tagsCount, title)
            }
        )
    }

    private fun getItemsList(
        tagGroups: List<InterestTagsGroup>,
        selectedTags: List<InterestTag>,
        limitReached: Boolean
    ): List<IComparableItem> {
        val items = mutableListOf<IComparableItem>()
        // Each group adds a title row followed by one row holding its tags, so two groups produce
        // four items.
        tagGroups.forEach {
            items += QuestionnaireInterestsTagsSectionTitleItemDelegate.ViewState(
                title = it.groupName,
                icon = it.iconResId
            )
            items += QuestionnaireInterestsTagsTagsSectionItemDelegate.ViewState(
                id = it.groupName,
                tagItems = it.tags.map { tag ->
                    val isSelected = tag in selectedTags
                    // Once the limit is reached, only already-selected chips stay enabled, so the
                    // user can still deselect them.
                    InterestsTagsAdapter.InterestTagAdapterItem(
                        tag = tag,
                        isSelected = isSelected,
                        isEnabled = !limitReached || isSelected // selected items should be always enabled
                    )
                }
            )
        }
        return items
    }

    override fun onCleared() {
        // Pending subscriptions are disposed first, and the current user's profile is then
        // requested again.
        composite.clear()
        val userId = userUseCases.getCurrentUserId()
        userUseCases.requestUserProfile(userId)
        super.onCleared()
    }
}
