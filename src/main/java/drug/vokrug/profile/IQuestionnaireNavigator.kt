/*
 * Declares navigation that opens the questionnaire from an Android Context, either as a wizard or
 * starting at a given field.
 */
package drug.vokrug.profile

import android.content.Context
import drug.vokrug.account.domain.Field

interface IQuestionnaireNavigator {

    fun launchQuestionnaireWizard(context: Context)

    fun launchQuestionnaire(context: Context, firstQuestion: Field, statSource: String? = null)
}
