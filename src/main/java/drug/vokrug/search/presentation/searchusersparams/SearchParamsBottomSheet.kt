/*
 * Presents the choices for one search field as a bottom-sheet action list. The field given at
 * construction selects both the caption and which SearchParamBSAction group is listed. Each item's
 * label is looked up from the action's id through UserInfoResources, so the ids declared in
 * SearchParamBSAction must match what that lookup expects.
 */
package drug.vokrug.search.presentation.searchusersparams

import android.content.Context
import drug.vokrug.L10n
import drug.vokrug.UserInfoResources
import drug.vokrug.account.domain.Field
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.BSActionItem
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.CallbackBasedActionListBottomSheet
import drug.vokrug.uikit.bottomsheet.actionlist.presentation.TextBSActionItem

class SearchParamsBottomSheet(
    context: Context,
    private val field: Field
) : CallbackBasedActionListBottomSheet<SearchParamBSAction>(context) {

    /**
     * Items keep each group's declared order, with NoSelect first. Any field other than the four
     * named here, RELIGION included, falls to the else branch. That branch gets the religion
     * options, labelled with Field.RELIGION rather than the passed field.
     */
    override fun getItems(): List<BSActionItem<SearchParamBSAction>> =
        when (field) {
            Field.ALCOHOL -> listOf(
                getItem(field, SearchParamBSAction.AlcoholBSAction.NoSelect),
                getItem(field, SearchParamBSAction.AlcoholBSAction.Yes),
                getItem(field, SearchParamBSAction.AlcoholBSAction.No)
            )
            Field.SMOKING -> listOf(
                getItem(field, SearchParamBSAction.SmokingBSAction.NoSelect),
                getItem(field, SearchParamBSAction.SmokingBSAction.Yes),
                getItem(field, SearchParamBSAction.SmokingBSAction.No)
            )
            Field.EDUCATION -> listOf(
                getItem(field, SearchParamBSAction.EducationBSAction.NoSelect),
                getItem(field, SearchParamBSAction.EducationBSAction.Secondary),
                getItem(field, SearchParamBSAction.EducationBSAction.SecondarySpecial),
                getItem(field, SearchParamBSAction.EducationBSAction.IncompleteHigher),
                getItem(field, SearchParamBSAction.EducationBSAction.Higher)
            )
            Field.CHILDREN -> listOf(
                getItem(field, SearchParamBSAction.ChildrenBSAction.NoSelect),
                getItem(field, SearchParamBSAction.ChildrenBSAction.HaveChildren),
                getItem(field, SearchParamBSAction.ChildrenBSAction.WantChildren),
                getItem(field, SearchParamBSAction.ChildrenBSAction.ChildFree)
            )

            else -> listOf(
                getItem(Field.RELIGION, SearchParamBSAction.ReligionBSAction.NoSelect),
                getItem(Field.RELIGION, SearchParamBSAction.ReligionBSAction.Christianity),
                getItem(Field.RELIGION, SearchParamBSAction.ReligionBSAction.Islam),
                getItem(Field.RELIGION, SearchParamBSAction.ReligionBSAction.Buddhism),
                getItem(Field.RELIGION, SearchParamBSAction.ReligionBSAction.Atheism),
                getItem(Field.RELIGION, SearchParamBSAction.ReligionBSAction.Judaism),
                getItem(Field.RELIGION, SearchParamBSAction.ReligionBSAction.PreferenceOther)
            )
        }

    /**
     * The caption is the localized field name with its first letter upper-cased. A field not
     * matched here shows the alcohol caption.
     */
    override fun getCaption(): String = when (field) {
        Field.ALCOHOL ->
            L10n.localize("alcohol").capitalize()
        Field.SMOKING ->
            L10n.localize("smoking").capitalize()
        Field.EDUCATION ->
            L10n.localize("education").capitalize()
        Field.CHILDREN ->
            L10n.localize("children").capitalize()
        Field.RELIGION ->
            L10n.localize("religion").capitalize()
        Field.MARITAL_STATE ->
            L10n.localize("marital_state").capitalize()
        else ->
            L10n.localize("alcohol").capitalize()
    }


    /**
     * Builds one text item. The action's Long id is narrowed to Int for the resource lookup, and
     * the returned text is capitalized so labels start upper-case like the caption.
     */
    private fun getItem(
        field: Field,
        action: SearchParamBSAction
    ): BSActionItem<SearchParamBSAction> {
        val actionText = UserInfoResources.getAboutInfoValue(field, action.id.toInt(), true).value.capitalize()
        return TextBSActionItem<SearchParamBSAction>(action, actionText)
    }

}
