/*
 * Contract for opening the stream competition and showing its rules, which returns a Completable.
 */
package drug.vokrug.video.presentation.navigation

import androidx.fragment.app.FragmentActivity

import io.reactivex.Completable

interface IStreamCompetitionNavigator {

    fun openCompetition(activity: FragmentActivity, statSource: String)

    fun showStreamCompetitionRules(activity: FragmentActivity): Completable
}
