/*
 * Navigation for the stream competition: showing rules and opening the competition screen.
 * showStreamCompetitionRules reads the rules state on an io thread and handles only the first
 * value on the UI thread. For default streams it delegates to the ordinary stream rules; for the
 * competition it opens the rules link from config. openCompetition starts the competition activity
 * with the stat source as an extra.
 */
package drug.vokrug.video

import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import drug.vokrug.UIScheduler
import drug.vokrug.config.Config
import drug.vokrug.config.IConfigUseCases
import drug.vokrug.link.openExternalLink
import drug.vokrug.video.data.VideoStreamCompetitionConfig
import drug.vokrug.video.domain.IVideoStreamCompetitionUseCases
import drug.vokrug.video.domain.RulesState
import drug.vokrug.video.presentation.VideoStreamCompetitionActivity
import drug.vokrug.video.presentation.navigation.IStreamCompetitionNavigator
import drug.vokrug.video.presentation.navigation.IVideoStreamNavigator

import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class StreamCompetitionNavigatorImpl @Inject constructor(
        private val streamNavigator: IVideoStreamNavigator,
        private val configUseCases: IConfigUseCases,
        private val competitionUseCases: IVideoStreamCompetitionUseCases
) : IStreamCompetitionNavigator {

    /**
     * Nothing runs until the Completable is subscribed. It completes after the first rules state
     * is shown, or without showing anything if the source ends empty.
     */
    override fun showStreamCompetitionRules(activity: FragmentActivity): Completable {
        return competitionUseCases.getRulesState()
                .subscribeOn(Schedulers.io())
                .observeOn(UIScheduler.uiThread())
                .firstElement()
                .doOnSuccess { rulesState ->
                    showCompetitionRules(rulesState, activity)
                }
                .ignoreElement()
    }

    override fun openCompetition(activity: FragmentActivity, statSource: String) {
        activity.run {
            val intent = Intent(this, VideoStreamCompetitionActivity::class.java)
            val bundle = Bundle().apply {
                putString("stat_source", statSource)
            }
            intent.putExtras(bundle)
            intent.putExtras(bundle)
            startActivity(intent)
        }
    }

    private fun showCompetitionRules(rulesState: RulesState, activity: FragmentActivity) {
        when (rulesState) {
            RulesState.DefaultStreams -> streamNavigator.showStreamRules(activity)
            RulesState.CompetitionRules -> showCompetitionFullRules(activity)
        }
    }

    private fun showCompetitionFullRules(activity: FragmentActivity) {
        // If getJson returns null, the method returns without opening any link.
        val config = configUseCases.getJson(Config.VIDEO_STREAM_COMPETITION, VideoStreamCompetitionConfig::class.java)
                ?: return
        openExternalLink(activity, config.competitionRulesUrl)
    }
}
