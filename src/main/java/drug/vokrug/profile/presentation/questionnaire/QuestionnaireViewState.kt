/*
 * Holds everything the questionnaire screen renders as one immutable value; @Parcelize generates
 * the Parcelable code, so the state can be saved to a Bundle and restored.
 */
package drug.vokrug.profile.presentation.questionnaire

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class QuestionnaireViewState(
        val initialized: Boolean,
        val progressBarValue: Int,
        val progressBarVisible: Boolean,
        val isLastQuestion: Boolean,
        val isFirstQuestion: Boolean,
        val goNextAvailable: Boolean,
        val subHeaderEnabled: Boolean,
        val subHeaderText: String
) : Parcelable
