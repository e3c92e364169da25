/*
 * Opens QuestionnaireActivity in one of two modes: from a single starting field with an optional
 * stats source, or as an onboarding wizard over the fields that the onboarding use cases report as
 * enabled. Both paths build an explicit Intent, attach extras and start it from the caller's
 * context. The wizard path logs a statistics event first, and does nothing when the wizard state
 * is not Enabled.
 */
package drug.vokrug.profile.navigator

import android.content.Context
import android.content.Intent
import drug.vokrug.account.domain.Field
import drug.vokrug.activity.profile.QuestionnaireActivity
import drug.vokrug.onboarding.IOnboardingUseCases
import drug.vokrug.onboarding.ProfileFieldsWizardState
import drug.vokrug.profile.IQuestionnaireNavigator
import drug.vokrug.profile.presentation.questionnaire.LaunchSource
import drug.vokrug.stats.UnifyStatistics
import javax.inject.Inject

class QuestionnaireNavigator @Inject constructor(
    private val onboardingUseCases: IOnboardingUseCases
) : IQuestionnaireNavigator {
    override fun launchQuestionnaire(context: Context, firstQuestion: Field, statSource: String?) {
        val intent = Intent(context, QuestionnaireActivity::class.java)
        intent.putExtra("firstBlankField", firstQuestion.id)

        // When there is no source, the extra is left out rather than stored as null.
        if (statSource != null) {
            intent.putExtra("statSource", statSource)
        }

        context.startActivity(intent)
    }

    override fun launchQuestionnaireWizard(context: Context) {
        val wizardState = onboardingUseCases.profileFieldsWizardState
        val fields = (wizardState as? ProfileFieldsWizardState.Enabled)?.fields ?: return

        UnifyStatistics.clientScreenProfileFieldWizard("registration")

        val intent = Intent(context, QuestionnaireActivity::class.java)
        // Field ids are turned into Int values because the extra is an integer array list.
        intent.putIntegerArrayListExtra("definedFields", ArrayList(fields.map { it.id.toInt() }))
        intent.putExtra("statSource", "wizard")
        intent.putExtra("launchSource", LaunchSource.ONBOARDING)

        context.startActivity(intent)
    }
}
