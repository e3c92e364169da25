/*
 * Wraps one answer option with a mutable selection flag for a list row.
 */
package drug.vokrug.profile.presentation.questionnaire

import drug.vokrug.delegateadapter.IComparableItem
import drug.vokrug.profile.UserProfileInfo

internal class AnswerAboutMyselfItemViewState(
    val answer: UserProfileInfo,
    var isSelected: Boolean
) : IComparableItem {
    override fun id(): Any = answer.hashCode()
    /**
     * Both id and content come only from answer.hashCode(), so flipping isSelected changes
     * neither.
     */
    override fun content(): Int = answer.hashCode()
    override fun type(): Any = AnswerAboutMyselfItemViewState::class.java
}
