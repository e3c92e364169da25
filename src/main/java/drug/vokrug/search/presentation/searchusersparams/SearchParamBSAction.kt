/*
 * Defines the fixed option set for each search parameter as a sealed group of singleton actions,
 * each carrying a numeric id. The bottom sheet turns that id into display text. Every group uses
 * id 0 for its NoSelect entry.
 */
package drug.vokrug.search.presentation.searchusersparams

import drug.vokrug.uikit.modalactions.model.ModalAction

/**
 * id is the option's numeric code. Within a group the ids are not always consecutive, so never
 * derive them from list position.
 */
sealed class SearchParamBSAction(
    open val id: Long
) : ModalAction {

    sealed class AlcoholBSAction(override val id: Long) : SearchParamBSAction(id) {
        object NoSelect : AlcoholBSAction(0)
        object Yes : AlcoholBSAction(1)
        object No : AlcoholBSAction(2)
    }

    sealed class SmokingBSAction(override val id: Long) : SearchParamBSAction(id) {
        object NoSelect : SmokingBSAction(0)
        object Yes : SmokingBSAction(1)
        object No : SmokingBSAction(2)
    }

    /**
     * Ids here jump from 3 to 5. Religion likewise skips 5, and Children skips 2.
     */
    sealed class EducationBSAction(override val id: Long) : SearchParamBSAction(id) {
        object NoSelect : EducationBSAction(0)
        object Secondary : EducationBSAction(1)
        object SecondarySpecial : EducationBSAction(2)
        object IncompleteHigher : EducationBSAction(3)
        object Higher : EducationBSAction(5)
    }

    sealed class ReligionBSAction(override val id: Long) : SearchParamBSAction(id) {
        object NoSelect : ReligionBSAction(0)
        object Christianity : ReligionBSAction(1)
        object Islam : ReligionBSAction(2)
        object Buddhism : ReligionBSAction(3)
        object Atheism : ReligionBSAction(4)
        object Judaism : ReligionBSAction(6)
        object PreferenceOther : ReligionBSAction(7)
    }

    sealed class ChildrenBSAction(override val id: Long) : SearchParamBSAction(id) {
        object NoSelect : ChildrenBSAction(0)
        object HaveChildren : ChildrenBSAction(1)
        object WantChildren : ChildrenBSAction(3)
        object ChildFree : ChildrenBSAction(4)
    }

}
